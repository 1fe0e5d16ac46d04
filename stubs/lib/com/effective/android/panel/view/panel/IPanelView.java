// Stand-in for panelSwitchHelper's IPanelView (com.effective.android.panel.view.panel): a panel opened by a trigger view.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();
}
