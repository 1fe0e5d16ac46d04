// Stand-in for panelSwitchHelper's PanelView (com.effective.android.panel.view.panel): a panel whose trigger view is
// named by the layout attribute app:panel_triggerView.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private int triggerViewId = View.NO_ID;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            triggerViewId = attrs.getAttributeResourceValue(RES_AUTO, "panel_triggerView", View.NO_ID);
        }
    }

    public void setTriggerViewId(int triggerViewId) {
        this.triggerViewId = triggerViewId;
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
