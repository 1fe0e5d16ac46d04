/*
 * Binds the rental house detail screen to a HouseSourceViewModel. executeBindings reads the view
 * model's detail LiveData and pushes the current RentalHouseDetailResponse into six child
 * bindings: five included section layouts plus emptyState. The title bar and the section layouts
 * are included layouts, and invalidation, lifecycle and pending-binding calls are forwarded to the
 * contained ones. State is shared through the mDirtyFlags bit set. setViewModel, the LiveData
 * observer and invalidateAll each set a bit, and executeBindings takes and clears the bits under
 * the object lock before deciding what to rebind. A lifecycle owner has to be set for the LiveData
 * observation to deliver updates.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmeza.baseui.binding.ToolbarBinding;
import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;
import com.belmemex.wnyg.main.service.rental.housesource.HouseSourceViewModel;

public class ActivityRentalHouseDetailBinding extends RentalListBinding {
  /**
   * Describes the 16-slot bindings array. The root (slot 0) includes the title bar into slot 4,
   * and the LinearLayout in slot 1 includes six section layouts into slots 5 to 10, in the listed
   * order.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"include_login_titlebar"}, new int[] {4}, new int[] {R.layout.include_login_titlebar});
    sIncludes.setIncludes(1, new String[] {"item_rental_house_detail_primary_info_provider", "item_rental_house_detail_base_info_provider", "item_rental_house_detail_deal_provider", "item_rental_house_detail_other_provider", "item_rental_house_detail_community_info_provider", "item_rental_house_detail_business_manager_provider"}, new int[] {5, 6, 7, 8, 9, 10}, new int[] {R.layout.item_rental_house_detail_primary_info_provider, R.layout.item_rental_house_detail_base_info_provider, R.layout.item_rental_house_detail_deal_provider, R.layout.item_rental_house_detail_other_provider, R.layout.item_rental_house_detail_community_info_provider, R.layout.item_rental_house_detail_business_manager_provider});
    // Views that have ids but no binding expressions take slots 11 to 15, and the constructor
    // casts those slots to the types the base class expects.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296591, 11);
    sViewsWithIds.put(R.id.line, 12);
    sViewsWithIds.put(2131298693, 13);
    sViewsWithIds.put(2131296657, 14);
    sViewsWithIds.put(2131296548, 15);
  }
  // views
  private final ToolbarBinding loginTitleBar;
  private final LinearLayout mboundView0;
  private final LinearLayout mboundView1;
  /**
   * Slots 2 and 3 are not listed in sIncludes, so these two are created with bind on the raw view
   * and are not registered as contained bindings.
   */
  private final BannerListBinding mboundView2;
  private final RentalHouseDetailBinding3 mboundView3;
  private final RentalHouseDetailBinding7 mboundView4;
  private final RentalHouseDetailBinding8 mboundView5;
  private final FlexboxItemBinding mboundView6;
  private final RentalHouseDetailBinding5 mboundView61;
  private final RentalHouseDetailBinding4 mboundView7;

  /**
   * Called when the observed LiveData (local field 0) reports a change. fieldId 0 is a
   * whole-object change and marks bit 0x1, so the next executeBindings re-reads the detail value.
   * Any other field id returns false and requests no rebind.
   */
  private boolean onRentalHouseDataChanged(MutableLiveData<RentalHouseDetailResponse> RentalHouseData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Marks bit 0x2 for a whole-object change of the binding tracked as local field 1, and returns
   * false for any other field id.
   */
  private boolean onPrimaryInfoChanged(RentalHouseDetailBinding PrimaryInfo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRentalHouseDataChanged((MutableLiveData<RentalHouseDetailResponse>) object, fieldId);
      case 1 :
        return onPrimaryInfoChanged((RentalHouseDetailBinding) object, fieldId);
    }
    return false;
  }
  public ActivityRentalHouseDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated view tree once and fills a 16-element array using sIncludes
    // and sViewsWithIds; the private constructor then reads fixed slots from it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityRentalHouseDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable local fields, matching the two cases in onFieldChange. The
    // remaining arguments are positional and must follow the base constructor's order.
    super(bindingComponent, root, 2
        , (TextView) bindings[15]
        , (View) bindings[11]
        , (TextView) bindings[14]
        , (View) bindings[12]
        , (RentalHouseDetailBinding) bindings[5]
        , (RecyclerView) bindings[13]
        );
    this.loginTitleBar = (ToolbarBinding) bindings[4];
    setContainedBinding(this.loginTitleBar);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tags that mapBindings used to find these views are cleared once the views are
    // captured.
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = bindings[2] != null ? BannerListBinding.bind((View) bindings[2]) : null;
    this.mboundView3 = (RentalHouseDetailBinding3) bindings[6];
    setContainedBinding(this.mboundView3);
    this.mboundView4 = (RentalHouseDetailBinding7) bindings[7];
    setContainedBinding(this.mboundView4);
    this.mboundView5 = (RentalHouseDetailBinding8) bindings[8];
    setContainedBinding(this.mboundView5);
    this.mboundView6 = bindings[3] != null ? FlexboxItemBinding.bind((View) bindings[3]) : null;
    this.mboundView61 = (RentalHouseDetailBinding5) bindings[9];
    setContainedBinding(this.mboundView61);
    this.mboundView7 = (RentalHouseDetailBinding4) bindings[10];
    setContainedBinding(this.mboundView7);
    setContainedBinding(this.emptyState);
    setRootTag(root);
    // invalidateAll sets bit 0x8, which lies inside the 0xd mask, so the first pass reads whatever
    // the view model holds at that time.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing replaces any pending bits, which is enough because 0x8 alone
        // passes the 0xd test in executeBindings.
        mDirtyFlags = 0x8L;
    }
    this.loginTitleBar.invalidateAll();
    this.emptyState.invalidateAll();
    this.mboundView3.invalidateAll();
    this.mboundView4.invalidateAll();
    this.mboundView5.invalidateAll();
    this.mboundView61.invalidateAll();
    this.mboundView7.invalidateAll();
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.loginTitleBar.hasPendingBindings()) {
        return true;
    }
    if (this.emptyState.hasPendingBindings()) {
        return true;
    }
    if (this.mboundView3.hasPendingBindings()) {
        return true;
    }
    if (this.mboundView4.hasPendingBindings()) {
        return true;
    }
    if (this.mboundView5.hasPendingBindings()) {
        return true;
    }
    if (this.mboundView61.hasPendingBindings()) {
        return true;
    }
    if (this.mboundView7.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwarded to every contained child so each observes LiveData under the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.loginTitleBar.setLifecycleOwner(lifecycleOwner);
    this.emptyState.setLifecycleOwner(lifecycleOwner);
    this.mboundView3.setLifecycleOwner(lifecycleOwner);
    this.mboundView4.setLifecycleOwner(lifecycleOwner);
    this.mboundView5.setLifecycleOwner(lifecycleOwner);
    this.mboundView61.setLifecycleOwner(lifecycleOwner);
    this.mboundView7.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void setViewModel(HouseSourceViewModel viewModel) {
    // Example: with no bits set, this leaves 0x4, and 0x4 & 0xd = 0x4 is non-zero. So replacing
    // the view model re-registers the LiveData and re-reads its value on the next pass.
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits inside the lock means a change that arrives during binding
      // sets a new bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HouseSourceViewModel viewModel = this.viewModel;
    RentalHouseDetailResponse viewModelRentalHouseDataGetValue = null;

    // flags 0x1 (rentalHouseData), 0x4 (viewModel) and 0x8 (all)
    if ((dirtyFlags & 0xdL) != 0) {
      LiveData viewModelRentalHouseData = null;
      if (viewModel != null) {
        // read viewModel.rentalHouseData
        viewModelRentalHouseData = viewModel.getDetailLiveData();
      }
      // Registering local field 0 on each pass moves the observer from an old view model's
      // LiveData to the new one. A null viewModel passes null, which drops the observation.
      updateLiveDataRegistration(0, viewModelRentalHouseData);
      if (viewModelRentalHouseData != null) {
        // read viewModel.rentalHouseData.getValue()
        viewModelRentalHouseDataGetValue = (RentalHouseDetailResponse) viewModelRentalHouseData.getValue();
      }
    }
    // Every section, including emptyState, receives the same response object. When the view model
    // or its current value is null, they all receive null.
    if ((dirtyFlags & 0xdL) != 0) {
      this.mboundView3.setRentalHouse(viewModelRentalHouseDataGetValue);
      this.mboundView4.setDetail(viewModelRentalHouseDataGetValue);
      this.mboundView5.setDetail(viewModelRentalHouseDataGetValue);
      this.mboundView61.setHouse(viewModelRentalHouseDataGetValue);
      this.mboundView7.setDetail(viewModelRentalHouseDataGetValue);
      this.emptyState.setDetail(viewModelRentalHouseDataGetValue);
    }
    // Children run their pending bindings right after receiving the new data, so the whole screen
    // updates in one pass.
    executeBindingsOn(this.loginTitleBar);
    executeBindingsOn(this.emptyState);
    executeBindingsOn(this.mboundView3);
    executeBindingsOn(this.mboundView4);
    executeBindingsOn(this.mboundView5);
    executeBindingsOn(this.mboundView61);
    executeBindingsOn(this.mboundView7);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): rentalHouseData
        flag 1 (0x2L): primaryInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
