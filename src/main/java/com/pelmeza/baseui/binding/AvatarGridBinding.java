package com.pelmeza.baseui.binding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;

import com.pelmeza.baseui.ResourceIds;

import app.ui.helper.ViewUtilsKt;

/**
 * The only binding here with an expression. mLLTakePicView has no entry in sViewsWithIds and is found
 * at slot 1 through its layout tag.
 */
public class AvatarGridBinding extends AvatarGridBaseBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ResourceIds.avatarFrame, 2);
        sViewsWithIds.put(ResourceIds.avatarMain, 3);
        sViewsWithIds.put(ResourceIds.avatarThird, 4);
        sViewsWithIds.put(ResourceIds.imageLeft, 5);
        sViewsWithIds.put(ResourceIds.imageRight, 6);
        sViewsWithIds.put(ResourceIds.leftPanel, 7);
        sViewsWithIds.put(ResourceIds.avatarFirst, 8);
        sViewsWithIds.put(ResourceIds.avatarSecond, 9);
        sViewsWithIds.put(ResourceIds.nameText, 10);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public AvatarGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, mLLTakePicView at 1, and the id-mapped views at 2 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags under the lock, then does the view work outside it. A
        // flag set during that work then triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, including the call in the constructor. This call
        // repeats only on a full invalidation.
        if ((dirtyFlags & 1L) != 0L) {
            // The color string is parsed on every pass. The arguments depend only on constants.
            ViewUtilsKt.setViewMargins(this.mLLTakePicView, 8, Color.parseColor("#F7F7F7"));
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private AvatarGridBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] objArr) {
        super(bindingComponent, root, 0, (ImageView) objArr[5], (ImageView) objArr[6], (NiceImageView) objArr[3], (FrameLayout) objArr[2], (NiceImageView) objArr[8], (NiceImageView) objArr[9], (NiceImageView) objArr[4], (LinearLayout) objArr[7], (LinearLayout) objArr[1], (TextView) objArr[10]);
        // mLLTakePicView is assigned by the superclass, so its tag can only be cleared after super
        // returns.
        this.mLLTakePicView.setTag(null);
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first pass reaches setViewMargins with mLLTakePicView and the root
        // already in place.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
