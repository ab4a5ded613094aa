/*
 * Robolectric tests for NewsListAdapter, fed with lists that Gson parses from inline JSON. For
 * each position, a test creates a holder with onCreateViewHolder using getItemViewType and binds
 * it. It then checks the row's text, the intent that a click starts, or the image controller the
 * row holds. Both tests call App.splash before building the adapter. Backend.start runs once for
 * the class, and Backend.settle runs after each test.
 */
package com.ixvatro.news.mvp.ui.adapter;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.google.gson.Gson;
import com.ixvatro.commonview.widget.recycler.basequick.viewholder.BaseViewHolder;
import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** Banner rows without title and public articles bind the list's items and open their pages. */
    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void bannerAndPublicArticleRowsBindListItems() throws Exception {
        App.splash();
        Application app = RuntimeEnvironment.getApplication();
        NewsListAdapter adapter = new NewsListAdapter(app);
        // The url values in this JSON are relative paths. The click check below expects them as
        // absolute page addresses on the portal host, so the adapter's click handling must turn
        // them into full urls.
        adapter.setNewsGroups(new Gson().fromJson("{\"page\":1,\"rows\":10,\"total\":2,\"results\":["
                + "{\"viewType\":\"banner_no_title\",\"url\":\"/a.shtml\",\"resList\":[{\"type\":\"PICTURE\",\"fullPath\":\"https://www.hlj.gov.cn/a.jpg\"}]},"
                + "{\"viewType\":\"VIEW_TYPE_PUBLIC_ARTICLE\",\"title\":\"公告\",\"memo\":\"省政府办公厅\",\"url\":\"/b.shtml\"}]}", NewsResult.class));
        FrameLayout parent = new FrameLayout(app);
        // Position 0 is the banner row and position 1 the public-article row. A fresh holder is
        // made for each position, so each one gets the layout of its own view type.
        for (int i = 0; i < 2; i++) {
            BaseViewHolder<?> holder = (BaseViewHolder<?>) adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            // Only the article row has its title and source text checked, because the banner JSON
            // carries no title.
            if (i == 1) {
                assertEquals("公告", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
                assertEquals("省政府办公厅", ((TextView) holder.itemView.findViewById(R.id.source)).getText().toString());
            }
            // getNextStartedActivity takes the oldest recorded intent. Each click must therefore
            // start exactly one activity, or the check for position 1 would read an intent left
            // over from position 0.
            holder.itemView.performClick();
            assertEquals(i == 0 ? "https://www.hlj.gov.cn/a.shtml" : "https://www.hlj.gov.cn/b.shtml",
                    shadowOf(app).getNextStartedActivity().getStringExtra("url"));
        }
    }

    /** The read-mode screen's only-Wi-Fi switch reaches the rows: over mobile data (this host's network) no image is fetched. */
    @Test
    public void rowsFollowTheOnlyWifiSetting() throws Exception {
        App.splash();
        Application app = RuntimeEnvironment.getApplication();
        NewsListAdapter adapter = new NewsListAdapter(app);
        adapter.setNewsGroups(new Gson().fromJson("{\"page\":1,\"rows\":10,\"total\":1,\"results\":["
                + "{\"viewType\":\"banner_no_title\",\"url\":\"/a.shtml\",\"resList\":[{\"type\":\"PICTURE\",\"fullPath\":\"https://www.hlj.gov.cn/a.jpg\"}]}]}", NewsResult.class));
        BaseViewHolder<?> holder = (BaseViewHolder<?>) adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        DraweeView<?> image = holder.itemView.findViewById(R.id.img);
        adapter.onBindViewHolder(holder, 0);
        // The image request is only visible through the controller's toString, so the test
        // searches it for the uri it expects.
        assertTrue(String.valueOf(image.getController()).contains("uri=https://www.hlj.gov.cn/a.jpg,"));
        // The setting takes effect when a row is bound, so the same holder is bound again before
        // the uri is expected to be empty.
        adapter.onlyWifi(true);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(String.valueOf(image.getController()).contains("uri=,"));
    }
}
