/*
 * Concrete binding for a page whose LinearLayout root holds seventeen views mapped by id, plus one
 * included title-bar layout with its own binding. The constructor maps all nineteen slots,
 * registers the nested ToolbarBinding as contained, tags the root and schedules a rebind. Pending
 * state, invalidation, the lifecycle owner and execution are each forwarded to the title bar, so
 * the two bindings update together.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.pelmeza.baseui.binding.ToolbarBinding;

public class MinePageBinding extends ProfileSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are nineteen slots: 0 for the root, 1 for the included layout, and 2 to 18 for
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // One include named include_login_titlebar sits under the root in slot 0 and is bound into
        // slot 1 with the given layout resource id.
        sIncludes.setIncludes(0, new String[] {"include_login_titlebar"}, new int[] {1}, new int[] {2131493167});
    }
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        // Seventeen ids fill slots 2 to 18. Slot 1 has no id entry because the include above fills
        // it.
        sViewsWithIds.put(2131296885, 2);
        sViewsWithIds.put(2131296411, 3);
        sViewsWithIds.put(2131296541, 4);
        sViewsWithIds.put(2131296852, 5);
        sViewsWithIds.put(2131296573, 6);
        sViewsWithIds.put(2131298591, 7);
        sViewsWithIds.put(2131298540, 8);
        sViewsWithIds.put(2131296799, 9);
        sViewsWithIds.put(2131297804, 10);
        sViewsWithIds.put(2131296711, 11);
        sViewsWithIds.put(2131296999, 12);
        sViewsWithIds.put(2131299195, 13);
        sViewsWithIds.put(2131296886, 14);
        sViewsWithIds.put(2131299196, 15);
        sViewsWithIds.put(2131298652, 16);
        sViewsWithIds.put(2131297798, 17);
        sViewsWithIds.put(2131297123, 18);
    }
    // views
    private final ToolbarBinding titleBar;
    private final LinearLayout root;

    public MinePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 19 matches the IncludedLayouts size and covers slots 0 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MinePageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 18 go to the superclass in an order unrelated to the slot numbers. Slot 1 is
        // skipped here because it holds the nested binding, not a view.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.taltatix.baseui.widget.SettingRelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.titleBar = (com.pelmeza.baseui.binding.ToolbarBinding) bindings[1];
        // Registering the title bar as a contained binding makes its rebind requests go through
        // this binding.
        setContainedBinding(titleBar);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * It starts at -1, with every bit set, so a pending update is reported until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This is checked after this binding's own flag and outside the lock. Even when this
        // binding is clean, a pending title-bar update keeps the answer true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Invalidating the title bar as well means a full rebind refreshes the included layout,
        // not only this one.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so any LiveData it observes follows this page's
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding writes no view itself. Its only work on each update is running the title
        // bar's pending bindings, after its own flag is cleared.
        ViewDataBinding.executeBindingsOn(titleBar);
    }
}
