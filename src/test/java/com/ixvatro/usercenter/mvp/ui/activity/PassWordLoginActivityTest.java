/*
 * Robolectric tests of PassWordLoginActivity, opened the way a caller does: through
 * RouterHelper.openForResult with a path extra and request code 1000. submit fills the name and
 * password fields, sets the agreement box and clicks the submit button. The tests then check the
 * activity result, the encrypted MMKV store, toasts, and the pages or sign-in service that the
 * other buttons reach. The store is cleared before each test, so every case starts logged out.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.router.RouterHelper;
import com.ixvatro.usercenter.R;
import com.mob.MobSDK;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PassWordLoginActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private MMKV store;

    @Before
    public void loggedOut() {
        store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        store.clearAll();
    }

    /** Opens the login as the mine tab does for a row that needs it, through the literal path. */
    private PassWordLoginActivity openLogin() {
        // A bare AppCompatActivity serves as the caller, so its shadow records the intent and
        // request code that the router starts.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putString("path", "/usercenter/collection");
        RouterHelper.openForResult(host, RouterHelper.USER_LOGIN, bundle, 1000, null, null);
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PassWordLoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1000, started.requestCode);
        // The login is built from the exact intent the router produced, so its extras, path
        // included, reach it as they would on a device.
        return Robolectric.buildActivity(PassWordLoginActivity.class, started.intent).setup().get();
    }

    private static void submit(PassWordLoginActivity login, String name, String pwd, boolean agree) {
        ((EditText) login.findViewById(R.id.phone)).setText(name);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        login.<android.widget.CheckBox>findViewById(R.id.cb_agree).setChecked(agree);
        login.findViewById(R.id.commeit).performClick();
    }

    @Test
    public void aRightPasswordStoresTheLoginAndReturnsTheCallersPath() {
        PassWordLoginActivity login = openLogin();
        // A correct password finishes the screen with RESULT_OK and hands back the caller's path.
        // It also stores the ticket, the profile fields, and the name and password as typed.
        submit(login, "zhangsan", "Zs123456", true);
        Screens.waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        assertEquals("/usercenter/collection", result.getStringExtra("path"));
        // The 32-character ticket, display name, uuid and mobile come from the server's answer,
        // while user and pwd are the typed values.
        assertEquals(32, store.decodeString("ticket").length());
        assertEquals("张三", store.decodeString("userName"));
        assertEquals("8f2c1e7a9b3d4c6e", store.decodeString("uuid"));
        assertEquals("13800000001", store.decodeString("mobile"));
        assertEquals("zhangsan", store.decodeString("user"));
        assertEquals("Zs123456", store.decodeString("pwd"));
    }

    @Test
    public void aWrongPasswordShowsTheRefusalAndStoresNothing() {
        PassWordLoginActivity login = openLogin();
        submit(login, "zhangsan", "wrong", true);
        // The refusal is reported in a toast. The screen stays open, and none of ticket, user or
        // pwd is written.
        Screens.waitFor(() -> ShadowToast.shownToastCount() > 0);

        assertFalse(login.isFinishing());
        assertNull(store.decodeString("ticket"));
        assertNull(store.decodeString("user"));
        assertNull(store.decodeString("pwd"));
    }

    @Test
    public void withoutTheAgreementOrWithAnEmptyFieldNothingIsSent() {
        PassWordLoginActivity login = openLogin();
        // With the agreement unchecked the button stays enabled, yet nothing is stored. An empty
        // password field disables the button.
        submit(login, "zhangsan", "Zs123456", false);
        assertTrue(login.findViewById(R.id.commeit).isEnabled());
        submit(login, "zhangsan", "", true);
        assertFalse(login.findViewById(R.id.commeit).isEnabled());
        Screens.waitFor(() -> true);

        assertFalse(login.isFinishing());
        assertNull(store.decodeString("ticket"));
    }

    @Test
    public void registerAndForgottenPasswordOpenTheirWebPages() throws Exception {
        PassWordLoginActivity login = openLogin();
        login.findViewById(R.id.tv_register).performClick();
        // Both links start a web screen, and each check only looks for a marker in that screen's
        // url.
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").contains("apploginfrom"));
        login.findViewById(R.id.tv_forget_pwd).performClick();
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("url").contains("losepwdform"));
    }

    @Test
    public void theSignInIconsGoToTheSignInServiceWhichFindsNoClientHere() {
        PassWordLoginActivity login = openLogin();
        // Each of the three sign-in icons is clicked in turn. The sign-in SDK ends up holding the
        // application context, while the screen stays open and no ticket is stored.
        for (int icon : new int[]{R.id.wechat, R.id.qq, R.id.weibo}) {
            login.findViewById(icon).performClick();
        }
        Screens.waitFor(() -> true);
        assertEquals(login.getApplicationContext(), MobSDK.getContext());
        assertFalse(login.isFinishing());
        assertNull(store.decodeString("ticket"));
    }
}
