// Stand-in for PictureSelector's RemindDialog (com.luck.picture.lib.dialog): a message with one button.
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RemindDialog extends Dialog {
    private final TextView contentView;
    private final TextView buttonView;
    private View.OnClickListener listener;

    protected RemindDialog(Context context, String content) {
        super(context);
        // The dialog is built in code with 16dp padding, instead of inflating the library's own
        // layout resource.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        contentView = new TextView(context);
        contentView.setText(content);
        contentView.setGravity(Gravity.CENTER);
        buttonView = new TextView(context);
        buttonView.setText(android.R.string.ok);
        buttonView.setGravity(Gravity.CENTER);
        buttonView.setPadding(0, pad, 0, 0);
        buttonView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        });
        root.addView(contentView);
        root.addView(buttonView);
        setContentView(root);
    }

    public static RemindDialog buildDialog(Context context, String content) {
        return new RemindDialog(context, content);
    }

    public void setButtonText(String text) {
        buttonView.setText(text);
    }

    public void setButtonTextColor(int color) {
        buttonView.setTextColor(color);
    }

    public void setContentTextColor(int color) {
        contentView.setTextColor(color);
    }

    public void setOnDialogClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
