/*
 * Walks the leave-message flow from step two through step three to the success page. It uses the
 * Screens helpers to open routes, build activities from started intents and poll for asynchronous
 * loads. stepTwoToThree picks the first category and the first field. fillIn enters the text
 * fields, asks for a verification code and reads that code back from the server. pickFromGallery
 * drives the picture selector and hands its result back. Each test submits a message and then
 * posts its tid to the content endpoint to check what was stored. putInGallery writes the PNG
 * bytes into public storage folders so the picker has files to list.
 */
package com.ixvatro.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.host.Backend;
import com.ixvatro.message.bean.Position;
import com.ixvatro.message.manager.WantMessageManager;
import com.ixvatro.message.mvp.ui.activity.MsgDetailOrdinaryActivity;
import com.ixvatro.message.mvp.ui.activity.WantMessageLocationActivity;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepThreeActivity;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepTwoActivity;
import com.ixvatro.message.mvp.ui.activity.WantMessageSuccessActivity;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static com.ixvatro.message.Screens.build;
import static com.ixvatro.message.Screens.idle;
import static com.ixvatro.message.Screens.open;
import static com.ixvatro.message.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LeaveMessageTest {
    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    static void putInGallery(String folder, String name) throws Exception {
        // The public folder is created if it is missing, and the file is overwritten with the same
        // bytes each time. The video file is therefore also these PNG bytes under an .mp4 name.
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), PNG);
    }

    /** Step 2 with the server's categories, the first category and field chosen, then "next". */
    static WantMessageStepThreeActivity stepTwoToThree(WantMessageStepTwoActivity step2) {
        RecyclerView sorts = step2.findViewById(R.id.want_act_step_two_sort_rc);
        // The server's five categories replace the four the asset shows first.
        waitFor(() -> sorts.getAdapter().getItemCount() == 5);
        // Position 0 selects the first category; the first test later expects its name as the
        // message's sort.
        sorts.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        RecyclerView fields = step2.findViewById(R.id.want_act_step_two_filed_rc);
        fields.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.want_item_step_two_filed_first_text_layout).performClick();
        idle();
        // Every click whose started intent is read next is preceded by forgetStarted on the same
        // activity.
        Screens.forgetStarted(step2);
        step2.findViewById(R.id.want_fg_step_two_next).performClick();
        idle();
        ShadowActivity.IntentForResult next = shadowOf(step2).getNextStartedActivityForResult();
        // Step three is started for a result with request code 999, and build then creates that
        // activity from the recorded intent.
        assertEquals(999, next.requestCode);
        return build(next.intent);
    }

    static void fill(Activity step3, int id, String text) {
        ((EditText) step3.findViewById(id)).setText(text);
    }

    /** The grid's add cell opens the gallery; its first count files, chosen there, come back to a. */
    static void pickFromGallery(Activity a, RecyclerView grid, int count) {
        Screens.forgetStarted(a);
        // Position 0 of the grid is the add cell.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        PictureSelectorActivity gallery = build(pick.intent);
        ListView list = Screens.find(gallery.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            // Items are clicked by index from 0 to count - 1 among the list's laid-out children,
            // so count cannot exceed the number of visible rows.
            list.performItemClick(list.getChildAt(i), i, i);
        }
        Screens.withText(gallery.getWindow().getDecorView(), "完成").get(0).performClick();
        // The gallery is a separately built activity, so its result intent is delivered back to a
        // by hand, with the original request intent.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        idle();
    }

    /** Title, content, name, a changed phone with the code the server issued for it, rules agreed. */
    static void fillIn(Activity step3) throws Exception {
        fill(step3, R.id.want_fg_step_one_title_et, "道路积水");
        fill(step3, R.id.want_fg_step_one_content_et, "我家门口的道路每逢下雨就严重积水，车辆行人都无法通行，希望有关部门尽快疏通排水管道。");
        fill(step3, R.id.want_fg_step_anonymous_name, "王小明");
        fill(step3, R.id.want_fg_step_anonymous_phone, "13912345678");
        step3.findViewById(R.id.want_fg_step_anonymous_verify_code_get).performClick();
        // A failing GET counts as not ready, so polling continues until the response holds a code
        // field.
        waitFor(() -> {
            try {
                return Screens.get("//v1/threads/verifyCode?phone=13912345678").contains("\"code\":\"");
            } catch (Exception e) {
                return false;
            }
        });
        // The regex keeps only the digits of the code value. If the response does not match, for
        // example because of a line break, since . does not cross lines, replaceAll returns the
        // whole response unchanged.
        String code = Screens.get("//v1/threads/verifyCode?phone=13912345678").replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        // The button waits out the 120 s countdown before a new code can be asked for.
        TextView getCode = step3.findViewById(R.id.want_fg_step_anonymous_verify_code_get);
        waitFor(() -> getCode.getText().toString().endsWith("s 重新发送"));
        assertFalse(getCode.isEnabled());
        fill(step3, R.id.want_fg_step_anonymous_verify_code, code);
        ((android.widget.CheckBox) step3.findViewById(R.id.want_fg_step_one_agree_protocol_cb)).setChecked(true);
    }

    @Test
    public void leavingAMessageWithAPictureAndAVideoReachesTheSuccessPageAndGoingHomeClosesTheSteps() throws Exception {
        // The gallery gets one picture folder file and one movie folder file, both picked below.
        putInGallery(Environment.DIRECTORY_PICTURES, "road.png");
        putInGallery(Environment.DIRECTORY_MOVIES, "flood.mp4");
        WantMessageStepTwoActivity step2 = open("/message/step2?anim=1");
        WantMessageStepThreeActivity step3 = stepTwoToThree(step2);
        assertEquals("咨询", WantMessageManager.getCurrentMessage().getSortName());

        fillIn(step3);

        // The grid's add cell opens the gallery; the picture chosen there comes back to step 3.
        RecyclerView grid = step3.findViewById(R.id.want_fg_step_one_select_images_recycler);
        pickFromGallery(step3, grid, 2);
        assertEquals(3, grid.getAdapter().getItemCount());

        Screens.forgetStarted(step3);
        step3.findViewById(R.id.want_fg_step_one_next_step_tv).performClick();
        // Submitting is asynchronous, so the test polls with peek, which leaves the intent in
        // place, and only then takes the intent with get.
        waitFor(() -> shadowOf(step3).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult success = shadowOf(step3).getNextStartedActivityForResult();
        assertEquals(WantMessageSuccessActivity.class.getName(), success.intent.getComponent().getClassName());
        // The tid extra defaults to 0 if it is missing.
        int tid = success.intent.getIntExtra("tid", 0);
        // Both files went up (the video to its own endpoint) and are the new message's attachments.
        String stored = Screens.post("//v1/threads/content", "{\"tid\":" + tid + "}");
        assertTrue(stored, stored.contains("\"orgFileName\":\"road.png\"") && stored.contains("\"orgFileName\":\"flood.mp4\""));

        WantMessageSuccessActivity done = build(success.intent);
        // Once the success page exists, the message being edited has been cleared.
        assertNull(WantMessageManager.getCurrentMessage());
        done.findViewById(R.id.want_act_success_go_home).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(done).getResultCode());
        // Passing RESULT_OK from the success page back to step three makes step three finish.
        shadowOf(step3).receiveResult(success.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(step3.isFinishing());
    }

    @Test
    public void thePlaceAndTheDefaultLeaderOfStepThreeAreSubmittedAndTheDetailShowsThem() throws Exception {
        WantMessageStepThreeActivity step3 = stepTwoToThree(open("/message/step2?anim=1"));
        fillIn(step3);
        Screens.forgetStarted(step3);
        step3.findViewById(R.id.want_fg_step_one_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(step3).getNextStartedActivityForResult();
        assertEquals(WantMessageStepThreeActivity.REQUEST_CODE_CHOOSE_LOCATION, pick.requestCode);
        WantMessageLocationActivity places = build(pick.intent);
        ListView list = places.findViewById(R.id.want_act_location_list);
        // The place list first loads four entries; the search text narrows it to one, and the test
        // clicks that entry.
        waitFor(() -> list.getCount() == 4);
        fill(places, R.id.want_act_location_search, "南岗");
        waitFor(() -> list.getCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(step3).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        idle();
        // The chosen place's name replaces the text of the location field.
        assertEquals("哈尔滨站", ((TextView) step3.findViewById(R.id.want_fg_step_one_location)).getText().toString());

        step3.findViewById(R.id.want_fg_step_one_next_step_tv).performClick();
        waitFor(() -> shadowOf(step3).peekNextStartedActivityForResult() != null);
        int tid = shadowOf(step3).getNextStartedActivityForResult().intent.getIntExtra("tid", 0);
        String stored = Screens.post("//v1/threads/content", "{\"tid\":" + tid + "}");
        // The stored thread holds the place name, a public flag of "1" and the coordinates exactly
        // in this order.
        assertTrue(stored, stored.contains("\"threadPlace\":\"哈尔滨站\",\"threadPlacePublic\":\"1\",\"longitude\":126.6336,\"latitude\":45.761"));

        MsgDetailOrdinaryActivity detail = MessageDetailTest.detail(tid, true);
        // The default leader is stored with the message even though step three never chose one,
        // and the detail's top row shows it.
        assertTrue(stored, stored.contains("\"fid\":554,\"forumName\":\"黑龙江省省长\""));
        assertEquals("黑龙江省省长", ((TextView) MessageDetailTest.row(detail, 0).itemView.findViewById(R.id.msglib_item_detail_top_leader)).getText().toString());
        // The location row of the second detail row opens the place screen with a single entry:
        // the name, a blank line, and then longitude and latitude.
        MessageDetailTest.row(detail, 1).itemView.findViewById(R.id.msglib_item_detail_normal_location).performClick();
        WantMessageLocationActivity shown = build(shadowOf(detail).getNextStartedActivity());
        ListView one = shown.findViewById(R.id.want_act_location_list);
        assertEquals(1, one.getCount());
        assertEquals("哈尔滨站\n\n126.6336, 45.761", one.getItemAtPosition(0));
    }

    @Test
    public void aPlaceDeletedFromTheRestoredDraftIsNotSubmitted() throws Exception {
        WantMessageStepThreeActivity first = stepTwoToThree(open("/message/step2?anim=1"));
        fillIn(first);
        Screens.forgetStarted(first);
        first.findViewById(R.id.want_fg_step_one_location).performClick();
        // The place is delivered straight as a result, without going through the place screen.
        Intent place = new Intent().putExtra("select_point_of_interest", new Position("哈尔滨站", 126.6336, 45.761, ""));
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivityForResult().intent, Activity.RESULT_OK, place);
        first.back();

        // A new step three built from the same intent shows the saved place, which shows that the
        // draft was restored.
        WantMessageStepThreeActivity again = build(first.getIntent());
        TextView location = again.findViewById(R.id.want_fg_step_one_location);
        assertEquals("哈尔滨站", location.getText().toString());
        again.findViewById(R.id.want_fg_step_one_location_delete).performClick();
        ((android.widget.CheckBox) again.findViewById(R.id.want_fg_step_one_agree_protocol_cb)).setChecked(true);
        Screens.forgetStarted(again);
        again.findViewById(R.id.want_fg_step_one_next_step_tv).performClick();
        waitFor(() -> shadowOf(again).peekNextStartedActivityForResult() != null);
        int tid = shadowOf(again).getNextStartedActivityForResult().intent.getIntExtra("tid", 0);
        String stored = Screens.post("//v1/threads/content", "{\"tid\":" + tid + "}");
        // Neither the place name nor its longitude appears anywhere in the stored thread.
        assertFalse(stored, stored.contains("哈尔滨站") || stored.contains("126.6336"));
    }
}
