/*
 * Opens SweepCodeActivity through its route with camera permission granted. A decoded QR result is
 * then handed directly to the result handler the screen registered on its ZXingScannerView, read
 * by reflection from the private field mResultHandler. The screen must finish with RESULT_OK and
 * return the decoded text in the "code" extra.
 */
package com.ixvatro.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvatro.detail.mvp.ui.activity.SweepCodeActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SweepCodeActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void aDecodedCodeIsReturnedAsCode() throws Exception {
        // Granted before opening, so the screen can set up scanning without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SweepCodeActivity a = Screens.open("/detail/DETAIL_SCAN_CODE", null, SweepCodeActivity.class).get();

        // The camera is a device: the decoder's answer is handed to the handler the screen set.
        ZXingScannerView scanner = a.findViewById(R.id.scannerView);
        // The name is private to the scanner library, so if the library renames the field, this
        // lookup fails with NoSuchFieldException.
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        ((ZXingScannerView.ResultHandler) handler.get(scanner)).handleResult(
                new Result("https://www.hlj.gov.cn/scan?id=7", null, null, BarcodeFormat.QR_CODE));

        ShadowActivity shadow = shadowOf(a);
        // Handling one result is enough to finish the screen; the shadow then exposes the result
        // code and intent set before finishing.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent data = shadow.getResultIntent();
        assertEquals("https://www.hlj.gov.cn/scan?id=7", data.getStringExtra("code"));
    }
}
