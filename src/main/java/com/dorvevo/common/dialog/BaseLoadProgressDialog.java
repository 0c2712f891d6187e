/*
 * Builds a wait dialog in code: a spinner sits beside the message text, and the dialog cannot be
 * cancelled by back or by an outside touch. dismiss is overridden so it can be called from any
 * thread. On the main looper it dismisses at once. On any other thread it posts the real dismissal
 * to the main thread.
 */
package com.dorvevo.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal "please wait" dialog with a spinner and a message; it may be dismissed from any thread.
 */
public class BaseLoadProgressDialog extends Dialog {

    public BaseLoadProgressDialog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // This is 24dp converted to pixels, so at density 2.0 it gives 48px. The same value pads
        // the whole box and separates the spinner from the text.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        setContentView(content);
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.dismiss();
        } else {
            new Handler(Looper.getMainLooper()).post(super::dismiss);
        }
    }
}
