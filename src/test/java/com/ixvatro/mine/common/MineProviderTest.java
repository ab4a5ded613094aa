/*
 * Checks that the mine module answers image settings through RouterDataManager.doMineMethod, by
 * method name and as Boolean objects, and that values written with SettingsManager show up on the
 * next call. The defaults are image mode on and wifi-only loading off.
 */
package com.ixvatro.mine.common;

import android.content.Context;

import com.ixvatro.host.Backend;
import com.ixvatro.mine.manager.SettingsManager;
import com.ixvatro.router.RouterDataManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MineProviderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void imageSettingsAnswerBooleansThroughTheRouter() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(Boolean.TRUE, RouterDataManager.doMineMethod(context, "getImageMode", null));
        assertEquals(Boolean.FALSE, RouterDataManager.doMineMethod(context, "isWifiLoadImageEnable", null));

        // Setting both values to the opposite of their defaults shows that the router reads the
        // current stored values.
        SettingsManager.setImageMode(context, false);
        SettingsManager.setOnlyWifiLoadImageEnable(context, true);
        assertEquals(Boolean.FALSE, RouterDataManager.doMineMethod(context, "getImageMode", null));
        assertEquals(Boolean.TRUE, RouterDataManager.doMineMethod(context, "isWifiLoadImageEnable", null));
    }
}
