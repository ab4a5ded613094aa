/*
 * Robolectric tests of the comment list reached from an article's bottom bar. The first test pages
 * through the comments, opens the share dialog, likes one comment, checks that the like survives
 * reopening the list, and puts a comment returned by the editor at the top. The second test checks
 * that a login result carrying a route path and request code reopens the editor with the same
 * extras. Each list is opened fresh through the detail screen, and Screens.waitFor polls for data
 * from the backend started once per class.
 */
package com.ixvatro.comment.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvatro.comment.R;
import com.ixvatro.comment.bean.CommentData;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.commonview.widget.recycler.basequick.BaseQuickAdapter;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.share.ShareDialog;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /** The article's bottom bar opens its comments. */
    private static CommentListActivity fromArticle(String articleId) {
        Bundle b = new Bundle();
        b.putString("articleId", articleId);
        b.putString("sysCode", "article");
        b.putString("type", "common");
        NewsDetailActivity detail = Screens.open("/detail/common", b, NewsDetailActivity.class).get();
        // The comment button is clicked only after the article load enables the bottom bar.
        Screens.waitFor(() -> detail.mBottombar.isEnabled());
        detail.findViewById(com.ixvatro.detail.R.id.comment).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(CommentListActivity a) {
        RecyclerView rv = ((SimpleRecyclerView) a.findViewById(R.id.commentlist)).getRecyclerView();
        // Measuring and laying out at 1080 by 20000 creates view holders for the header and the
        // visible rows, so the tests can read bound rows by adapter position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static BaseQuickAdapter<CommentData, ?> adapter(CommentListActivity a) {
        // The adapter's data excludes the header, so a data index is one less than its adapter
        // position.
        return ((SimpleRecyclerView) a.findViewById(R.id.commentlist)).getAdapter();
    }

    @Test
    public void theListPagesLikesOnceAndInsertsANewComment() {
        CommentListActivity a = fromArticle("10001");
        // The first page holds 10 comments, while the header reports 12 in all.
        Screens.waitFor(() -> adapter(a).getData().size() == 10);
        // Adapter position 0 is the header, which shows the article title and the total count.
        View header = rows(a).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("全省前三季度经济运行稳中向好", ((TextView) header.findViewById(R.id.title)).getText().toString());
        assertEquals("(12)", ((TextView) header.findViewById(R.id.count)).getText().toString());
        assertEquals("加油龙江！", adapter(a).getData().get(0).getContent());
        a.findViewById(R.id.commentBottomBar).findViewById(R.id.share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // Loading the next page appends the remaining 2 comments, giving 12 in all.
        a.loadMoreDataFromNet();
        Screens.waitFor(() -> adapter(a).getData().size() == 12);
        assertEquals("经济稳中向好，为家乡点赞！", adapter(a).getData().get(11).getContent());

        // Like the newest comment (id 12, 0 likes): once, kept and shown again.
        View row = rows(a).findViewHolderForAdapterPosition(1).itemView;
        // Adapter position 1 is data index 0 because the header takes position 0.
        View like = row.findViewById(R.id.phraise);
        like.performClick();
        // The button is disabled as soon as it is clicked, before the request completes, so a
        // second tap cannot send another like; the selected state follows once the request
        // finishes.
        assertFalse(like.isEnabled());
        Screens.waitFor(like::isSelected);
        assertEquals("1", ((TextView) row.findViewById(R.id.phraiseNum)).getText().toString());
        // A fresh list for the same article shows the like as selected and disabled with count 1,
        // so that state comes from stored data and not from the first screen.
        CommentListActivity again = fromArticle("10001");
        Screens.waitFor(() -> adapter(again).getData().size() == 10);
        View likeAgain = rows(again).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.phraise);
        assertTrue(likeAgain.isSelected());
        assertFalse(likeAgain.isEnabled());
        assertEquals("1", ((TextView) rows(again).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.phraiseNum)).getText().toString());

        // The editor's answer goes on top.
        CommentData mine = new CommentData();
        mine.setContent("我的新评论");
        // Request code 2000 with RESULT_OK is the editor's reply, and its data extra holds the
        // comment as JSON.
        again.onActivityResult(2000, Activity.RESULT_OK, new Intent().putExtra("data", new Gson().toJson(mine)));
        assertEquals("我的新评论", adapter(again).getData().get(0).getContent());
    }

    @Test
    public void afterLoginTheEditorOpensWithTheSameExtras() {
        CommentListActivity a = fromArticle("10001");
        Bundle extras = new Bundle();
        extras.putString("articleId", "10001");
        extras.putString("sysCode", "article");
        extras.putString("path", "/comment/edit");
        extras.putInt("code", 2000);
        // Request code 1000 with path and code extras makes the list start that route for a
        // result, passing the extras along.
        a.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtras(extras));

        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        Intent edit = started.intent;
        assertEquals(CommentEditActivity.class.getName(), edit.getComponent().getClassName());
        // The request code comes from the code extra, 2000, the same code the editor's reply uses.
        assertEquals(2000, started.requestCode);
        assertEquals("10001", edit.getStringExtra("articleId"));
    }
}
