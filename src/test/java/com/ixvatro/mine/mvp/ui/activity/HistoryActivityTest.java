/*
 * Robolectric test of the reading history. Two records are saved directly with LitePal, one from
 * yesterday and one eight days old, and three reads go through the mine provider's "saveHistory".
 * The history screen is then opened by router, and the test checks the rows are grouped under day
 * headers and the old record is gone. A row then opens its article, a selected row is deleted in
 * edit mode, and clear empties the list. rows() flattens the adapter data into header and title
 * strings so that whole lists can be compared.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.mine.R;
import com.ixvatro.mine.bean.ReadData;
import com.ixvatro.mine.mvp.ui.adapter.HistoryAdapter;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.RouterHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * One day in milliseconds; the L suffix keeps the arithmetic in long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** What the detail page hands the provider when an article is read. */
    private static void read(String articleId, String title) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("type", "common");
        params.put("sysCode", "article");
        params.put("title", title);
        // The provider is reached by method name, so the test follows whatever "saveHistory" does
        // in the mine module.
        RouterDataManager.doMineMethod(RuntimeEnvironment.getApplication(), "saveHistory", params);
    }

    /**
     * Builds a record outside the provider so its readTime can lie in the past; the article id
     * doubles as the title, so such rows show their id.
     */
    private static ReadData readAt(String articleId, long readTime) {
        ReadData old = new ReadData();
        old.setArticleId(articleId);
        old.setTitle(articleId);
        old.setReadTime(readTime);
        return old;
    }

    private static List<String> rows(HistoryAdapter adapter) {
        String[] rows = new String[adapter.getData().size()];
        for (int i = 0; i < rows.length; i++) {
            ReadData row = adapter.getData().get(i);
            // Rows with a count above zero are day headers, shown as "day N"; for example a header
            // with count 2 becomes "day 2". All other rows show their title.
            rows[i] = row.getCount() > 0 ? "day " + row.getCount() : row.getTitle();
        }
        return Arrays.asList(rows);
    }

    @Test
    public void theLastSevenDaysShowByDayAndRowsCanBeDeletedOrReopened() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] saved = new boolean[1];
        // saveAllAsync reports its result through listen; the one-element array lets the lambda
        // store it, and waiting on it keeps the provider reads below from running before the
        // insert has finished.
        DataSupport.saveAllAsync(Arrays.asList(readAt("yesterday", System.currentTimeMillis() - DAY),
                readAt("too-old", System.currentTimeMillis() - 8 * DAY))).listen(ok -> saved[0] = ok);
        Screens.waitFor(() -> saved[0]);
        read("10001", "全省前三季度经济运行稳中向好");
        read("10002", "冬季冰雪旅游季正式启动");
        // A second read of the same article: the expected rows list it once, so it adds no new
        // row.
        read("10001", "全省前三季度经济运行稳中向好");

        RouterHelper.open(context, RouterHelper.MINE_READ_HISTORY);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), open.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.historyList);
        HistoryAdapter adapter = (HistoryAdapter) list.getAdapter();
        Screens.waitFor(() -> !adapter.getData().isEmpty());
        // Both of today's reads fall in the same group and either may come first, so both orders
        // are accepted. Today's group is headed "day 2" over two titles, and yesterday's "day 1"
        // over one; the eight-day-old record shows nowhere.
        assertTrue(rows(adapter).toString(), rows(adapter).equals(Arrays.asList("day 2", "冬季冰雪旅游季正式启动",
                "全省前三季度经济运行稳中向好", "day 1", "yesterday")) || rows(adapter).equals(Arrays.asList(
                "day 2", "全省前三季度经济运行稳中向好", "冬季冰雪旅游季正式启动", "day 1", "yesterday")));
        // The record past seven days is not only left out of the list but is also absent from the
        // database.
        assertEquals(0, DataSupport.where("articleId = ?", "too-old").find(ReadData.class).size());

        // Laying the list out 1080 by 1920 creates the view holders, so
        // findViewHolderForAdapterPosition does not return null for the row below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is the first article row under the "day 2" header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(adapter.getData().get(1).getArticleId(), detail.getStringExtra("articleId"));
        // The paperName extra is present as an empty string, not missing.
        assertEquals("", detail.getStringExtra("paperName"));

        // In edit mode the selection holds article ids; adding "yesterday" selects that row for
        // the delete click.
        adapter.setEdit();
        adapter.getHashSet().add("yesterday");
        history.findViewById(R.id.deletetv).performClick();
        // Five rows drop to three: yesterday's row and its "day 1" header both go, leaving the
        // "day 2" group.
        Screens.waitFor(() -> adapter.getData().size() == 3);
        assertEquals(Arrays.asList("day 2"), rows(adapter).subList(0, 1));

        history.findViewById(R.id.clear).performClick();
        Screens.waitFor(() -> adapter.getData().isEmpty());
    }
}
