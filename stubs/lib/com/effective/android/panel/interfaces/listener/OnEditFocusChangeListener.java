// Stand-in for panelSwitchHelper's OnEditFocusChangeListener (com.effective.android.panel.interfaces.listener).
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
