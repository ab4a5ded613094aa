/*
 * Drives the user-center screens under Robolectric and checks them against the server that
 * Backend.start brings up. The agreement screen must load one of two portal pages, chosen by its
 * "type" extra. The profile screens must show the stored user name, reject an over-long nickname
 * and save a trimmed one. The encrypted MMKV store is the state these screens read, so the tests
 * write "userName" and "ticket" into it before building each activity. login() is the synchronous
 * path used both to get a session ticket and to read back what the server saved.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.bean.LoginResult;
import com.ixvatro.usercenter.common.UserApiService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {

    /**
     * Static and run once, so the one backend serves every test in the class and is up before any
     * activity is built.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Uses execute() rather than a callback, so the test thread blocks until the reply is parsed.
     * A non-2xx reply gives a null body, so a failed login shows up as a NullPointerException at
     * the caller's getData().
     */
    private static LoginResult login(String user, String password) throws Exception {
        HashMap<String, String> body = new HashMap<>();
        body.put("userType", "1");
        body.put("loginName", user);
        body.put("password", password);
        return Api.getDefault(UserApiService.class).loginKt(body).execute().body();
    }

    @Test
    public void theAgreementPageLoadsTermsOrPrivacy() {
        UserAgreementActivity terms = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        WebView page = terms.findViewById(R.id.agreement_txt);
        assertEquals("https://www.portal.example/app/c116098/about_list.shtml?hideNavigation=1", shadowOf(page).getLastLoadedUrl());

        // The first build passes no extra and gets the terms page. Only "privacy" under the "type"
        // extra switches the same activity to the second page.
        Intent privacy = new Intent(RuntimeEnvironment.getApplication(), UserAgreementActivity.class).putExtra("type", "privacy");
        page = Robolectric.buildActivity(UserAgreementActivity.class, privacy).setup().get().findViewById(R.id.agreement_txt);
        assertEquals("https://www.portal.example/app/c116099/about_list.shtml?hideNavigation=1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void editInfoShowsTheNameAndANewNicknameIsSaved() throws Exception {
        // Stored before setup() runs onCreate, because the assertion reads tv_name right after
        // setup with nothing else refreshing it.
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("userName", "张三");
        EditUserInfoActivity info = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());

        // Saving a nickname needs a live session, so a ticket from a fresh login is put where the
        // screen reads it, before that screen is built.
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("ticket", login("lisi", "Ls123456").getData().getTicket());
        ChangeNickNameActivity change = Robolectric.buildActivity(ChangeNickNameActivity.class).setup().get();
        EditText name = change.findViewById(R.id.name);
        // 17 characters (ten, then seven), meant to exceed the nickname limit. The click must
        // toast user_nickname_limit and leave the screen open.
        name.setText("一二三四五六七八九十一二三四五六七");
        change.findViewById(R.id.commit).performClick();
        // The toast uses a custom view, so its text is read from the message view in the commonsdk
        // module's layout rather than from ShadowToast's text.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.ixvatro.commonsdk.R.id.message);
        assertEquals(change.getString(R.string.user_nickname_limit), toast.getText().toString());
        assertFalse(change.isFinishing());

        // The surrounding spaces must not reach the server: the later login reports the name
        // without them.
        name.setText("  龙江小张  ");
        change.findViewById(R.id.commit).performClick();
        // The save completes asynchronously and the screen finishes after it. The test waits for
        // that before logging in again, so the read-back sees the new name.
        Screens.waitFor(change::isFinishing);
        assertEquals("龙江小张", login("lisi", "Ls123456").getData().getUserinfo().getUsername());
    }
}
