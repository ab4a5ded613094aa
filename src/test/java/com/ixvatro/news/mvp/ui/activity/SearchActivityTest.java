/*
 * Robolectric tests of site search, opened by router from the main screen. type() sets a word and
 * fires the editor's search action, and rows() reads the list adapter's data. One test checks the
 * first page of results, a second page added by loadMoreDataFromNet, and a result row opening its
 * link. The other types seven words, one of them twice, and checks the history saved under
 * "search_history1" when the screen is cancelled.
 */
package com.ixvatro.news.mvp.ui.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.main.mvp.ui.activity.MainActivity;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.SearchItem;
import com.ixvatro.router.RouterHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private SearchActivity search;

    private SearchActivity open() {
        MainActivity main = App.main().get();
        RouterHelper.open(main, "/news/search");
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private List<SearchItem> rows() {
        SimpleRecyclerView list = search.findViewById(R.id.simpleRecyclerView);
        return list.getAdapter().getData();
    }

    private void type(String word) {
        EditText edit = search.findViewById(R.id.editText);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Site search (E6) page by page; a result opens its page. */
    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void wordsAreSearchedPageByPageAndAResultOpensItsPage() throws Exception {
        search = open();
        type("视频");
        // The first page fills 11 rows, the first of them a "related news" heading rather than a
        // result.
        Screens.waitFor(() -> rows().size() == 11);
        assertEquals("相关新闻", rows().get(0).getTitle());
        search.loadMoreDataFromNet();
        // Loading more appends two rows to the eleven already shown.
        Screens.waitFor(() -> rows().size() == 13);

        SimpleRecyclerView list = search.findViewById(R.id.simpleRecyclerView);
        // Row 1 is the first result below the heading.
        App.item(list.getRecyclerView(), 1).performClick();
        Intent link = shadowOf(search).getNextStartedActivity();
        assertEquals(rows().get(1).getUrl(), link.getStringExtra("url"));
        assertTrue(link.getStringExtra("url").startsWith("https://www.hlj.gov.cn/c116060/"));
    }

    /** The history keeps the five newest words, newest first, and is stored on leaving. */
    @Test
    public void theHistoryKeepsTheFiveNewestWords() throws Exception {
        search = open();
        // 二 is typed twice: the repeat moves it to the front instead of adding it again, giving 六,
        // 五, 四, 二, 三, 一 before the list is cut to five, which drops 一.
        for (String word : List.of("一", "二", "三", "二", "四", "五", "六")) {
            type(word);
        }
        search.findViewById(R.id.cancel).performClick();
        assertEquals(List.of("六", "五", "四", "二", "三"), FileCache.getCache("search_history1"));
    }
}
