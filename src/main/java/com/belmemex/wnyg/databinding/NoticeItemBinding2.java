/*
 * Concrete binding for one notice row: it takes a NoticeResponse variable and writes three of its
 * strings into the three text views. setNotice, or setVariable with id 3, stores the notice, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings reads the
 * title, content and creation time when either bit is set and pushes them to the views.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class NoticeItemBinding2 extends com.belmemex.wnyg.databinding.NoticeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 4 to 6 take these id-mapped views; slots 1 to 3 are the three text views, found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dot_layout, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.dot_img, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public NoticeItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, three tagged text views, and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoticeItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNotice(@Nullable com.belmemex.wnyg.entity.response.NoticeResponse Notice) {
        // Null is accepted and later clears all three texts, since the getters are then skipped.
        this.mNotice = Notice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // binding id of the notice variable
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 3 is ignored and reported as not set by returning false.
        if (3 == variableId) {
            setNotice((com.belmemex.wnyg.entity.response.NoticeResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setNotice arriving mid-pass sets new bits
        // and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.belmemex.wnyg.entity.response.NoticeResponse notice = mNotice;
        java.lang.String noticeTitle = null;
        java.lang.String noticeContent = null;
        java.lang.String noticeCreatedAt = null;

        // Mask 0x3 recomputes on either a new notice (0x1) or a full invalidation (0x2); for
        // example, flags of 0x2 from the constructor rebind with whatever notice is set, possibly
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (notice != null) {
                    noticeTitle = notice.getTitle();
                    noticeContent = notice.getContent();
                    noticeCreatedAt = notice.getCreatedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text view gets one of the three values; a null value passed through the adapter
            // leaves that view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, noticeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, noticeCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, noticeTitle);
        }
    }
}
