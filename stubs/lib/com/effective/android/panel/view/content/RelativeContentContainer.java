// Stand-in for panelSwitchHelper's RelativeContentContainer (com.effective.android.panel.view.content): the content
// above the panels; app:edit_view names its input field.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

public class RelativeContentContainer extends RelativeLayout {
    private int editViewId = View.NO_ID;

    public RelativeContentContainer(Context context) {
        super(context);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            editViewId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "edit_view", View.NO_ID);
        }
    }

    public EditText getInputActionImpl() {
        View view = editViewId == View.NO_ID ? null : findViewById(editViewId);
        return view instanceof EditText ? (EditText) view : null;
    }
}
