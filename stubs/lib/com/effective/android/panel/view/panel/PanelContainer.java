// Stand-in for panelSwitchHelper's PanelContainer (com.effective.android.panel.view.panel): holds the panels, one shown at a time.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PanelContainer extends FrameLayout {

    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<IPanelView> getPanels() {
        List<IPanelView> panels = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IPanelView) panels.add((IPanelView) getChildAt(i));
        }
        return panels;
    }

    /** Shows only the given panel (none when null); the container is hidden when no panel shows. */
    public void showPanel(IPanelView panel) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == panel ? VISIBLE : GONE);
        }
        setVisibility(panel == null ? GONE : VISIBLE);
    }
}
