/*
 * Robolectric test of MyCollectionActivity with a uuid in the encrypted store. The screen loads
 * two collected articles, and a click on a row opens its article with the url and manuscript id.
 * Long presses confirmed in a dialog delete both rows. The test then asks the server through
 * UserApiService.checkCollect, with the same uuid, that neither article is still collected.
 */
package com.ixvatro.usercenter.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;
import com.ixvatro.usercenter.R;
import com.ixvatro.usercenter.common.UserApiService;
import com.ixvatro.commonsdk.http.Api;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void theListOpensArticlesAndALongPressDeletesOnTheServer() throws Exception {
        String uuid = "8f2c1e7a9b3d4c6e";
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("uuid", uuid);
        MyCollectionActivity screen = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        RecyclerView list = ((com.ixvatro.commonview.widget.recycler.SimpleRecyclerView) screen.findViewById(R.id.collectionlist)).getRecyclerView();
        // Waiting on both the adapter count and the laid-out children makes sure getChildAt(0) and
        // getChildAt(1) exist before the clicks.
        Screens.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);

        // Child 0 is the newest collection, article 10101, whose id travels with the click as
        // manuscriptId.
        View newest = list.getChildAt(0).findViewById(R.id.collectLayout);
        newest.performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://www.portal.example/c116057/202412/10101.shtml", article.getStringExtra("url"));
        assertEquals("10101", article.getStringExtra("manuscriptId"));

        // The second row is deleted before the first delete's answer comes back; each answer takes out its own row.
        newest.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // This long press targets the view still laid out at index 1 while the first delete is
        // pending. The list can only empty if each answer removes its own item, whatever position
        // that item had when pressed.
        list.getChildAt(1).findViewById(R.id.collectLayout).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> ((CollectionAdapter) list.getAdapter()).getData().isEmpty());
        // execute runs the Retrofit call synchronously on the test thread. A data value of 0 means
        // the article is no longer collected for this uuid, where adding one answered 1.
        assertEquals(Integer.valueOf(0), Api.getDefault(UserApiService.class).checkCollect("10101", uuid).execute().body().getData());
        assertEquals(Integer.valueOf(0), Api.getDefault(UserApiService.class).checkCollect("10001", uuid).execute().body().getData());
    }
}
