/*
 * Binds a RentalHouseDetailResponse.Assigner onto four text views of a layout rooted in a
 * LinearLayout. The public constructor asks ViewDataBinding.mapBindings for a seven-slot view
 * array, and the private constructor passes the views to AssignerInfoBinding, clears their tags
 * and calls invalidateAll. setAssigner and invalidateAll set bits in mDirtyFlags and request a
 * rebind. Later, executeBindings takes and clears the flags under the instance lock and writes the
 * category, the name, a prefixed org line and a date line into the views.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AssignerBinding extends AssignerInfoBinding {

    /**
     * sIncludes 用于include控件测绘，这里为null
     * sViewsWithIds 控件id
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings builds; only slots 5 and 6 are listed
     * here, and slots 0 to 4 are not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296411, 5);
        sViewsWithIds.put(2131298611, 6);
    }

    /**
     * mDirtyFlags,标识数据是否修改
     * Long类型，占64位
     */
    private long mDirtyFlags = -1L;

    /**
     * mboundView0，该界面的主View
     */
    private final android.widget.LinearLayout mboundView0;

    public AssignerBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the length of the bindings array, which holds slots 0 through 6 and so matches the
        // highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * 变量绑定函数
     */
    @Override
    public void setAssigner(com.belmemex.wnyg.entity.response.RentalHouseDetailResponse.Assigner assigner) {
        // The variable is stored before the flag is set, so a pass triggered by this flag reads
        // the new assigner.
        this.mAssigner = assigner;
        synchronized(this) {
            // Bit 0x1 marks a changed assigner; it is set under the same lock that executeBindings
            // uses to read and clear the flags, so a change made during a pass is kept for the
            // next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the property with id 3 changed; requestRebind
        // then schedules executeBindings rather than running it here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * 重写父类抽象方法，用于实现具体的数据绑定逻辑
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so any bit set after this point is
        // left for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mAssigner is read once into a local, so the whole pass works on one object even if
        // setAssigner runs at the same time.
        com.belmemex.wnyg.entity.response.RentalHouseDetailResponse.Assigner assigner = mAssigner;
        java.lang.String assignerDateTypeAssignerDateDateUtilsJavaLangString = null;
        java.lang.String assignerOrgJavaLangObject = null;
        java.lang.String assignerCategory = null;
        java.lang.String assignerDateDate = null;
        com.belmemex.wnyg.entity.response.RentalHouseDetailResponse.Assigner.Date assignerDate = null;
        java.lang.String assignerDateType = null;
        java.lang.String assignerOrg = null;
        java.lang.String assignerName = null;

        // Mask 0x3 covers the variable bit 0x1 and the invalidate-all bit 0x2, so either one
        // causes all four strings to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null assigner every field read stays null; the views then get null text,
                // except the two composed lines.
                if (assigner != null) {
                    // read assigner.category
                    assignerCategory = assigner.getCategory();
                    // read assigner.date
                    assignerDate = assigner.getDate();
                    // read assigner.org
                    assignerOrg = assigner.getOrg();
                    // read assigner.name
                    assignerName = assigner.getName();
                    // read assigner.dateType
                    assignerDateType = assigner.getDateType();
                }
                // date() is called only when a Date object exists; otherwise assignerDateDate
                // stays null.
                if (assignerDate != null) {
                    // read assigner.date.date()
                    assignerDateDate = assignerDate.date();
                }


                // read (\u6240\u5c5e\u95e8\u5e97\uff1a) + (assigner.org)
                assignerOrgJavaLangObject = "\u6240\u5c5e\u95e8\u5e97\uff1a" + assignerOrg;
                // read (assigner.dateType) + (\uff1a)
                assignerDateTypeAssignerDateDateUtilsJavaLangString = (assignerDateType) + ("\uff1a");

                // read (assigner.dateType) + (\uff1a) + (assigner.date.date())
                assignerDateTypeAssignerDateDateUtilsJavaLangString = (assignerDateTypeAssignerDateDateUtilsJavaLangString) + (assignerDateDate);
        }
        // The same mask as above, so the views are written only in passes where the strings were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // firstTextView gets the category, secondTextView the name, thirdTextView the org line
            // and fourthTextView the date line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, assignerCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, assignerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, assignerOrgJavaLangObject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, assignerDateTypeAssignerDateDateUtilsJavaLangString);
        }
    }

    /**
     * hasPendingBindings用于标识是否还存在等待执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass, and again after setAssigner or
            // invalidateAll until the next pass.
            return mDirtyFlags != 0;
        }
    }

    /**
     * 重新绑定变量
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flags; 0x2 alone is enough because the binding pass
            // tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (the local field count is 0), so no field
        // callback ever marks it dirty.
        return false;
    }

    private AssignerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, and the views follow the superclass constructor's order, not
        // slot order: bindings[5] is the circle image, slots 2, 1, 3 and 4 are text views, and
        // slot 6 is an image.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.firstTextView.setTag(null);
        // Slot 0 is the root LinearLayout; the superclass does not take it, so it is kept here and
        // its tag is cleared like the other bound views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        // 标记根视图并请求首次绑定
        super.setRootTag(root);
        invalidateAll();
    }
}
