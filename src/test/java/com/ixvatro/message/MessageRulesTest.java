package com.ixvatro.message;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvatro.arms.rxcache.RxCacheProvider;
import com.ixvatro.host.Backend;
import com.ixvatro.message.bean.result.BaseMsgResult;
import com.ixvatro.message.bean.result.MsgResult;
import com.ixvatro.message.mvp.ui.activity.OrdinaryEvaluateActivity;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepThreeActivity;
import com.ixvatro.message.mvp.ui.activity.WantMessageStepTwoActivity;
import com.ixvatro.message.utils.MsgResultUtils;
import com.ixvatro.message.widget.SatisfiedView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixvatro.message.Screens.idle;
import static com.ixvatro.message.Screens.open;
import static com.ixvatro.message.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MessageRulesTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    static String toast() {
        return Screens.find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString();
    }

    static String submitRefusal(Activity step3) {
        Screens.forgetStarted(step3);
        ShadowToast.reset();
        step3.findViewById(R.id.want_fg_step_one_next_step_tv).performClick();
        idle();
        assertNull(shadowOf(step3).peekNextStartedActivityForResult());
        return toast();
    }

    static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void stepThreeRefusesEachBadFieldWithItsOwnMessage() {
        WantMessageStepThreeActivity step3 = LeaveMessageTest.stepTwoToThree(open("/message/step2?anim=1"));
        // No user provider answers: name and phone start empty, not "null", and the phone needs a code.
        assertEquals("", ((EditText) step3.findViewById(R.id.want_fg_step_anonymous_name)).getText().toString());
        assertEquals("", ((EditText) step3.findViewById(R.id.want_fg_step_anonymous_phone)).getText().toString());
        assertEquals(View.VISIBLE, step3.findViewById(R.id.want_fg_step_anonymous_verify_code_layout).getVisibility());

        // The title holds at most 44 GBK bytes (22 Chinese characters).
        fill(step3, R.id.want_fg_step_one_title_et, "关于小区门前道路长期积水无法通行的问题请求尽快解决处理");
        assertEquals(22, ((EditText) step3.findViewById(R.id.want_fg_step_one_title_et)).getText().length());

        fill(step3, R.id.want_fg_step_anonymous_phone, "12345");
        assertEquals("手机号格式不正确", submitRefusal(step3));
        fill(step3, R.id.want_fg_step_anonymous_phone, "13912345678");
        fill(step3, R.id.want_fg_step_anonymous_name, "Tom");
        assertEquals("请填写真实姓名", submitRefusal(step3));
        fill(step3, R.id.want_fg_step_anonymous_name, "王小明");
        fill(step3, R.id.want_fg_step_one_title_et, "路");
        assertEquals("至少两个字描述标题", submitRefusal(step3));
        fill(step3, R.id.want_fg_step_one_title_et, "道路积水");
        fill(step3, R.id.want_fg_step_one_content_et, "道路积水严重");
        assertEquals("请输入留言内容，字数不少于20个字", submitRefusal(step3));
        fill(step3, R.id.want_fg_step_one_content_et, "我家门口的道路每逢下雨就严重积水，车辆行人都无法通行，希望尽快疏通。");
        assertEquals("请输入验证码", submitRefusal(step3));
        fill(step3, R.id.want_fg_step_anonymous_verify_code, "000000");
        assertEquals("必须同意发布提问规则才可以进入下一步", submitRefusal(step3));

        // A code the server never issued is refused there; no success page follows.
        ((CheckBox) step3.findViewById(R.id.want_fg_step_one_agree_protocol_cb)).setChecked(true);
        Screens.forgetStarted(step3);
        step3.findViewById(R.id.want_fg_step_one_next_step_tv).performClick();
        idle();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(step3).peekNextStartedActivityForResult());
    }

    @Test
    public void stepTwoCachesTheListsUnderTheKeysItChecks() {
        WantMessageStepTwoActivity first = open("/message/step2?anim=1");
        RecyclerView sorts = first.findViewById(R.id.want_act_step_two_sort_rc);
        waitFor(() -> sorts.getAdapter().getItemCount() == 5);
        assertTrue(RxCacheProvider.containsKey("sort_list"));
        assertTrue(RxCacheProvider.containsKey("filed_list"));

        // With the lists cached, a second step 2 never shows the asset's four categories.
        WantMessageStepTwoActivity second = open("/message/step2?anim=1");
        RecyclerView again = second.findViewById(R.id.want_act_step_two_sort_rc);
        assertNotEquals(4, again.getAdapter().getItemCount());
    }

    static void score(Activity a, int id, int score) {
        SatisfiedView view = a.findViewById(id);
        RecyclerView tips = view.findViewById(2);
        tips.findViewHolderForAdapterPosition(score - 1).itemView.performClick();
        idle();
    }

    @Test
    public void theEvaluationAverageIsWeightedAndTwoOrLessClearsTheComment() {
        OrdinaryEvaluateActivity evaluation = open("/message/evaluate_act");
        EditText comment = evaluation.findViewById(R.id.ord_fg_evaluate_content);
        SatisfiedView result = evaluation.findViewById(R.id.ord_fg_evaluate_result);
        TextView verdict = (TextView) result.findViewById(1);

        comment.setText("还可以");
        score(evaluation, R.id.ord_fg_evaluate_degree, 5);
        score(evaluation, R.id.ord_fg_evaluate_attitude, 2);
        score(evaluation, R.id.ord_fg_evaluate_speed, 1);
        // 0.4 * 5 + 0.3 * 2 + 0.3 * 1 = 2.9
        assertEquals("基本满意", verdict.getText().toString());
        assertEquals("还可以", comment.getText().toString());

        score(evaluation, R.id.ord_fg_evaluate_degree, 2);
        score(evaluation, R.id.ord_fg_evaluate_attitude, 2);
        score(evaluation, R.id.ord_fg_evaluate_speed, 2);
        assertEquals("不满意", verdict.getText().toString());
        assertEquals("", comment.getText().toString());

        ShadowToast.reset();
        evaluation.findViewById(R.id.ord_fg_evaluate_submit).performClick();
        idle();
        assertEquals("请输入评价内容", toast());
        assertFalse(evaluation.isFinishing());
    }

    static BaseMsgResult result(String code) {
        BaseMsgResult r = new BaseMsgResult();
        r.setResult(new MsgResult(code));
        return r;
    }

    @Test
    public void resultCodesAreToldApart() {
        assertTrue(MsgResultUtils.isResultOK(result("0")));
        assertFalse(MsgResultUtils.isResultOK(result("T0013")));
        assertFalse(MsgResultUtils.isResultOK(new BaseMsgResult()));
        assertFalse(MsgResultUtils.isResultOK(null));

        assertTrue(MsgResultUtils.isTokenError(result("USR0001")));
        assertTrue(MsgResultUtils.isTokenError(result("USR0002")));
        assertFalse(MsgResultUtils.isTokenError(result("USR0005")));

        assertTrue(MsgResultUtils.getTargetSourceNotExist(result("T0018")));
        assertEquals("该条留言已经被禁止，暂时无法查看", toast());
        assertFalse(MsgResultUtils.getTargetSourceNotExist(result("0")));

        assertTrue(MsgResultUtils.otherErrorCode(result("T0013")));
        assertEquals("验证码错误", toast());
        ShadowToast.reset();
        assertFalse(MsgResultUtils.otherErrorCode(result("XYZ")));
        assertNull(ShadowToast.getLatestToast());
    }
}
