/*
 * Binds a check-task detail screen that has no data variable. The constructor resolves forty-three
 * slots and passes them to the base class, and executeBindings only makes rightTopBtn1 and
 * rightTopBtn2 clickable. A single dirty bit, set by invalidateAll, is the only trigger, so that
 * work runs on the first bind and again after each later invalidateAll. No other view is written
 * here.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.extension.ViewExtKtKt;

public class CheckTaskDetailBinding extends BaseCheckTaskDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 42 are resolved through this id table; slots 0 to 2 are not listed and are found
     * through the layout's binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeView, 3);
        sViewsWithIds.put(R.id.subTitleView, 4);
        sViewsWithIds.put(R.id.titleLayout, 5);
        sViewsWithIds.put(R.id.hyjTitleView, 6);
        sViewsWithIds.put(R.id.hyjView, 7);
        sViewsWithIds.put(R.id.dateView, 8);
        sViewsWithIds.put(R.id.yghpTitleView, 9);
        sViewsWithIds.put(R.id.yghpView, 10);
        sViewsWithIds.put(R.id.storeSelectHpTitleView, 11);
        sViewsWithIds.put(R.id.storeSelectHpView, 12);
        sViewsWithIds.put(R.id.bgjeTitleView, 13);
        sViewsWithIds.put(R.id.bgjeView, 14);
        sViewsWithIds.put(R.id.ftwjeTitleView, 15);
        sViewsWithIds.put(R.id.ftwjeView, 16);
        sViewsWithIds.put(R.id.dghjTitleView, 17);
        sViewsWithIds.put(R.id.dghjView, 18);
        sViewsWithIds.put(R.id.bjdghjTitleView, 19);
        sViewsWithIds.put(R.id.bjdghjView, 20);
        sViewsWithIds.put(R.id.wbhjTitleView, 21);
        sViewsWithIds.put(R.id.wbhjView, 22);
        sViewsWithIds.put(R.id.wg1wTitleView, 23);
        sViewsWithIds.put(R.id.wg1wView, 24);
        sViewsWithIds.put(R.id.lgpjTitleView, 25);
        sViewsWithIds.put(R.id.lgpjView, 26);
        sViewsWithIds.put(R.id.jrclqsTitleView, 27);
        sViewsWithIds.put(R.id.jrclqsView, 28);
        sViewsWithIds.put(R.id.agyfphTitleView, 29);
        sViewsWithIds.put(R.id.agyfphView, 30);
        sViewsWithIds.put(R.id.dtdbTitleView, 31);
        sViewsWithIds.put(R.id.dtdbView, 32);
        sViewsWithIds.put(R.id.scasqkTitleView, 33);
        sViewsWithIds.put(R.id.scasqkView, 34);
        sViewsWithIds.put(R.id.sgxcphTitleView, 35);
        sViewsWithIds.put(R.id.sgxcphView, 36);
        sViewsWithIds.put(R.id.itemRequestRv, 37);
        sViewsWithIds.put(R.id.hpRv, 38);
        sViewsWithIds.put(R.id.waitHandleLayout, 39);
        sViewsWithIds.put(R.id.sds, 40);
        sViewsWithIds.put(R.id.tp1, 41);
        sViewsWithIds.put(R.id.line, 42);
    }

    private final ConstraintLayout mboundView0;

    public CheckTaskDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 43 covers slots 0 to 42, that is the tagged slots plus every slot listed in
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private CheckTaskDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the base class in its own parameter order, not slot order; for example slot
        // 41 comes first and slot 3 last, so reordering these casts would hand views to the wrong
        // fields or fail a cast, as Group, Guideline, TextView and LinearLayout are mixed.
        super(bindingComponent, root, 0
            , (Group) bindings[41]
            , (ConstraintLayout) bindings[34]
            , (CommTitleLayout) bindings[5]
            , (View) bindings[38]
            , (Guideline) bindings[6]
            , (Guideline) bindings[20]
            , (Guideline) bindings[35]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[36]
            , (TextView) bindings[30]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[39]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[37]
            , (TextView) bindings[29]
            , (TextView) bindings[33]
            , (TextView) bindings[31]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[40]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared only after the base constructor has stored the views, on the root and
        // on both buttons.
        this.mboundView0.setTag(null);
        this.rightTopBtn1.setTag(null);
        this.rightTopBtn2.setTag(null);
        setRootTag(root);
        // Queues the first bind, which makes the buttons clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This class defines only bit 0x1, so invalidateAll is the only way to schedule the
            // clickable setup again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value makes this true until the constructor's invalidateAll
            // narrows the flags to 0x1, and then until the first pass clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is ever observed and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that arrives during the
            // pass sets the bit again and triggers another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x1, so the first pass always enters here; a later pass
        // with no new invalidation finds 0 and leaves the buttons as they are.
        if ((dirtyFlags & 0x1L) != 0) {

                // The value is fixed at true, so nothing in this binding ever makes the buttons
                // non-clickable.
                ViewExtKtKt.setViewClickable(this.rightTopBtn1, true);
                ViewExtKtKt.setViewClickable(this.rightTopBtn2, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
