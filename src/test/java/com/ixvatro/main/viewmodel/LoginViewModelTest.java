/*
 * Tests LoginViewModel.refreshTicket against the credentials stored in the encrypted MMKV store.
 * With the stored password, the refresh writes a 32-character ticket and the user name. Once the
 * stored password no longer matches, a second refresh removes both the password and the ticket.
 * The store is cleared first so that a ticket left by another test cannot satisfy the first wait.
 */
package com.ixvatro.main.viewmodel;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.tencent.mmkv.MMKV;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void theTicketIsRenewedWithTheStoredPasswordAndARefusalLogsOut() {
        MMKV store = SingleMMKV.INSTANCE.getMmkvEncrypted();
        store.clearAll();
        store.encode("user", "zhangsan");
        store.encode("pwd", "Zs123456");
        LoginViewModel model = new LoginViewModel(RuntimeEnvironment.getApplication());

        model.refreshTicket();
        Screens.waitFor(() -> store.decodeString("ticket") != null);
        assertEquals(32, store.decodeString("ticket").length());
        assertEquals("张三", store.decodeString("userName"));

        store.encode("pwd", "changed-elsewhere");
        model.refreshTicket();
        // The wait is on the password being removed, and only then is the ticket checked; both are
        // gone after the refused refresh.
        Screens.waitFor(() -> store.decodeString("pwd") == null);
        assertNull(store.decodeString("ticket"));
    }
}
