/*
 * Shows short or long toasts that use a custom layout. The resource-id overloads resolve the
 * string and hand it to the text overloads. Those drop null or empty messages and build the toast
 * through makeText before showing it.
 */
package com.ixvatro.commonsdk.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatro.commonsdk.R;

/**
 * @description: toast show
 */
public class ToastUtils {

    private static final String TAG="ToastUtils";

    public static void showShort(Context context, int resId) {
        String message = "";
        try {
            message = context.getResources().getString(resId);
        } catch (Exception e) {
            // If the id cannot be resolved, a toast still appears showing the tag and the
            // exception message.
            message = TAG + ": " + e.getMessage();
        }
        showShort(context, message);
    }

    public static void showShort(Context context, String message) {
        if ((context == null) || (message == null) || message.equals("")
                || message.length() == 0)
            return;
        Toast toast = makeText(context, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showLong(Context context, int resId) {
        String message = "";
        try {
            message = context.getResources().getString(resId);
        } catch (Exception e) {
            message = TAG + ": " + e.getMessage();
        }
        showLong(context, message);
    }

    public static void showLong(Context context, String message) {
        if ((context == null) || (message == null) || message.equals("")
                || message.length() == 0)
            return;
        Toast toast = makeText(context, message, Toast.LENGTH_LONG);
        toast.show();
    }

    public static Toast makeText(Context context, CharSequence text,
                                 int duration) {
        // Builds the toast but does not show it. The layout is inflated without a parent, the text
        // goes into its message view, and that view replaces the default toast look.
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //加载布局文件
        View view = inflater.inflate(R.layout.layout_custom_toast, null);
        //初始化布局控件
        TextView message = (TextView) view.findViewById(R.id.message);
        //为控件设置属性
        message.setText(text);
        toast.setDuration(duration);
        toast.setView(view);
        return toast;
    }

}
