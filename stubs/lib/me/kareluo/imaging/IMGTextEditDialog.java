// Stand-in for Imaging's IMGTextEditDialog (me.kareluo.imaging): enter a sticker text and hand it to the callback.
package me.kareluo.imaging;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import me.kareluo.imaging.core.IMGText;

public class IMGTextEditDialog extends Dialog implements View.OnClickListener {

    public interface Callback {
        void onText(IMGText text);
    }

    private final Callback mCallback;
    private final EditText mEditText;
    /**
     * Stays white because this stub offers no colour choice, while the library's dialog lets the
     * user pick the text colour.
     */
    private int mColor = Color.WHITE;

    public IMGTextEditDialog(Context context, Callback callback) {
        super(context);
        mCallback = callback;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        mEditText = new EditText(context);
        Button done = new Button(context);
        done.setText(android.R.string.ok);
        done.setOnClickListener(this);
        root.addView(mEditText);
        root.addView(done);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        String text = mEditText.getText().toString();
        if (!text.isEmpty() && mCallback != null) {
            mCallback.onText(new IMGText(text, mColor));
        }
        mEditText.setText("");
        dismiss();
    }
}
