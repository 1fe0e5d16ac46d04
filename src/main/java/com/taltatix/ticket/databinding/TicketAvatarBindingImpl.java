/*
 * Binds an avatar layout holding an image, three NiceImageView avatars, a FrameLayout container
 * and a footer LinearLayout, and passes them to the base binding. Unlike the plain form bindings,
 * its binding pass does real work: when the single dirty bit is set, it calls setViewMargins on
 * the footer with 8 and a parsed color. The constructor's invalidateAll sets that bit, so this
 * call runs on the first pass and again after each later invalidateAll.
 */
package com.taltatix.ticket.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.helper.ViewUtilsKt;
import com.taltatix.ticket.TicketResourceIds;
import com.pelmeza.basecore.NiceImageView;

public class TicketAvatarBindingImpl extends AvatarBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes =  null;
    private static final SparseIntArray sViewsWithIds;

    // view ids mapped to their position in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(TicketResourceIds.flContainer, 2);
        sViewsWithIds.put(TicketResourceIds.ivAvatar1, 3);

        sViewsWithIds.put(TicketResourceIds.ivAvatar2, 4);

        sViewsWithIds.put(TicketResourceIds.ivImage, 5);

        sViewsWithIds.put(TicketResourceIds.ivAvatar3, 6);
    }
    // views
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TicketAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the footer at 1 and the five ids from the table at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TicketAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (NiceImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (NiceImageView) bindings[6]
            , (NiceImageView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Slot 1 has no entry in the id table, so mapBindings finds the footer by its tag; the tag
        // is cleared here once the view is held.
        this.footerLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. An invalidateAll that arrives
        // during the pass then sets the bit again for a later pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is ever set. After invalidateAll the flags are 0x1, and 0x1 & 0x1 is
        // non-zero, so the margins are applied; a second pass with no new invalidation finds 0 and
        // skips the call.
        if ((dirtyFlags & 0x1L) != 0) {

                // The color string is parsed on every pass that reaches this line rather than
                // being stored.
                ViewUtilsKt.setViewMargins(this.footerLayout, 8, Color.parseColor("#F7F7F7"));
        }
    }
}
