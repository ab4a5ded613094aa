/*
 * Robolectric tests of the feedback form against the backend. The first test fills the form step
 * by step: each missing or malformed field is refused with its own toast, a wrong captcha is
 * refused, a picked photo is attached, and a freshly fetched captcha lets the form through to its
 * success panel. The second test posts a form through the shared Retrofit API directly. The type,
 * send and newCaptcha helpers all work on the one activity kept in feedBack, so they can only run
 * after the test has built it.
 */
package com.ixvatro.mine.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.mine.R;
import com.ixvatro.stubserver.MineEndpoints;
import com.squareup.picasso.PicassoProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Set by the first test before any helper runs; every helper reads its views through it.
     */
    private FeedBackActivity feedBack;

    private void type(int field, String text) {
        ((EditText) feedBack.findViewById(field)).setText(text);
    }

    /** Sends the form and returns the toast it answered with. */
    private String send() {
        // The count taken before the click lets the wait tell a new toast from one left by an
        // earlier send; waiting on the latest text alone would pass at once if two sends answered
        // alike.
        int shown = ShadowToast.shownToastCount();
        feedBack.findViewById(R.id.btn_send).performClick();
        Screens.waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private String newCaptcha() {
        // The retry click loads a new captcha and a new codeKey, so the wait ends only once the
        // key differs from this one; MineEndpoints.captcha then gives the answer for the new key.
        String old = feedBack.codeKey;
        feedBack.findViewById(R.id.tv_retry).performClick();
        Screens.waitFor(() -> !feedBack.codeKey.equals(old));
        return MineEndpoints.captcha(feedBack.codeKey);
    }

    @Test
    public void eachFieldRefusesBadInputThenAFeedbackWithAPhotoIsSent() throws Exception {
        // A phone creates the manifest's providers at start; this host only when one is queried.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.ixvatro.main.com.squareup.picasso");
        feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // codeKey starts empty and is filled once the first captcha has loaded; until then there
        // is no key whose answer can be looked up.
        Screens.waitFor(() -> !feedBack.codeKey.isEmpty());
        assertNotNull(((android.widget.ImageView) feedBack.findViewById(R.id.iv_code)).getDrawable());

        // The content and a code are filled but the name is not, so the first refusal is for the
        // name. Each later step fills the field just refused and gets the toast for the next field
        // the form checks.
        type(R.id.edt_input, "希望增加办事进度查询");
        type(R.id.edt_input_code, "1");
        assertEquals("请输入姓名", send());
        type(R.id.edt_input_name, "张三");
        // Seven digits, refused with the toast asking for an 11-digit phone number.
        type(R.id.edt_input_phone, "1380000");
        assertEquals("请输入11位手机号", send());
        type(R.id.edt_input_phone, "13800000001");
        // No "@", so the email is refused.
        type(R.id.edt_input_email, "zhangsan.example.com");
        assertEquals("请输入正确邮箱", send());
        type(R.id.edt_input_email, "zhangsan@example.com");
        // With every other field valid, the one-character code typed earlier still gets the toast
        // asking for the image captcha.
        assertEquals("请输入图片验证码", send());
        String right = MineEndpoints.captcha(feedBack.codeKey);
        // Builds a code of the same length that differs from the right one only in its first
        // digit, which is raised by one with 9 wrapping to 0; for example "4821" becomes "5821"
        // and "9821" becomes "0821".
        type(R.id.edt_input_code, right.charAt(0) == '9' ? "0" + right.substring(1) : (right.charAt(0) - '0' + 1) + right.substring(1));
        assertEquals("验证码错误", send());

        // A small file in the activity's cache dir is what the gallery result points at; only its
        // file name is checked later.
        File photo = new File(feedBack.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        openGalleryAndPick(photo);
        // After the pick the photo list holds two entries, the picked photo first, so a size of 2
        // shows the pick was added.
        Screens.waitFor(() -> feedBack.arr.size() == 2);
        assertEquals("photo.png", feedBack.arr.get(0).getFileInfo().getFileName());

        // A new captcha is fetched after the wrong try, and its answer is typed instead of reusing
        // the answer read for the old key.
        type(R.id.edt_input_code, newCaptcha());
        assertEquals("提交成功", send());
        assertEquals(View.VISIBLE, feedBack.findViewById(R.id.cl_success).getVisibility());
    }

    private void openGalleryAndPick(File photo) {
        androidx.recyclerview.widget.RecyclerView photos = feedBack.findViewById(R.id.rv_photo);
        // The list is measured 1080 wide and at most 400 high, then laid out, so that its first
        // child view exists and can be clicked.
        photos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 1080, 400);
        photos.getChildAt(0).performClick();
        // The click starts a pick intent for a result; the test checks its action, then answers it
        // with RESULT_OK and a file Uri as a gallery would.
        ShadowActivity.IntentForResult pick = shadowOf(feedBack).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(feedBack).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void theServicesFormPostReachesTheServer() throws Exception {
        // Goes straight through the shared Retrofit API with no screen involved; the whole body is
        // the assertion message, so a failure shows what the server sent instead of status "2".
        String answer = SingleRetrofit.INSTANCE.getRetrofitApi()
                .post("hljoperview/hlj/appHljVersion/determineVersionUpdates", Collections.singletonMap("currentVersionNum", "0"))
                .execute().body().string();
        assertTrue(answer, answer.contains("\"status\":\"2\""));
    }
}
