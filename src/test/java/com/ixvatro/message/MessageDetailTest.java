/*
 * Opens the message detail screen by route, with a tid and a flag for whether the message is the
 * user's own. It waits for the list to load and reads rows by adapter position. The first test
 * sets a ticket, checks the reply and the picture viewer dialog, and toggles collect twice. The
 * second test evaluates the user's own replied message through OrdinaryEvaluateActivity and passes
 * its result back, after which the detail reloads with the evaluation as a fourth row. The tall
 * window qualifier gives room to lay out the rows read by position, since
 * findViewHolderForAdapterPosition returns null for rows that are not laid out.
 */
package com.ixvatro.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.commonbusiness.SingleMMKV;
import com.ixvatro.commonview.widget.recycler.SimpleRecyclerView;
import com.ixvatro.host.Backend;
import com.ixvatro.message.mvp.ui.activity.MsgDetailOrdinaryActivity;
import com.ixvatro.message.mvp.ui.activity.OrdinaryEvaluateActivity;
import com.ixvatro.message.widget.MyImageViewerPopupView;
import com.ixvatro.message.widget.SatisfiedView;
import com.ixvatro.message.widget.WaterMarkBg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.ixvatro.message.Screens.build;
import static com.ixvatro.message.Screens.idle;
import static com.ixvatro.message.Screens.open;
import static com.ixvatro.message.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessageDetailTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    static MsgDetailOrdinaryActivity detail(int tid, boolean mine) {
        Bundle extras = new Bundle();
        extras.putInt("tid", tid);
        extras.putString("title", "留言详情");
        extras.putInt("fromTrash", 0);
        extras.putBoolean("isFromMyMsg", mine);
        // The title and the fromTrash value of 0 go in as extras along with the tid and the mine
        // flag.
        MsgDetailOrdinaryActivity detail = open("/message/detail", extras);
        SimpleRecyclerView list = detail.findViewById(R.id.collectionlist);
        // detail returns only once the first data has arrived.
        waitFor(() -> list.getAdapter().getData().size() > 0);
        return detail;
    }

    static RecyclerView.ViewHolder row(Activity detail, int position) {
        SimpleRecyclerView list = detail.findViewById(R.id.collectionlist);
        // Idling first lets pending layout run, so the view holder at the requested position
        // exists.
        idle();
        return list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theDetailShowsRepliesAndPicturesAndALoggedInUserCollectsAndUncollects() {
        // A non-empty ticket makes this a logged-in user. The test empties it again at its end.
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("ticket", "a-ticket");
        MsgDetailOrdinaryActivity detail = detail(1, false);
        SimpleRecyclerView list = detail.findViewById(R.id.collectionlist);
        // Header, the question and the official reply.
        assertEquals(3, list.getAdapter().getData().size());
        assertEquals("您反映的问题已转交县交通局，道路修缮已列入今年计划，预计九月底前完工。",
                ((TextView) row(detail, 2).itemView.findViewById(R.id.msglib_item_detail_normal_content_tv)).getText().toString());
        assertTrue(detail.findViewById(R.id.share).isEnabled());

        RecyclerView pictures = row(detail, 1).itemView.findViewById(R.id.msglib_item_detail_normal_image_rv);
        assertEquals(1, pictures.getAdapter().getItemCount());
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(Screens.find(viewer.getWindow().getDecorView(), MyImageViewerPopupView.class) != null);
        viewer.dismiss();

        View collect = detail.findViewById(R.id.collect);
        assertEquals(View.VISIBLE, collect.getVisibility());
        // A second click within 800 ms of the last one is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        collect.performClick();
        waitFor(collect::isSelected);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        collect.performClick();
        // After the second click the button must be unselected and enabled again.
        waitFor(() -> !collect.isSelected() && collect.isEnabled());
        SingleMMKV.INSTANCE.getMmkvEncrypted().encode("ticket", "");
    }

    static void score(SatisfiedView view, int score) {
        // The list of choices is looked up by id 2. A score of n clicks position n - 1, so a score
        // of 4 clicks position 3.
        RecyclerView tips = view.findViewById(2);
        tips.findViewHolderForAdapterPosition(score - 1).itemView.performClick();
        idle();
    }

    /** The evaluation's picture, made not public on its badge, is sent not public. */
    @Test
    public void evaluatingOwnRepliedMessageSendsTheScoresAndTheDetailReloads() throws Exception {
        LeaveMessageTest.putInGallery(Environment.DIRECTORY_PICTURES, "reply.png");
        MsgDetailOrdinaryActivity detail = detail(4, true);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.msglib_fg_repeat_iv).getVisibility());
        assertTrue(detail.findViewById(R.id.msglib_fg_repeat_iv).getBackground() instanceof WaterMarkBg);
        TextView evaluate = row(detail, 2).itemView.findViewById(R.id.msglib_item_detail_normal_evaluate_tv);
        assertEquals("+立即评价", evaluate.getText().toString());
        Screens.forgetStarted(detail);
        evaluate.performClick();
        idle();
        ShadowActivity.IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
        // The evaluation screen is started for a result with request code 96.
        assertEquals(96, open.requestCode);
        OrdinaryEvaluateActivity evaluation = build(open.intent);

        EditText comment = evaluation.findViewById(R.id.ord_fg_evaluate_content);
        comment.setText("处理及时，非常满意");
        score(evaluation.findViewById(R.id.ord_fg_evaluate_degree), 4);
        score(evaluation.findViewById(R.id.ord_fg_evaluate_attitude), 5);
        score(evaluation.findViewById(R.id.ord_fg_evaluate_speed), 3);
        // Choosing the three scores leaves the typed comment as it was.
        assertEquals("处理及时，非常满意", comment.getText().toString());
        RecyclerView grid = evaluation.findViewById(R.id.ord_fg_evaluate_select_pic);
        LeaveMessageTest.pickFromGallery(evaluation, grid, 1);
        // The public badge on the picked picture's cell is clicked before submitting.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.public_tv).performClick();
        evaluation.findViewById(R.id.ord_fg_evaluate_submit).performClick();
        waitFor(evaluation::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(evaluation).getResultCode());

        // Passing RESULT_OK back makes the detail reload: the evaluate link on the reply row is no
        // longer visible, and the evaluation appears as a fourth row.
        shadowOf(detail).receiveResult(open.intent, Activity.RESULT_OK, new Intent());
        SimpleRecyclerView list = detail.findViewById(R.id.collectionlist);
        waitFor(() -> list.getAdapter().getData().size() == 4);
        assertFalse(row(detail, 2).itemView.findViewById(R.id.msglib_item_detail_normal_evaluate_tv).getVisibility() == View.VISIBLE);
        assertEquals("处理及时，非常满意",
                ((TextView) row(detail, 3).itemView.findViewById(R.id.msglib_item_detail_normal_content_tv)).getText().toString());
        String stored = Screens.post("//v1/threads/content", "{\"tid\":4}");
        // The stored thread holds the picked file's name and an isPublic of 1.
        assertTrue(stored, stored.contains("\"orgFileName\":\"reply.png\"") && stored.contains("\"isPublic\":1"));
    }
}
