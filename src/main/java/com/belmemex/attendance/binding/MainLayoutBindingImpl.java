/*
 * Concrete binding for the main screen. The static table gives each view ID a slot in the 28-entry
 * array that mapBindings fills, and the private constructor passes those slots to
 * MainLayoutBinding in parameter order. Construction ends in invalidateAll, so the first
 * executeBindings calls setViewEnabled on mClErrorInfo with true. onFieldChange returns false and
 * no other method sets a flag, so later passes do nothing until invalidateAll is called again.
 */
package com.belmemex.attendance.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.taltatix.baseui.widget.KQUserPortraitWidget;
import com.pelmeza.basecore.widget.DDScanView;

public class MainLayoutBindingImpl extends MainLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 have no entry here, so mapBindings fills them from views that carry binding
     * tags rather than IDs. The 26 IDs take slots 2 to 27.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_title_layout, 2);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_body, 3);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_portrait, 4);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_hint, 5);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_name, 6);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_subtitle, 7);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_title, 8);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_info, 9);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_position, 10);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_status, 11);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_record_list, 12);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_tip, 13);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_time, 14);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_scan_view, 15);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_date, 16);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.container_layout, 17);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.label_text, 18);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_action, 19);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_department, 20);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_footer, 21);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_content, 22);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_scan_image, 23);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_address, 24);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_remark, 25);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_avatar, 26);
        sparseIntArray.put(com.belmemex.attendance.AttendanceIds.main_camera_container, 27);
        sViewsWithIds = sparseIntArray;
    }

    /**
     * Starts at -1L, so every bit reads dirty before the constructor's invalidateAll sets it to
     * 1L.
     */
    private long mDirtyFlags = -1L;

    public MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 28 is one more than the highest slot (27) in sViewsWithIds; a new slot beyond
        // 27 needs this count raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private MainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by index. For example, slot 17 (container_layout) becomes mLLBottomTip, 18
        // (label_text) becomes countText and 13 (main_tip) becomes mTvTodayFree.
        super(bindingComponent, root, 0, (View) bindings[22], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[3], (CommTitleLayout) bindings[2], (DrawerLayout) bindings[0], (FrameLayout) bindings[27], (ImageView) bindings[26], (ImageView) bindings[23], (KQUserPortraitWidget) bindings[4], (LinearLayout) bindings[9], (LinearLayout) bindings[19], (LinearLayout) bindings[17], (RecyclerView) bindings[12], (DDScanView) bindings[15], (TextView) bindings[6], (TextView) bindings[20], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[18], (TextView) bindings[5], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[7]);
        // Both tag-mapped views have their binding tags cleared once mapping has read them, then
        // setRootTag attaches this binding to the root.
        mClErrorInfo.setTag((Object) null);
        drawerLayout.setTag((Object) null);
        setRootTag(root);
        // Marks the flags dirty and requests a rebind, so the setViewEnabled call in
        // executeBindings runs without any caller triggering it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the next executeBindings clears the flags, and
            // again after each invalidateAll.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false reports that no field change needs a rebind; this binding has zero local
        // fields.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives during
        // the view work below therefore sets a fresh flag and causes another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: right after invalidateAll, dirtyFlags is 1 and 1 & 0x1 is 1, so the call runs.
        // On a second pass the flags are 0 and it is skipped.
        if ((dirtyFlags & 0x1L) != 0) {
            app.ui.helper.ViewUtilsKt.setViewEnabled(mClErrorInfo, true);
        }
    }
}
