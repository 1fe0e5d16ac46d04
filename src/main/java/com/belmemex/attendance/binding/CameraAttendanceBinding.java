/*
 * Binds a camera screen layout of ten view slots to the fields of PhotoCameraBinding. The public
 * constructor has mapBindings walk the view tree into an array indexed by slot. The private
 * constructor then casts each slot to its base field, clears the matched tags and requests a first
 * binding pass. mDirtyFlags is the only state the methods share, and it is read and written under
 * the instance lock. invalidateAll sets bit 1, and executeBindings consumes that bit by enabling
 * toolbarLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.otaliastudios.cameraview.CameraView;
import com.belmemex.attendance.AttendanceIds;
import app.ui.helper.ViewUtilsKt;

public class CameraAttendanceBinding extends PhotoCameraBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view ID to its index in the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Nullable
    private final FrameLayout frameRoot;
    /**
     * Starts at -1 so that every bit counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers here must match the array indexes cast in the private constructor; for
        // example, cameraView lands in slot 2 and is cast to CameraView.
        sViewsWithIds.put(AttendanceIds.cameraView, 2);
        sViewsWithIds.put(AttendanceIds.photoView, 3);
        sViewsWithIds.put(AttendanceIds.clPreview, 4);
        sViewsWithIds.put(AttendanceIds.ivBack, 5);
        sViewsWithIds.put(AttendanceIds.ivSwitch, 6);
        sViewsWithIds.put(AttendanceIds.ivClose, 7);
        sViewsWithIds.put(AttendanceIds.tvCameraTip, 8);
        sViewsWithIds.put(AttendanceIds.ivTakePhoto, 9);
    }

    public CameraAttendanceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must exceed the highest slot, 9. Slots 0 and 1 have no ID entry, so
        // mapBindings finds them from the views' binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and resetting under the lock means an invalidateAll that arrives
            // mid-pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes from invalidateAll, and it is also set in the initial -1.
        if ((dirtyFlags & 1L) != 0L) {
            ViewUtilsKt.setViewEnabled(toolbarLayout, true);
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
        // No observable fields are tracked, since the super call passes 0, so no change ever
        // triggers a rebind.
        return false;
    }

    private CameraAttendanceBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; slot 1, the
        // toolbar LinearLayout, goes in third.
        super(bindingComponent, root, 0, (PhotoView) bindings[3], (ConstraintLayout) bindings[4], (LinearLayout) bindings[1], (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[7], (TextView) bindings[8], (CameraView) bindings[2]);
        // Clearing the tags that mapBindings matched keeps these views from being taken as binding
        // roots again.
        this.toolbarLayout.setTag((Object) null);
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag((Object) null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first pass.
        invalidateAll();
    }
}
