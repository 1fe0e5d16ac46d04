/*
 * Fills ProfileFormBinding from a layout of eleven slots: the root LinearLayout in slot 0 and ten
 * views with IDs in slots 1 to 10. The public constructor collects the views with mapBindings. The
 * private one casts them, forwards them by position, clears the root tag and requests a first
 * pass. There are no binding expressions, so the dirty flag only marks whether that pass has run
 * yet.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.NiceImageView;
import com.belmemex.attendance.AttendanceIds;

public class ProfileFormDetailBinding extends ProfileFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers must stay in step with the indexes cast in the private constructor.
        sViewsWithIds.put(AttendanceIds.tvProfileSubtitle, 1);
        sViewsWithIds.put(AttendanceIds.tvTitle, 2);
        sViewsWithIds.put(AttendanceIds.ivClose, 3);
        sViewsWithIds.put(AttendanceIds.flContainer, 4);
        sViewsWithIds.put(AttendanceIds.ivAvatar, 5);
        sViewsWithIds.put(AttendanceIds.ivIcon, 6);
        sViewsWithIds.put(AttendanceIds.tvLabel, 7);
        sViewsWithIds.put(AttendanceIds.etInput, 8);
        sViewsWithIds.put(AttendanceIds.tvSubtitle, 9);
        sViewsWithIds.put(AttendanceIds.tvValue, 10);
    }

    public ProfileFormDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root in 0 and IDs up to slot 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields exist.
        return false;
    }

    private ProfileFormDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Pairing is by position: slot 1 (tvProfileSubtitle) becomes mTvLocationAddress, slot 2
        // (tvTitle) becomes mTvPhotoTitle, slot 3 (ivClose) becomes del, slot 9 (tvSubtitle)
        // becomes mTvRemarkTitle and slot 7 (tvLabel) becomes mTvRemarkCount.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (NiceImageView) bindings[5], (AppCompatEditText) bindings[8], (FrameLayout) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        invalidateAll();
    }
}
