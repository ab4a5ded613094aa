package com.ixvatro.mine.mvp.ui;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvatro.arms.base.BaseFragment;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.host.Backend;
import com.ixvatro.mine.R;
import com.ixvatro.router.RouterHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void theTabShowsTheLoginHintThenTheStoredName() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        SingleMMKV.INSTANCE.getMmkvEncrypted().clearAll();
        BaseFragment<?> tab = (BaseFragment<?>) RouterHelper.open(host, RouterHelper.MINE_FRAGMENT);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = tab.getView().findViewById(R.id.nickName);
        assertEquals(host.getString(R.string.mine_login_tip), name.getText().toString());

        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("ticket", "t-1");
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("userName", "张三");
        controller.pause().resume();
        assertEquals("张三", name.getText().toString());
        SingleMMKV.INSTANCE.getMmkvEncrypted().clearAll();
    }
}
