/*
 * A dialog asking the user to update, created only through the static show method, which stores
 * the force flag, title, message and listener in fields and then shows it. The fields are read
 * once, in onCreate via init, so setter calls made after the first show do not change what is
 * displayed. Both buttons dismiss the dialog before calling back into the listener.
 */
package com.ixvatro.mine.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatro.arms.utils.DeviceParameter;
import com.ixvatro.mine.R;

public class UpdateDialog extends Dialog {

    /**
     * Empty defaults are shown if a setter is never called before the dialog is created.
     */
    private String message = "";
    private String titleStr = "";
    private boolean isForceUpdate;
    private UpdateListener listener;

    private UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private UpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Every dialog made through show uses this constructor, which applies the UpdateDialogStyle
     * theme.
     */
    private UpdateDialog(Context context) {
        this(context, R.style.UpdateDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_update);
        TextView title = findViewById(R.id.title);
        TextView desc = findViewById(R.id.desc);
        TextView yes = findViewById(R.id.yes);
        TextView no = findViewById(R.id.no);
        View line = findViewById(R.id.line);
        title.setText(titleStr);
        desc.setText(message);
        // Forced mode leaves the update button as the only way out: cancel and its divider are
        // hidden, back and outside touches are ignored, and the lone button is set to 157dp
        // converted to pixels.
        if(isForceUpdate){
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            no.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams=yes.getLayoutParams();
            layoutParams.width= DeviceParameter.dip2px(getContext(),157f);
        }else {
            setCancelable(true);
            // Outside touches are ignored in both modes, so an optional update closes only through
            // back or the cancel button.
            setCanceledOnTouchOutside(false);
            no.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closing when the listener starts an
                // update or navigates away.
                dismiss();
                if (listener != null) {
                    listener.onClickUpdate();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClickCancel();
                }
            }
        });
    }

    public void setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This overloads Dialog's setTitle with a String parameter and only stores the text for the
     * custom title view, which init fills.
     */
    public void setTitle(String title) {
        this.titleStr = title;
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * The single entry point for callers, since every constructor is private.
     */
    public static void show(Context context, boolean isForceUpdate, String title, String message, UpdateListener listener) {
        UpdateDialog updateDialog = new UpdateDialog(context);
        updateDialog.setForceUpdate(isForceUpdate);
        updateDialog.setMessage(message);
        updateDialog.setTitle(title);
        updateDialog.setListener(listener);
        updateDialog.show();
    }

    public interface UpdateListener {
        void onClickUpdate();

        void onClickCancel();
    }

}
