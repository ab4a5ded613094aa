/*
 * Robolectric tests of the comment editor against a backend started once per class. They cover
 * text entry, its character counter and the data returned to the caller; the logged-out path from
 * an article's comment box through password login to the editor; refusal of blank text; and the
 * size and format checks on pictures and videos chosen through the gallery picker. Screens opens
 * routes, and waitFor polls until asynchronous work finishes. The picker test creates real files
 * on emulated external storage, and each pick depends on which files exist at that moment.
 */
package com.ixvatro.comment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.comment.common.CommentApiService;
import com.ixvatro.comment.mvp.ui.activity.CommentEditActivity;
import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonsdk.http.Api;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.usercenter.mvp.ui.activity.PassWordLoginActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentEditActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Builds the extras the editor route expects, with an empty initial text, so the counter
     * reflects only what the test types.
     */
    private static CommentEditActivity open(String articleId) {
        Bundle b = new Bundle();
        b.putString("articleId", articleId);
        b.putString("sysCode", "article");
        b.putString("categoryId", "6513270e269e0d37f2a74de452e6b438");
        b.putString("text", "");
        return Screens.open("/comment/edit", b, CommentEditActivity.class).get();
    }

    /**
     * Reads the message TextView of the latest toast's custom view. Only the most recent toast is
     * seen, and the call fails if no toast has been shown.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.ixvatro.commonsdk.R.id.message)).getText().toString();
    }

    @Test
    public void aCommentIsSentAndReturnedAsData() {
        CommentEditActivity a = open("10002");
        ((EditText) a.findViewById(R.id.edit)).setText("冰雪季\n来了");
        // 冰雪季, the newline and 来了 are 3 + 1 + 2 = 6 characters, counted against the 300 limit,
        // with the newline counting as one.
        assertEquals("6/300", ((TextView) a.findViewById(R.id.tv_remain)).getText().toString());
        a.findViewById(R.id.save).performClick();
        // Sending is asynchronous, so the test waits until the editor finishes itself before
        // reading its result code and intent.
        Screens.waitFor(a::isFinishing);

        ShadowActivity shadow = shadowOf(a);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CommentData sent = new Gson().fromJson(shadow.getResultIntent().getStringExtra("data"), CommentData.class);
        // The returned content has the newline replaced by a space.
        assertEquals("冰雪季 来了", sent.getContent());
        assertEquals("10002", sent.getArticleId());
        assertEquals(a.getString(R.string.text_submit_comment_success), toast());
    }

    @Test
    public void loggedOutTheCommentBoxLogsInFirstThenTheEditorSendsUnderTheUsersName() {
        // Clearing the encrypted store leaves no login, so the comment box has to go through the
        // login screen first.
        SingleMMKV.INSTANCE.getMmkvEncrypted().clearAll();
        Bundle b = new Bundle();
        b.putString("articleId", "10002");
        b.putString("sysCode", "article");
        b.putString("type", "common");
        NewsDetailActivity detail = Screens.open("/detail/common", b, NewsDetailActivity.class).get();
        // Waits for the article to load, which enables the bottom bar, before clicking the comment
        // box.
        Screens.waitFor(() -> detail.mBottombar.isEnabled());
        detail.findViewById(com.ixvatro.detail.R.id.commentlay).performClick();
        // Detail starts login for a result; that same intent is fed back below together with the
        // login screen's result.
        ShadowActivity.IntentForResult toLogin = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(PassWordLoginActivity.class.getName(), toLogin.intent.getComponent().getClassName());
        PassWordLoginActivity login = Robolectric.buildActivity(PassWordLoginActivity.class, toLogin.intent).setup().get();
        ((EditText) login.findViewById(com.ixvatro.usercenter.R.id.phone)).setText("zhangsan");
        ((EditText) login.findViewById(com.ixvatro.usercenter.R.id.password)).setText("Zs123456");
        login.<android.widget.CheckBox>findViewById(com.ixvatro.usercenter.R.id.cb_agree).setChecked(true);
        login.findViewById(com.ixvatro.usercenter.R.id.commeit).performClick();
        Screens.waitFor(login::isFinishing);
        // receiveResult delivers the login result to detail as onActivityResult would, and detail
        // then starts the editor with request code 2000 and the article's extras.
        shadowOf(detail).receiveResult(toLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        ShadowActivity.IntentForResult toEditor = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CommentEditActivity.class.getName(), toEditor.intent.getComponent().getClassName());
        assertEquals(2000, toEditor.requestCode);
        assertEquals("10002", toEditor.intent.getStringExtra("articleId"));
        assertEquals("article", toEditor.intent.getStringExtra("sysCode"));
        // Logged in now, the comment box opens the editor at once.
        detail.findViewById(com.ixvatro.detail.R.id.commentlay).performClick();
        assertEquals(CommentEditActivity.class.getName(), shadowOf(detail).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The editor is built from the intent that detail started, so it receives exactly the
        // extras checked above.
        CommentEditActivity editor = Robolectric.buildActivity(CommentEditActivity.class, toEditor.intent).setup().get();
        ((EditText) editor.findViewById(R.id.edit)).setText("登录后评论");
        editor.findViewById(R.id.save).performClick();
        Screens.waitFor(editor::isFinishing);
        // The store is cleared again so later tests start logged out; the list request below is
        // made without a login.
        SingleMMKV.INSTANCE.getMmkvEncrypted().clearAll();
        // Index 0 of the first page is the comment just sent, attributed to the account that
        // logged in above.
        CommentData newest = Api.getDefault(CommentApiService.class).getCommentList("article", "10002", "1", "").blockingFirst().getData().get(0);
        assertEquals("登录后评论", newest.getContent());
        assertEquals("张三", newest.getUserName());
        assertEquals("8f2c1e7a9b3d4c6e", newest.getUserOpenId());
    }

    @Test
    public void anEmptyTextIsRefused() {
        CommentEditActivity a = open("10002");
        ((EditText) a.findViewById(R.id.edit)).setText("   ");
        a.findViewById(R.id.save).performClick();
        // Three spaces count as empty: the editor shows its prompt, stays open and keeps the save
        // button enabled for another try.
        assertEquals(a.getString(R.string.text_submit_comment), toast());
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.save).isEnabled());
    }

    /** Picks the only file of the device gallery through the picker the editor opens. */
    private static void pick(CommentEditActivity a, int button) {
        // The add button starts the gallery picker, which is built as its own activity; its result
        // is handed back to the editor by hand.
        a.findViewById(button).performClick();
        Intent toPicker = shadowOf(a).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).setup().get();
        // The picker's file list is found by walking its view tree so the test can click an entry
        // directly.
        ListView files = findList(picker.getWindow().getDecorView());
        // Position 0 is taken, so each pick relies on exactly one matching file being present; the
        // test deletes earlier files of a kind before creating the next.
        files.performItemClick(files, 0, 0);
        shadowOf(a).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree has
     * none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static File file(String dir, String name, long size) throws Exception {
        File d = Environment.getExternalStoragePublicDirectory(dir);
        d.mkdirs();
        File f = new File(d, name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength gives the file exactly size bytes without writing any content, so only the
            // name and size differ between cases.
            r.setLength(size);
        }
        return f;
    }

    @Test
    public void thePickerResultIsCheckedForTypeAndSize() throws Exception {
        // Grants the storage permissions the picker needs to list files on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommentEditActivity a = open("10002");

        // 5 * 1024 * 1024 + 1 = 5242881 bytes, one byte over the 5 MB picture limit, so the file
        // is rejected and no preview appears.
        File big = file(Environment.DIRECTORY_PICTURES, "big.png", 5 * 1024 * 1024 + 1);
        pick(a, R.id.add_pic);
        assertEquals("图片大小不能超过5M", toast());
        assertEquals(View.GONE, a.findViewById(R.id.img).getVisibility());
        big.delete();

        // A 1 KB file named .bmp passes the size check but fails the format check, which allows
        // only png, gif, jpeg and jpg.
        File bmp = file(Environment.DIRECTORY_PICTURES, "photo.bmp", 1024);
        pick(a, R.id.add_pic);
        assertEquals("只支持png，gif，jpeg和jpg格式的图片", toast());
        bmp.delete();

        // An accepted 1 KB jpg makes the preview visible, and delete_img hides it again.
        file(Environment.DIRECTORY_PICTURES, "photo.jpg", 1024);
        pick(a, R.id.add_pic);
        assertEquals(View.VISIBLE, a.findViewById(R.id.img).getVisibility());
        a.findViewById(R.id.delete_img).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.img).getVisibility());

        // 10 * 1024 * 1024 + 1 = 10485761 bytes, one byte over the 10 MB video limit.
        File movie = file(Environment.DIRECTORY_MOVIES, "clip.mp4", 10 * 1024 * 1024 + 1);
        pick(a, R.id.add_video);
        assertEquals("“视频不能超过10M", toast());
        movie.delete();
        // The same name recreated at 2048 bytes is within the limit, so the video preview appears.
        file(Environment.DIRECTORY_MOVIES, "clip.mp4", 2048);
        pick(a, R.id.add_video);
        assertEquals(View.VISIBLE, a.findViewById(R.id.video).getVisibility());
    }
}
