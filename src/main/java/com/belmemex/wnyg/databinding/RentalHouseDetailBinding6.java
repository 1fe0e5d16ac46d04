/*
 * Binds a RentalHouseDetailResponse to a ConstraintLayout row. The address goes to titleText, the
 * community name to addressText, and the unit price with a per-square-metre suffix to areaText.
 * setHouse sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock, reads the house once and writes all three texts when either bit is set. The
 * ImageView and the view under tv_price receive no data here.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.RentalHouseDetailResponse;

public class RentalHouseDetailBinding6 extends RentalHouseDetailBinding5 {
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Defaults to 0, so a null house still yields a price string.
    int houseCommunityUnitPrice = 0;
    RentalHouseDetailResponse house = mHouse;
    String housePriceText = null;
    String houseCommunityName = null;
    String houseAddress = null;

    // The 0x3 mask matches a setHouse (0x1), an invalidateAll (0x2) or both. With flags 0x2 alone,
    // 0x2 & 0x3 = 0x2, so construction triggers a full bind.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null house the two strings stay null and the price stays 0, giving "0元/㎡". With a
        // unit price of 12000 the text is "12000元/㎡".
        if (house != null) {
          // read house.communityUnitPrice
          houseCommunityUnitPrice = house.getCommunityUnitPrice();
          // read house.communityName
          houseCommunityName = house.getCommunityName();
          // read house.address
          houseAddress = house.getAddress();
        }


        // read (house.communityUnitPrice) + ("元/㎡")
        housePriceText = (houseCommunityUnitPrice) + ("元/㎡");
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Field names and data differ here: titleText shows the address and addressText shows the
      // community name.
      TextViewBindingAdapter.setText(this.titleText, houseAddress);
      TextViewBindingAdapter.setText(this.addressText, houseCommunityName);
      TextViewBindingAdapter.setText(this.areaText, housePriceText);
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
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Pending rebind flags; -1 marks everything dirty.
  private long mDirtyFlags = -1;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  // Maps view ids to their slot in the bindings array.
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
      // Only slots 4 to 6 have ids; mapBindings fills slots 1 to 3 from the views' binding tags
      // instead.
      viewsWithIds.put(R.id.tv_area, 4);
      viewsWithIds.put(R.id.img_house, 5);
      viewsWithIds.put(R.id.tv_price, 6);
    }

  private final ConstraintLayout rootLayout;

  public RentalHouseDetailBinding6(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private RentalHouseDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots feed the superclass in its parameter order, starting with the ImageView from slot
    // 5. The five TextViews are interchangeable to the compiler, so a reorder compiles but swaps
    // fields.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The three data-bound text views have their layout tags cleared along with the root.
    this.titleText.setTag(null);
    this.addressText.setTag(null);
    this.areaText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setHouse(RentalHouseDetailResponse House) {
    // Stored before the flag is set, so the requested pass reads this house. Passing null empties
    // the address and community-name texts and shows a price of 0.
    this.mHouse = House;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

}
