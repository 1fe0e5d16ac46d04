/*
 * Fills FormSettingBinding's view fields from a nine-slot array built by mapBindings: slots 1 to 8
 * come from the id table and slot 0 becomes container. The private constructor passes those slots
 * to the superclass in its parameter order. It then clears the container's tag, tags the root with
 * this binding and requests a first rebind, which has nothing to set.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The input dialogs' form: every view is found by its id; there are no variables to bind. */
public class FormSettingBindingImpl extends FormSettingBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.settingTilte, 1);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.tip, 2);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.itemSetting, 3);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.check, 4);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.divider, 5);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.tips, 6);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.divider2, 7);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.settingValue, 8);
    }

    public FormSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FormSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers. For
        // example, slot 4 (check) goes first and slot 1 (settingTilte) sixth, so editing either
        // side means re-matching both.
        super(bindingComponent, root, 0
            , (com.taltatix.baseui.widget.CheckInputReasonWithCountLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; no dirty state is kept, so hasPendingBindings still reports
        // false.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
