/*
 * Tests the user methods that RouterDataManager.doUserMethod reaches by name. Plain getters answer
 * directly from the encrypted MMKV store. The collection and token methods answer later, through
 * the RouterDataCallBack placed in the params under the key callBack. Each test starts with an
 * empty store. ask clears the recorded answer so Screens.waitFor can wait for the next one, and
 * withCallBack builds the params from alternating keys and values.
 */
package com.ixvatro.usercenter.common;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.router.RouterDataManager;
import com.ixvatro.router.callback.RouterDataCallBack;
import com.ixvatro.usercenter.mvp.ui.activity.PassWordLoginActivity;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserProviderTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private Application app;
    private MMKV store;

    /** What a callback was given: "ok:" and the data, or "failed:" and the message. */
    private final String[] answer = new String[1];
    private final RouterDataCallBack callBack = new RouterDataCallBack() {
        @Override
        public void onSuccess(Object data) {
            answer[0] = "ok:" + data;
        }

        @Override
        public void onFailed(String message) {
            answer[0] = "failed:" + message;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        store.clearAll();
    }

    private Object ask(String method, HashMap<String, Object> params) {
        answer[0] = null;
        return RouterDataManager.doUserMethod(app, method, params);
    }

    /**
     * kv must alternate String keys with their values. An odd length makes kv[i + 1] throw
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private HashMap<String, Object> withCallBack(Object... kv) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put((String) kv[i], kv[i + 1]);
        }
        params.put("callBack", callBack);
        return params;
    }

    @Test
    public void answersFromTheStoredLogin() {
        // With an empty store, the login check answers FALSE and the token comes back as an empty
        // string rather than null.
        assertEquals(Boolean.FALSE, ask("isLogined", null));
        assertEquals("", ask("getAccessToken", null));

        store.encode("ticket", "t-9");
        store.encode("uuid", "u-9");
        store.encode("userName", "李四");
        store.encode("user", "lisi");
        store.encode("mobile", "13900000000");
        // Once the keys are filled, each getter answers from one of them: ticket, uuid, userName,
        // user and mobile. With this store, getType answers 1.
        assertEquals(Boolean.TRUE, ask("isLogined", null));
        assertEquals("t-9", ask("getAccessToken", null));
        assertEquals("u-9", ask("getOpenId", null));
        assertEquals("李四", ask("getNickName", null));
        assertEquals("lisi", ask("getLoginName", null));
        assertEquals("13900000000", ask("getBindPhone", null));
        assertEquals(1, ask("getType", null));
    }

    @Test
    public void collectionsAreAddedAndDeletedOnTheServer() {
        // The uuid is stored first because the collection calls pass only the article fields and
        // the view, with no user parameter of their own.
        store.encode("uuid", "8f2c1e7a9b3d4c6e");
        View icon = new View(app);
        ask("addCollection", withCallBack("articleId", "10002", "listTitle", "冬季冰雪旅游季正式启动", "link", "/c116056/202412/10002.shtml", "view", icon));
        Screens.waitFor(() -> answer[0] != null);
        // The success answer is the response object's toString, which is why code, msg and data
        // appear in this form.
        assertEquals("ok:CollectionStateBack(code=200, msg=收藏成功, data=1)", answer[0]);

        ask("deleteCollection", withCallBack("articleId", "10002", "view", icon));
        Screens.waitFor(() -> answer[0] != null);
        assertEquals("ok:CollectionStateBack(code=200, msg=取消收藏成功, data=1)", answer[0]);

        // Deleting the same article a second time takes the failure path, and the server's message
        // reaches onFailed as is.
        ask("deleteCollection", withCallBack("articleId", "10002", "view", icon));
        Screens.waitFor(() -> answer[0] != null);
        assertEquals("failed:未收藏该稿件", answer[0]);
    }

    @Test
    public void aTokenErrorLogsInAgainWithTheStoredPassword() {
        // With an expired ticket but a stored name and password, handleUserCenterResult logs in
        // again. It answers with the new 32-character ticket, which also replaces the old one in
        // the store.
        store.encode("ticket", "expired");
        store.encode("user", "zhangsan");
        store.encode("pwd", "Zs123456");
        ask("handleUserCenterResult", withCallBack("data", "{}"));
        Screens.waitFor(() -> answer[0] != null);

        String ticket = store.decodeString("ticket");
        assertEquals(32, ticket.length());
        assertEquals("ok:" + ticket, answer[0]);
    }

    @Test
    public void aRefusedPasswordClearsTheStoreAndOpensTheLogin() {
        // When the server refuses the stored password, the callback gets onFailed, the store keeps
        // no ticket, and the login screen is started from the application context.
        store.encode("ticket", "expired");
        store.encode("user", "zhangsan");
        store.encode("pwd", "changed-elsewhere");
        ask("handleUserCenterResult", withCallBack("data", "{}"));
        Screens.waitFor(() -> answer[0] != null);

        assertEquals("failed:登录失败", answer[0]);
        assertNull(store.decodeString("ticket"));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(PassWordLoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
