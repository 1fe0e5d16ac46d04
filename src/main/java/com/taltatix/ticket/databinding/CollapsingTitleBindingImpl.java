/*
 * Binds a collapsing-header screen layout to the view fields of BaseTicketCollapsingBinding. A
 * static table maps each layout ID to a slot in the array that mapBindings builds. The private
 * constructor casts those slots into the base fields and then marks the binding dirty. The layout
 * declares no data variables, so executeBindings only clears the dirty flag, and
 * hasPendingBindings reports whether that flag is still set.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.ticket.TicketResourceIds;

public class CollapsingTitleBindingImpl extends BaseTicketCollapsingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (every bit set), but the constructor's invalidateAll call replaces it with 0x1
     * before any pass runs. Any nonzero value means a binding pass is still owed.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(TicketResourceIds.titleLayout, 1);
        sViewsWithIds.put(TicketResourceIds.coordinator, 2);
        sViewsWithIds.put(TicketResourceIds.appBar, 3);
        sViewsWithIds.put(TicketResourceIds.collapsingToolbar, 4);
        sViewsWithIds.put(TicketResourceIds.headlineText, 5);
        sViewsWithIds.put(TicketResourceIds.firstLabel, 6);
        sViewsWithIds.put(TicketResourceIds.firstValue, 7);
        sViewsWithIds.put(TicketResourceIds.secondLabel, 8);
        sViewsWithIds.put(TicketResourceIds.secondValue, 9);
        sViewsWithIds.put(TicketResourceIds.thirdLabel, 10);
        sViewsWithIds.put(TicketResourceIds.thirdValue, 11);
        sViewsWithIds.put(TicketResourceIds.fourthLabel, 12);
        sViewsWithIds.put(TicketResourceIds.fourthValue, 13);
        sViewsWithIds.put(TicketResourceIds.fifthText, 14);
        sViewsWithIds.put(TicketResourceIds.sixthText, 15);
        sViewsWithIds.put(TicketResourceIds.fragmentContainer, 16);
    }

    public CollapsingTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Builds the slot array in one walk of the view tree. The size 17 must cover the highest
        // index in sViewsWithIds (16), or the casts in the private constructor would read past the
        // end.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view,
                17, sIncludes, sViewsWithIds));
    }

    private CollapsingTitleBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The base constructor takes the views in its own parameter order, so the slot numbers
        // here are not sequential. For example, bindings[3] is the AppBarLayout but is passed
        // first. localFieldCount is 0 because no observable field is tracked.
        super(bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[3],
                (CommTitleLayout) bindings[1],
                (CoordinatorLayout) bindings[2],
                (FrameLayout) bindings[16],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[12],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[15],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (CollapsingToolbarLayout) bindings[4]);
        this.mRootLayout = ((LinearLayout) bindings[0]);//root
        // Clears the marker tag that mapBindings used to find the root, so the tag is free for
        // other code.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so that it can be fetched from the view later.
        this.setRootTag(root);
        // Must come after every field is set, because requestRebind may later call executeBindings
        // on this fully built object.
        this.invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // Only the flag is reset, since there are no expressions to evaluate. Holding the lock
        // keeps this from racing with invalidateAll on another thread.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables. requestRebind then schedules
            // an executeBindings pass, which sets the flag back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ever ask for a rebind.
        return false;
    }

}
