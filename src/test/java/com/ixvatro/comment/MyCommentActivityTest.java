/*
 * Robolectric test of the my-comments screen. A comment written through the editor appears first
 * on the first tab, with its text and its article's title, and clicking that row's article area
 * starts a screen for the same article. The second tab shows its empty view. The comment is sent
 * before the screen opens, so the first tab's request already includes it.
 */
package com.ixvatro.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvatro.comment.mvp.ui.activity.CommentEditActivity;
import com.ixvatro.comment.mvp.ui.activity.MyCommentActivity;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.detail.mvp.ui.activity.newdetail.NewsDetailActivity;
import com.ixvatro.host.Backend;
import com.ixvatro.host.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Selects the page, then asks the pager's adapter for that page's fragment and reads its list.
     * f.getView() is used at once, so the fragment's view must exist by the time setCurrentItem
     * returns.
     */
    private static SimpleRecyclerView tab(MyCommentActivity a, int page) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return f.getView().findViewById(R.id.commentlist);
    }

    @Test
    public void myCommentsListWhatIWroteAndTheirArticleOpens() {
        Bundle b = new Bundle();
        b.putString("articleId", "10004");
        b.putString("sysCode", "article");
        CommentEditActivity edit = Screens.open("/comment/edit", b, CommentEditActivity.class).get();
        ((EditText) edit.findViewById(R.id.edit)).setText("一图读懂，清楚明白");
        edit.findViewById(R.id.save).performClick();
        // Waiting for the editor to finish ensures the comment is stored before the list is
        // requested.
        Screens.waitFor(edit::isFinishing);

        MyCommentActivity a = Screens.open("/comment/my_comment", null, MyCommentActivity.class).get();
        SimpleRecyclerView mine = tab(a, 0);
        // Newest first: what was just written leads the list.
        Screens.waitFor(() -> !mine.getAdapter().getData().isEmpty());
        RecyclerView rv = mine.getRecyclerView();
        // A RecyclerView creates no view holders until it is measured and laid out, so a fixed
        // 1080 by 4000 pass runs before row 0 is requested.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("一图读懂，清楚明白", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals("一图读懂政府工作报告", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The user's own comment shows no like button.
        assertEquals(View.GONE, row.findViewById(R.id.phraise).getVisibility());

        row.findViewById(R.id.articleLay).performClick();
        // The article area opens a screen whose articleId extra is the commented article, 10004.
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("10004", opened.getStringExtra("articleId"));

        SimpleRecyclerView replies = tab(a, 1);
        // This user has no replies, so the test waits for the empty view instead of rows.
        Screens.waitFor(() -> replies.getAdapter().getEmptyViewCount() == 1);
        assertEquals(0, replies.getAdapter().getData().size());
    }
}
