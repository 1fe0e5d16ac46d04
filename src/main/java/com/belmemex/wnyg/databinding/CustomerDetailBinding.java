/*
 * Shows a customer's detail record. setCustomer supplies a view model; executeBindings reads its
 * customerDetail LiveData, observes it, and copies about two dozen string fields plus a trace
 * count and an id line into text views. A toolbar layout included at slot 25 is bound as a child,
 * so invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to it.
 * Three dirty bits feed one mask: 0x1 when the observed LiveData changes, 0x2 when a new view
 * model is set, and 0x4 on full invalidation. LiveData updates reach the views only once a
 * lifecycle owner has been set.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.BR;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.CustomerDetailResponse;
import com.belmemex.wnyg.main.service.rental.customer.CustomerViewModel;

public class CustomerDetailBinding extends RentalCustomerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included toolbar layout sits under the root (slot 0) and fills slot 25; the
        // IncludedLayouts table is sized for all 45 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(0,
            new String[] {"include_login_titlebar"},
            new int[] {25},
            new int[] {R.layout.include_login_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slots 26 to 44 are located by numeric resource id; slots 1 to 24 come from binding tags
        // in the layout.
        sViewsWithIds.put(2131296966, 26);
        sViewsWithIds.put(2131299282, 27);
        sViewsWithIds.put(2131299189, 28);
        sViewsWithIds.put(2131296635, 29);
        sViewsWithIds.put(2131299190, 30);
        sViewsWithIds.put(2131299281, 31);
        sViewsWithIds.put(2131299191, 32);
        sViewsWithIds.put(2131296512, 33);
        sViewsWithIds.put(2131299168, 34);
        sViewsWithIds.put(2131299259, 35);
        sViewsWithIds.put(2131299234, 36);
        sViewsWithIds.put(2131299280, 37);
        sViewsWithIds.put(2131297068, 38);
        sViewsWithIds.put(2131297069, 39);
        sViewsWithIds.put(2131298866, 40);
        sViewsWithIds.put(2131296350, 41);
        sViewsWithIds.put(2131298558, 42);
        sViewsWithIds.put(2131296657, 43);
        sViewsWithIds.put(2131296548, 44);
    }

    private final ToolbarBinding mboundView25;

    private final LinearLayout mboundView0;

    public CustomerDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private CustomerDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the customer-detail LiveData; the
        // view arguments follow the base class's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[41]
            , (TextView) bindings[7]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (ImageView) bindings[33]
            , (TextView) bindings[20]
            , (TextView) bindings[44]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (ImageView) bindings[29]
            , (TextView) bindings[43]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[39]
            , (TextView) bindings[21]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[42]
            , (TextView) bindings[6]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[40]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[34]
            , (TextView) bindings[23]
            , (TextView) bindings[2]
            , (View) bindings[28]
            , (View) bindings[30]
            , (View) bindings[32]
            , (TextView) bindings[22]
            , (TextView) bindings[36]
            , (TextView) bindings[35]
            , (TextView) bindings[15]
            , (TextView) bindings[37]
            , (ImageView) bindings[31]
            , (ImageView) bindings[27]
        );
        // The binding tags were needed only to find these views, so each tag-located view has its
        // tag cleared here.
        this.tvSecond.setTag(null);
        this.tvFourteenth.setTag(null);
        this.tvStatus.setTag(null);
        this.tvRemark.setTag(null);
        this.valueText.setTag(null);
        this.tvThird.setTag(null);
        this.titleText.setTag(null);
        this.tvFifth.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvNinth.setTag(null);
        this.tvTime.setTag(null);
        // mapBindings already created the child binding for the include; setContainedBinding links
        // it to this binding as its parent.
        this.mboundView25 = (ToolbarBinding) bindings[25];
        setContainedBinding(this.mboundView25);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvEighth.setTag(null);
        this.tvEighteenth.setTag(null);
        this.tvEleventh.setTag(null);
        this.tvFourth.setTag(null);
        this.subtitleText.setTag(null);
        this.tvSeventh.setTag(null);
        this.tvName.setTag(null);
        this.tvFirst.setTag(null);
        this.tvFifteenth.setTag(null);
        this.tvThirteenth.setTag(null);
        this.tvTenth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Besides setting 0x4, invalidation is pushed into the toolbar, so both bindings
            // rebind in full.
            mDirtyFlags = 0x4L;
        }
        mboundView25.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work for this binding too.
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCustomer(@Nullable CustomerViewModel Customer) {
        // A null view model is accepted; the next pass then registers no LiveData and binds the
        // default values.
        this.mCustomer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The toolbar gets the same owner as this binding; without an owner, changes to the
        // customer-detail LiveData would not be observed, so they would not trigger a rebind.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the customer-detail LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomer((MutableLiveData<CustomerDetailResponse>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomer(MutableLiveData<CustomerDetailResponse> Customer, int fieldId) {
        // Only a whole-value change (BR._all) raises flag 0x1, and returning true makes the
        // framework request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass uses the same one even if
        // setCustomer runs in the meantime.
        CustomerViewModel customer = mCustomer;
        String archsqureString = null;
        String tag = null;
        String businessesString = null;
        String comeFrom = null;
        String decoration = null;
        String description = null;
        String directionString = null;
        String districtString = null;
        String floor = null;
        String hallString = null;
        String clientLevel = null;
        String name = null;
        String priceString = null;
        String pt = null;
        String structureString = null;
        String clientStatus = null;
        String age = null;
        String toilet = null;
        String traceNumText = null;
        String archTypeString = null;
        String purpose = null;
        String uuidText = null;
        String payWayString = null;
        String wy = null;

        // Any of the three bits reruns the read; for example a LiveData update gives 0x1 & 0x7 =
        // 1, so the current value is read again from the same LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<CustomerDetailResponse> customerDetail = null;
            if (customer != null) {
                customerDetail = customer.getCustomerDetail();
            }
            // Registration runs on every pass, so a new view model's LiveData replaces the one
            // being observed, and a null view model removes the observation.
            updateLiveDataRegistration(0, customerDetail);
            CustomerDetailResponse detail = null;
            if (customerDetail != null) {
                // getValue can be null before the LiveData is first set; then every string stays
                // null and traceNum stays 0.
                detail = customerDetail.getValue();
            }
            String uuid = null;
            int traceNum = 0;
            if (detail != null) {
                clientLevel = detail.getClientLevel();
                floor = detail.getFloor();
                purpose = detail.getPurpose();
                directionString = detail.getDirectionString();
                decoration = detail.getDecoration();
                archsqureString = detail.getArchsqureString();
                businessesString = detail.getBusinessesString();
                age = detail.getAge();
                traceNum = detail.getTraceNum();
                toilet = detail.getToilet();
                payWayString = detail.getPayWayString();
                structureString = detail.getStructureString();
                clientStatus = detail.getClientStatus();
                name = detail.getName();
                uuid = detail.getUuid();
                wy = detail.getWy();
                archTypeString = detail.getArchTypeString();
                comeFrom = detail.getComeFrom();
                priceString = detail.getPriceString();
                description = detail.getDescription();
                pt = detail.getPt();
                hallString = detail.getHallString();
                tag = detail.getTag();
                districtString = detail.getDistrictString();
            }
            // The count becomes text with a fixed suffix; for example traceNum 3 gives "3"
            // followed by that suffix, and with no detail it gives 0.
            traceNumText = traceNum + "\u6b21";
            // The id line is a fixed label followed by the uuid.
            uuidText = "\u5ba2\u6e90\u7f16\u53f7\uff1a" + uuid;
        }
        // The same mask as the read step, so values are pushed only right after they are
        // recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            // Each field is paired with one fixed view here, for example archsqureString with
            // tvSecond and decoration with valueText, so a layout change must keep this pairing in
            // step.
            TextViewBindingAdapter.setText(this.tvSecond, archsqureString);
            TextViewBindingAdapter.setText(this.tvFourteenth, tag);
            TextViewBindingAdapter.setText(this.tvStatus, businessesString);
            TextViewBindingAdapter.setText(this.tvRemark, comeFrom);
            TextViewBindingAdapter.setText(this.valueText, decoration);
            TextViewBindingAdapter.setText(this.tvThird, description);
            TextViewBindingAdapter.setText(this.titleText, directionString);
            TextViewBindingAdapter.setText(this.tvFifth, districtString);
            TextViewBindingAdapter.setText(this.tvLabel3, floor);
            TextViewBindingAdapter.setText(this.tvNinth, hallString);
            TextViewBindingAdapter.setText(this.tvTime, clientLevel);
            TextViewBindingAdapter.setText(this.tvAddress, name);
            TextViewBindingAdapter.setText(this.tvLabel2, priceString);
            TextViewBindingAdapter.setText(this.tvEighth, pt);
            TextViewBindingAdapter.setText(this.tvEighteenth, structureString);
            TextViewBindingAdapter.setText(this.tvEleventh, clientStatus);
            TextViewBindingAdapter.setText(this.tvFourth, age);
            TextViewBindingAdapter.setText(this.subtitleText, toilet);
            TextViewBindingAdapter.setText(this.tvSeventh, traceNumText);
            TextViewBindingAdapter.setText(this.tvName, archTypeString);
            TextViewBindingAdapter.setText(this.tvFirst, purpose);
            TextViewBindingAdapter.setText(this.tvFifteenth, uuidText);
            TextViewBindingAdapter.setText(this.tvThirteenth, payWayString);
            TextViewBindingAdapter.setText(this.tvTenth, wy);
        }
        // This runs outside the mask check, so the toolbar applies its own pending changes on
        // every pass of this binding.
        executeBindingsOn(mboundView25);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer detail data
        flag 1 (0x2L): Customer
        flag 2 (0x4L): null
    flag mapping end*/
}
