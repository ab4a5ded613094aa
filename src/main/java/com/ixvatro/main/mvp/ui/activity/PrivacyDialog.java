/*
 * Shows the startup privacy consent dialog and reports the user's choice to a caller-supplied
 * listener. The static show() checks a persisted flag that survives preference clearing: the
 * dialog appears only while that flag is still true, and otherwise onAgree fires at once. Inside
 * the dialog, the two bracketed titles in the description are coloured and made clickable so they
 * open the agreement route. The agree button clears the flag before dismissing. The dismiss
 * listener reports a refusal unless the agree button ran first.
 */
package com.ixvatro.main.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvatro.arms.utils.PreferenceNoClearUtils;
import com.ixvatro.main.R;
import com.ixvatro.router.RouterHelper;

/**
 * 开屏隐私弹窗
 */
public class PrivacyDialog extends Dialog {

    /**
     * Offset of the first 《 in the description: the greeting line plus its newline is 17 chars,
     * and 我们将通过 adds 5, giving 22. The privacy title 《隐私政策》 covers 22 to 28 (6 chars, end
     * exclusive). 和 sits at 28, and 《用户协议》 covers 29 to 35. Any edit to the text before or between
     * the titles means these offsets must be recomputed.
     */
    public static final int START_INDEX = 22;



    /**
     * Set only by the one-argument constructor, which is the one show() uses; the clickable spans
     * pass it to the router as the launching context.
     */
    private AppCompatActivity activity;

    private PrivacyListener listener;

    /**
     * Starts true so that any dismissal counts as a refusal in onDismiss; only the agree button
     * clears it.
     */
    private boolean isClickUnagree = true;

    public interface PrivacyListener {

        void onAgree();

        void onUnAgree();

    }

    /**
     * Chains to the themed constructor for the dialog style, then keeps the activity for routing
     * from the spans.
     */
    private PrivacyDialog(AppCompatActivity activity) {
        this(activity, R.style.PrivacyDialogStyle);
        this.activity = activity;
    }

    private PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private PrivacyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_privacy);
        TextView descView = findViewById(R.id.desc);
        TextView yesView = findViewById(R.id.yes);
        TextView noView = findViewById(R.id.no);

        SpannableString sp = new SpannableString("欢迎使用黑龙江省人民政府客户端！\n" +
                "我们将通过《隐私政策》和《用户协议》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的业界领先的安全技术。\n" +
                "如您同意，请点击下方同意按钮开始接受我们的服务。");

        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The user-agreement title opens the agreement route without extras.
                RouterHelper.open(activity,"/usercenter/agreement");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the default link underline; the blue colour comes from the separate
                // ForegroundColorSpan on the same range.
                ds.setUnderlineText(false);
            }
        };


        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Same route as the user agreement; the "type" extra set to "privacy" is what
                // distinguishes the privacy-policy page.
                bundle.putString("type", "privacy");
                RouterHelper.open(activity,"/usercenter/agreement",bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ForegroundColorSpan privacyColorSpan = new ForegroundColorSpan(Color.parseColor("#157FFF"));
        ForegroundColorSpan userAgreementCorlorSpan = new ForegroundColorSpan(Color.parseColor("#157FFF"));



        // The first range, 22 to 28, is the privacy title and the second, 29 to 35, is the
        // agreement title; the clickable spans below use the same ranges, so colour and click
        // target line up.
        sp.setSpan(privacyColorSpan,START_INDEX,START_INDEX+6, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(userAgreementCorlorSpan,START_INDEX+7,START_INDEX+13, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);


        sp.setSpan(privacyPolicySpan,START_INDEX,START_INDEX+6, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        sp.setSpan(userAgreementSpan,START_INDEX + 7,START_INDEX+13, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        descView.setText(sp);
        // The transparent highlight hides the tap flash on the links; LinkMovementMethod is what
        // makes ClickableSpan receive taps at all.
        descView.setHighlightColor(Color.TRANSPARENT);
        descView.setMovementMethod(LinkMovementMethod.getInstance());

        // With back and outside taps disabled, the dialog can only close through the two buttons
        // or a dismiss() from code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before dismiss(), because dismiss() triggers onDismiss,
                // which would otherwise report onUnAgree. Consent is saved first, so onAgree runs
                // after the dialog has closed and the flag has been persisted.
                isClickUnagree = false;
                setArgee(getContext());
                dismiss();
                if (listener != null) {
                    listener.onAgree();
                }

            }
        });
        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isClickUnagree = true;
                dismiss();
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // This runs on every dismissal; only a dismissal that did not come from the agree
                // button reaches onUnAgree.
                if (isClickUnagree) {
                    if (listener != null) {
                        listener.onUnAgree();
                    }
                }
            }
        });
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    private static boolean isShowPrivacy(Context context) {
        // Defaults to true, so a fresh install with no stored value shows the dialog.
        return PreferenceNoClearUtils.getBoolPreference("showPrivacy", true, context);
    }

    private static void setArgee(Context context) {
        // Writing false makes every later show() skip the dialog and call onAgree directly.
        PreferenceNoClearUtils.saveBoolPreference("showPrivacy", false, context);
    }

    public static void show(AppCompatActivity activity, PrivacyListener listener) {
        // Callers get onAgree in both branches: after the user taps agree, or synchronously when
        // consent was stored earlier. The startup code can therefore always continue from onAgree.
        if (isShowPrivacy(activity)) {
            PrivacyDialog dialog = new PrivacyDialog(activity);
            dialog.setListener(listener);
            dialog.show();
        } else {
            if (listener != null) {
                listener.onAgree();
            }
        }
    }
}
