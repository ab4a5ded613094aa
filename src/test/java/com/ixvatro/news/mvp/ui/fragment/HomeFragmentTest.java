/*
 * Robolectric tests of the home tab inside MainActivity. start opens the main screen and waits
 * until the channel pager holds six pages; page and viewTypes then pick out child fragments and
 * adapter rows for the assertions. The tests drive the first channel's list and its footer, the
 * province web page, the search box, and a third channel's paged list, waiting for asynchronous
 * loads with Screens.waitFor. main, home and pager are static fields filled by start, so every
 * test calls start before touching them. opened reads the next intent started from main.
 */
package com.ixvatro.news.mvp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.commonview.widget.PDWebView;
import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.main.mvp.ui.activity.MainActivity;
import com.ixvatro.news.R;
import com.ixvatro.news.bean.newback.NewsItem;
import com.ixvatro.news.mvp.ui.adapter.NewsListAdapter;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    static MainActivity main;
    static HomeFragment home;
    static ViewPager pager;

    /** The main screen with the home tab's channels in its pager. */
    static void start() {
        main = App.main().get();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        pager = home.getView().findViewById(R.id.viewPager);
        // The pager's adapter can still be null at first, so both the null check and the count of
        // six are needed before page titles or child fragments are read.
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 6);
    }

    /**
     * Returns the first attached child fragment of home that is an instance of type, so subclasses
     * match too. The AssertionError names the class when no such fragment is attached yet.
     */
    static <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Collects each row's viewType in adapter order, so a test can compare the leading row kinds
     * against a plain list.
     */
    static List<String> viewTypes(NewsListAdapter adapter) {
        List<String> types = new ArrayList<>();
        for (NewsItem item : adapter.getNewsGroups()) {
            types.add(item.getViewType());
        }
        return types;
    }

    static Intent opened() {
        return shadowOf(main).getNextStartedActivity();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void theFirstPageShowsBannerServicesAndTheChannelsNews() throws Exception {
        start();
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("省政府", pager.getAdapter().getPageTitle(1));
        HomeFirstNewsFragment first = page(HomeFirstNewsFragment.class);
        NewsListAdapter adapter = (NewsListAdapter) first.simpleRecyclerView.getAdapter();
        // The expected count is three leading rows (banner, services, message entry) plus the
        // first 30 news rows of the channel.
        Screens.waitFor(() -> adapter.getNewsGroups().size() == 3 + 30);
        assertEquals(List.of("home_banner", "VIEW_TYPE_SERVICE", "VIEW_TYPE_WANT_MESSAGE", ""), viewTypes(adapter).subList(0, 4));
        assertEquals(3, adapter.getNewsGroups().get(0).getHead().size());
        assertEquals(8, adapter.getNewsGroups().get(1).getServiceData().size());

        // 30 of the channel's 32 rows: the "click to load more" footer asks for the rest.
        View more = App.item(first.mRecyclerView, adapter.getItemCount() - 1).findViewById(com.ixvatro.commonview.R.id.clickView);
        // After the remaining two rows arrive, the last item no longer holds a clickView, which
        // shows the footer has gone once all 32 rows are in.
        more.performClick();
        Screens.waitFor(() -> adapter.getNewsGroups().size() == 3 + 32);
        assertEquals(null, App.item(first.mRecyclerView, adapter.getItemCount() - 1).findViewById(com.ixvatro.commonview.R.id.clickView));

        // Position 3 is the first news row after the three leading rows. Its click starts a detail
        // screen carrying the article's absolute url and its title.
        App.item(first.mRecyclerView, 3).performClick();
        Intent detail = opened();
        assertEquals("https://www.hlj.gov.cn/c116056/202412/10001.shtml", detail.getStringExtra("url"));
        assertEquals("全省前三季度经济运行稳中向好", detail.getStringExtra("articleName"));

        // The services row at position 1 holds its own RecyclerView of cells. The second cell
        // opens a web page by url, while the first switches the main screen's bottom bar to index
        // 2.
        RecyclerView cells = App.item(first.mRecyclerView, 1).findViewById(R.id.pics);
        App.item(cells, 1).performClick();
        assertEquals("https://www.hlj.gov.cn/fw/sbcx.shtml", opened().getStringExtra("url"));
        App.item(cells, 0).performClick();
        Screens.waitFor(() -> true);
        assertEquals(2, ((com.ixvatro.commonview.widget.tablayout.CommonTabLayout) main.findViewById(com.ixvatro.main.R.id.tab_layout)).getCurrentTab());
    }

    @Test
    public void theProvincePageAndTheSearchBoxOpenWebPages() throws Exception {
        start();
        // Page 1 is the province channel, a web page fragment whose url argument carries
        // hideNavigation=1.
        pager.setCurrentItem(1);
        Screens.waitFor(() -> true);
        ShengZhengFuWebViewFagment province = page(ShengZhengFuWebViewFagment.class);
        assertEquals("https://www.hlj.gov.cn/hljapp/c116064/szf.shtml?hideNavigation=1", province.getArguments().getString("url"));
        // After a redirect inside the page, back returns to the start page and hides the toolbar.
        WebView page = (WebView) ((PDWebView) province.getView().findViewById(R.id.webview)).getView();
        // Pushing the start page and then a second page gives the web view one step of history, so
        // the back button has somewhere to go.
        shadowOf(page).pushEntryToHistory("https://www.hlj.gov.cn/hljapp/c116064/szf.shtml?hideNavigation=1");
        shadowOf(page).pushEntryToHistory("https://www.hlj.gov.cn/hljapp/c116064/szf/index.shtml");
        province.getView().findViewById(R.id.iv_back).performClick();
        assertEquals(View.GONE, province.getView().findViewById(R.id.cl_toolbar).getVisibility());

        SearchView search = home.getView().findViewById(R.id.search_home);
        // Submitting the query starts a web screen whose url carries the query as percent-encoded
        // UTF-8, with the space written as %20.
        search.setQuery("社保 卡", true);
        assertEquals("https://www.province.example/so/s?qt=%E7%A4%BE%E4%BF%9D%20%E5%8D%A1", opened().getStringExtra("url"));
        // The answer button opens a fixed page address that carries no query.
        home.getView().findViewById(R.id.answer).performClick();
        assertEquals("https://www.province.example/znwd/app/", opened().getStringExtra("url"));
    }

    /** Another channel's page lists ten rows and loads the rest, then stops (page * rows >= total). */
    @Test
    public void aChannelPageLoadsMoreUntilTheTotal() throws Exception {
        start();
        pager.setCurrentItem(2);
        Screens.waitFor(() -> true);
        NewsListFragment list = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            // Comparing the exact class leaves out subclasses of NewsListFragment, and the
            // channelName argument selects the channel under test. If several fragments match, the
            // loop keeps the last one.
            if (f.getClass() == NewsListFragment.class && "要闻".equals(f.getArguments().getString("channelName"))) {
                list = (NewsListFragment) f;
            }
        }
        NewsListAdapter adapter = (NewsListAdapter) list.simpleRecyclerView.getAdapter();
        Screens.waitFor(() -> adapter.getNewsGroups().size() == 10);
        // While more rows remain, the list allows both pulling and loading more. After the second
        // page brings the count to 13, only PULL_FROM_START remains.
        assertEquals(com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode.BOTH, list.simpleRecyclerView.getRecyclerMode());
        list.loadMoreDataFromNet();
        Screens.waitFor(() -> adapter.getNewsGroups().size() == 13);
        assertEquals(com.ixvatro.commonview.widget.recycler.SimpleRecyclerMode.PULL_FROM_START, list.simpleRecyclerView.getRecyclerMode());
        assertEquals("省政府常务会议研究部署冬季安全生产工作", adapter.getNewsGroups().get(0).getTitle());
    }
}
