/*
 * Opens GalleryActivity through the "/detail/picture" route in two modes and checks it through its
 * views. Given an article id, sysCode and type, the screen fetches that article's pictures and
 * shows a page counter, a description and a hit count. Given a "media_list" of URLs and an
 * optional "cur_index", it shows those pictures with a bottom indicator and a download button. A
 * tap on the shown picture toggles the overlays in article mode and closes the screen in list
 * mode. The download test grants storage permissions first, then waits for the file at the path
 * FileCache derives from "image_cache" and the URL.
 */
package com.ixvatro.detail;

import android.Manifest;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ixvatro.commonsdk.utils.FileCache;
import com.ixvatro.detail.mvp.ui.activity.GalleryActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    private static String text(GalleryActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A single tap on the shown picture, as the zoom view's gesture detector sees it. */
    private static void tap(View v) {
        // Both events share one down time and the up follows 50 ms later, short enough to count as
        // a single tap rather than a long press.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Letting a second of uptime pass gives a detector that waits out the double-tap timeout
        // time to confirm the single tap before the test checks the screen.
        Screens.waitFor(() -> SystemClock.uptimeMillis() > t + 1000);
    }

    private static View shownPicture(GalleryActivity a) {
        ViewPager pager = a.findViewById(R.id.gallery_viewpager);
        // Takes the pager child at the current item's index as the shown page, and that page's img
        // view as the picture to tap.
        return pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.img);
    }

    @Test
    public void anArticleGalleryShowsItsPagesAndATapTogglesTheOverlays() {
        Bundle b = new Bundle();
        b.putString("articleId", "10004");
        b.putString("sysCode", "article");
        b.putString("type", "image");
        GalleryActivity a = Screens.open("/detail/picture", b, GalleryActivity.class).get();
        ViewPager pager = a.findViewById(R.id.gallery_viewpager);
        // The pages come from an asynchronous fetch, so the page count is awaited before any text
        // is read.
        Screens.waitFor(() -> pager.getAdapter().getCount() == 2);

        // The counter is one-based: item 0 of 2 reads "1/2".
        assertEquals("1/2", text(a, R.id.current));
        assertEquals("重点任务一：稳增长", text(a, R.id.gallery_description));
        assertEquals("阅读量300", text(a, R.id.hits));
        assertTrue(a.postBottomBar.isEnabled());
        // The counter and description must update without a wait, because the assertions follow
        // directly.
        pager.setCurrentItem(1);
        assertEquals("2/2", text(a, R.id.current));
        assertEquals("重点任务二：惠民生", text(a, R.id.gallery_description));

        // The first tap hides the toolbar and leaves the bottom bar showing; the second tap brings
        // the toolbar back.
        tap(shownPicture(a));
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.gallery_bottom_bar).getVisibility());
        tap(shownPicture(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void aListGalleryOpensAtTheGivenPictureAndATapCloses() {
        // Backend.start() yields the server's base address, and the image paths are appended to
        // it.
        String base = Backend.start() + "detail/image/";
        Bundle b = new Bundle();
        b.putStringArrayList("media_list", new ArrayList<>(Arrays.asList(base + "a.png", base + "b.png", base + "c.png")));
        // cur_index is zero-based, so index 1 of three pictures reads "2/3" on the bottom
        // indicator.
        b.putInt("cur_index", 1);
        GalleryActivity a = Screens.open("/detail/picture", b, GalleryActivity.class).get();

        assertEquals("2/3", text(a, R.id.page_indicator_bottom));
        // A list gallery hides the toolbar but shows the download button.
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.download_img).getVisibility());
        tap(shownPicture(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void theDownloadButtonSavesTheShownPictureOnceStorageIsGranted() {
        // Granted before opening, so the download proceeds without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String url = Backend.start() + "detail/image/saved.png";
        Bundle b = new Bundle();
        b.putStringArrayList("media_list", new ArrayList<>(Arrays.asList(url)));
        GalleryActivity a = Screens.open("/detail/picture", b, GalleryActivity.class).get();

        a.findViewById(R.id.download_img).performClick();
        // The expected file comes from the same cache name and URL; waiting for a non-zero length
        // covers the asynchronous download and the write.
        File saved = FileCache.getACachePath("image_cache", url);
        Screens.waitFor(() -> saved.length() > 0);
        assertTrue(saved.length() > 0);
    }
}
