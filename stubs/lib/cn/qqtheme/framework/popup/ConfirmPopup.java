// Stand-in for AndroidPicker's popup base (cn.qqtheme.framework.popup): a bottom dialog with a cancel / title / submit bar over the picker's view.
package cn.qqtheme.framework.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ConfirmPopup {
    protected final Activity activity;
    protected final Dialog dialog;
    protected final TextView cancelView, titleView, submitView;

    public ConfirmPopup(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelView = text(android.R.string.cancel, Color.GRAY);
        titleView = text(0, Color.BLACK);
        submitView = text(android.R.string.ok, Color.BLACK);
        cancelView.setOnClickListener(v -> dialog.dismiss());
        submitView.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
    }

    private TextView text(int res, int color) {
        TextView view = new TextView(activity);
        if (res != 0) view.setText(res);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 20, 30, 20);
        return view;
    }

    /** The picker's wheels, below the bar. */
    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public Window getWindow() { return dialog.getWindow(); }
    public void setAnimationStyle(int style) { getWindow().setWindowAnimations(style); }
    public void setGravity(int gravity) { getWindow().setGravity(gravity); }
    public void setCanceledOnTouchOutside(boolean cancel) { dialog.setCanceledOnTouchOutside(cancel); }
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) { dialog.setOnDismissListener(listener); }
    public void setTitleText(CharSequence text) { titleView.setText(text); }
    public void setCancelText(int res) { cancelView.setText(res); }
    public void setSubmitText(int res) { submitView.setText(res); }
    public void setCancelTextColor(int color) { cancelView.setTextColor(color); }
    public void setTitleTextColor(int color) { titleView.setTextColor(color); }
    public void setSubmitTextColor(int color) { submitView.setTextColor(color); }

    public void show() {
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(makeCenterView());
        dialog.setContentView(root);
        // Only the size is set, so the dialog opens where the platform places it unless setGravity
        // is called, whereas the library's popups open at the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
