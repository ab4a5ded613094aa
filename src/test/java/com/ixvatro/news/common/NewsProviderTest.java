/*
 * Robolectric test that the splash fetch stores the top channels once. After App.splash the six
 * channel names appear in order, with the second channel carrying a web address, and a further
 * "fetchHomeTopData" call through the news provider leaves the names unchanged. Backend.settle
 * runs after each test.
 */
package com.ixvatro.news.common;

import com.ixvatro.host.App;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.news.bean.TopChannelDataNew;
import com.ixvatro.news.manager.TopChannelManager;
import com.ixvatro.router.RouterDataManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewsProviderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Reads the shown channels afresh on each call, so the wait below sees rows as they are
     * stored.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<>();
        for (TopChannelDataNew c : TopChannelManager.INSTANCE.getShowTopChannel()) {
            names.add(c.getChannelName());
        }
        return names;
    }

    /**
     * The splash asks the news provider for "fetchHomeTopData": the channels (E1) land in Room, the
     * province channel as a web page; a later fetch adds no second row of any.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void theSplashStoresTheChannelsOnce() {
        App.splash();
        Screens.waitFor(() -> names().size() == 6);
        List<String> expected = List.of("推荐", "省政府", "要闻", "政务", "政务公开", "视频");
        assertEquals(expected, names());
        assertEquals("https://www.hlj.gov.cn/hljapp/c116064/szf.shtml?hideNavigation=1",
                TopChannelManager.INSTANCE.getShowTopChannel().get(1).getRedirectUrl());

        RouterDataManager.doNewsMethod(RuntimeEnvironment.getApplication(), "fetchHomeTopData", null);
        // There is no change to wait for, so a fixed 1.5 seconds gives the second fetch time to
        // write before the names are compared again; any duplicate row would make the list longer
        // than expected.
        long end = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(expected, names());
    }
}
