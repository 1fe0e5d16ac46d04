/*
 * Binds the views of an owner certification application detail screen through
 * ViewDataBinding.mapBindings rather than separate findViewById calls. A static table maps each
 * view id to an array slot. The public constructor has mapBindings walk the tree once and fill an
 * array by those slots, and the private constructor casts each slot to its field's type. There are
 * no variables, so the data-binding hooks do nothing and callers fill the views themselves.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.R;

/** Binds activity_owner_certification_apply_detail: the views OwnerCertificationApplyDetailActivity fills, found by id. */
public class OwnerCertificationApplyDetailBinding extends ViewDataBinding {

    /**
     * Shared by all instances, this table assigns slots 1 to 16, and slot 0 gets no id here. For
     * example, the view with id mTvApplyStatus lands in slot 11 and is read back as b[11].
     */
    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.mTvProjectName, 1);
        IDS.put(R.id.mTvCommunityName, 2);
        IDS.put(R.id.mTvHouseName, 3);
        IDS.put(R.id.mTvHouseSerialNumber, 4);
        IDS.put(R.id.mTvOwnerName, 5);
        IDS.put(R.id.mTvOwnerPhone, 6);
        IDS.put(R.id.mTvOwnerType, 7);
        IDS.put(R.id.mTvApplyUserName, 8);
        IDS.put(R.id.mTvApplyUserPhone, 9);
        IDS.put(R.id.mTvApplyDate, 10);
        IDS.put(R.id.mTvApplyStatus, 11);
        IDS.put(R.id.mTvApplyRemark, 12);
        IDS.put(R.id.mTvAuditRemark, 13);
        IDS.put(R.id.mAuditInfoGroup, 14);
        IDS.put(R.id.mLLOperator, 15);
        IDS.put(R.id.mRvPic, 16);
    }

    public final TextView mTvProjectName;
    public final TextView mTvCommunityName;
    public final TextView mTvHouseName;
    public final TextView mTvHouseSerialNumber;
    public final TextView mTvOwnerName;
    public final TextView mTvOwnerPhone;
    public final TextView mTvOwnerType;
    public final TextView mTvApplyUserName;
    public final TextView mTvApplyUserPhone;
    public final TextView mTvApplyDate;
    public final TextView mTvApplyStatus;
    public final TextView mTvApplyRemark;
    public final TextView mTvAuditRemark;
    public final LinearLayout mAuditInfoGroup;
    public final LinearLayout mLLOperator;
    public final RecyclerView mRvPic;

    public OwnerCertificationApplyDetailBinding(DataBindingComponent component, View root) {
        // 17 is one more than the highest slot in IDS, so slot 16, which holds mRvPic, is the last
        // array index.
        this(component, root, mapBindings(component, root, 17, null, IDS));
    }

    /**
     * Each cast must match the view class in the layout or ClassCastException is thrown here. An
     * id missing from the layout leaves its slot null, and the cast then stores null.
     */
    private OwnerCertificationApplyDetailBinding(DataBindingComponent component, View root, Object[] b) {
        super(component, root, 0);
        mTvProjectName = (TextView) b[1];
        mTvCommunityName = (TextView) b[2];
        mTvHouseName = (TextView) b[3];
        mTvHouseSerialNumber = (TextView) b[4];
        mTvOwnerName = (TextView) b[5];
        mTvOwnerPhone = (TextView) b[6];
        mTvOwnerType = (TextView) b[7];
        mTvApplyUserName = (TextView) b[8];
        mTvApplyUserPhone = (TextView) b[9];
        mTvApplyDate = (TextView) b[10];
        mTvApplyStatus = (TextView) b[11];
        mTvApplyRemark = (TextView) b[12];
        mTvAuditRemark = (TextView) b[13];
        mAuditInfoGroup = (LinearLayout) b[14];
        mLLOperator = (LinearLayout) b[15];
        mRvPic = (RecyclerView) b[16];
        // setRootTag tags the root with this binding, so the binding can be found again from the
        // root view.
        setRootTag(root);
    }

    /**
     * No expressions are bound, so invalidation and execution have nothing to do and nothing is
     * ever pending.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
