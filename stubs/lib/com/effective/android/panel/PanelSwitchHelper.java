// Stand-in for panelSwitchHelper (com.effective.android.panel): switches between the soft keyboard, one of the
// panels (opened by their trigger views) and neither, and tells the listeners.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.ContentScrollMeasurer;
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener;
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.content.RelativeContentContainer;
import com.effective.android.panel.view.panel.IPanelView;
import com.effective.android.panel.view.panel.PanelContainer;

import java.util.ArrayList;
import java.util.List;

public final class PanelSwitchHelper {
    private static final int STATE_NONE = 0;
    private static final int STATE_KEYBOARD = 1;
    private static final int STATE_PANEL = 2;

    private final Activity activity;
    private final List<OnEditFocusChangeListener> focusListeners;
    private final List<OnPanelChangeListener> panelListeners;
    private PanelContainer panelContainer;
    private EditText editText;
    private int state = STATE_NONE;
    private IPanelView currentPanel;

    private PanelSwitchHelper(Builder builder) {
        activity = builder.activity;
        focusListeners = builder.focusListeners;
        panelListeners = builder.panelListeners;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void attach(boolean showKeyboard) {
        View root = activity.findViewById(android.R.id.content);
        panelContainer = find(root, PanelContainer.class);
        RelativeContentContainer content = find(root, RelativeContentContainer.class);
        editText = content != null ? content.getInputActionImpl() : find(root, EditText.class);
        if (editText != null) {
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : focusListeners) l.onFocusChange(v, hasFocus);
                if (hasFocus) toKeyboardState();
            });
            editText.setOnClickListener(v -> toKeyboardState());
        }
        if (panelContainer != null) {
            for (IPanelView panel : panelContainer.getPanels()) {
                View trigger = activity.findViewById(panel.getBindingTriggerViewId());
                if (trigger != null) {
                    trigger.setOnClickListener(v -> {
                        if (state == STATE_PANEL && currentPanel == panel) {
                            toKeyboardState();
                        } else {
                            toPanelState(panel);
                        }
                    });
                }
            }
            panelContainer.showPanel(null);
        }
        if (showKeyboard) toKeyboardState();
    }

    private void setKeyboardShown(boolean shown) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (shown) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void toPanelState(IPanelView panel) {
        setKeyboardShown(false);
        IPanelView old = currentPanel;
        state = STATE_PANEL;
        currentPanel = panel;
        // Panels keep their own layout height here, while the library sizes the panel area to the
        // last measured keyboard height.
        panelContainer.showPanel(panel);
        for (OnPanelChangeListener l : panelListeners) l.onPanel(panel);
        View view = (View) panel;
        view.post(() -> {
            boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            int oldWidth = old instanceof View ? ((View) old).getWidth() : 0;
            int oldHeight = old instanceof View ? ((View) old).getHeight() : 0;
            for (OnPanelChangeListener l : panelListeners) {
                l.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, panelContainer.getWidth(), panelContainer.getHeight());
            }
        });
    }

    public void toKeyboardState() {
        if (panelContainer != null) panelContainer.showPanel(null);
        currentPanel = null;
        state = STATE_KEYBOARD;
        setKeyboardShown(true);
        for (OnPanelChangeListener l : panelListeners) l.onKeyboard();
    }

    public void resetState() {
        if (panelContainer != null) panelContainer.showPanel(null);
        setKeyboardShown(false);
        currentPanel = null;
        state = STATE_NONE;
        for (OnPanelChangeListener l : panelListeners) l.onNone();
    }

    /** Closes an open panel or the keyboard and says so; false when neither was open. */
    public boolean hookSystemBackByPanelSwitcher() {
        if (state == STATE_NONE) return false;
        resetState();
        return true;
    }

    public static final class Builder {
        private final Activity activity;
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        /**
         * Collected but never read here; the library uses these measurers to decide how far each
         * content view scrolls when the keyboard or a panel opens.
         */
        private final List<ContentScrollMeasurer> scrollMeasurers = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            focusListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelListeners.add(listener);
            return this;
        }

        public Builder addContentScrollMeasurer(ContentScrollMeasurer measurer) {
            scrollMeasurers.add(measurer);
            return this;
        }

        public PanelSwitchHelper build(boolean showKeyboard) {
            PanelSwitchHelper helper = new PanelSwitchHelper(this);
            helper.attach(showKeyboard);
            return helper;
        }
    }
}
