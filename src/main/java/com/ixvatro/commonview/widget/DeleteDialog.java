/*
 * Shows a platform confirm dialog whose cancel button just closes it and whose delete button calls
 * the caller's listener.
 */
package com.ixvatro.commonview.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.ixvatro.commonview.R;

/**
 * Asks before deleting; the listener runs only on confirm and gets a null view.
 */
public class DeleteDialog {

    public static void show(Activity activity, final View.OnClickListener onConfirm) {
        // For a missing or finishing activity no dialog appears and onConfirm is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.comv_delete_message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.comv_delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (onConfirm != null) {
                            // There is no clicked view to pass, so onConfirm must not use its
                            // argument.
                            onConfirm.onClick(null);
                        }
                    }
                })
                .show();
    }
}
