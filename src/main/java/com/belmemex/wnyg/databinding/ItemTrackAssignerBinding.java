/*
 * Binds a TrackDetailResponse.Assigner to a row of five text views. setAssigner stores the value
 * and marks bit 0x1. executeBindings reads the assigner's category, commission, ratio, org name
 * and agent name, turns the two numbers into text and sets all five texts. No observable fields
 * are tracked, so only setAssigner and invalidateAll cause a rebind.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;
import com.belmemex.wnyg.entity.response.TrackDetailResponse;

public class ItemTrackAssignerBinding extends TrackDetailBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 6 is the only view with an id but no binding expression; slots 1 to 5 are the bound
    // text views and slot 0 is the root.
    sViewsWithIds.put(R.id.status_text, 6);
  }

  // views
  private final LinearLayout mboundView0;

  public ItemTrackAssignerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemTrackAssignerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six TextViews are passed positionally, so the order must match the base constructor; any
    // permutation would still compile.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.levelText.setTag(null);
    this.nameText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.seeHouseTimeText.setTag(null);
    this.statusText.setTag(null);
    this.comeFromText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 lies in the 0x3 mask, so the first pass runs even before setAssigner is called,
        // writing null texts, "0.0" and "0.0%".
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setAssigner(TrackDetailResponse.Assigner assigner) {
    this.mAssigner = assigner;
    synchronized(this) {
      // Bit 0x1 is inside the same 0x3 mask, so any new assigner recomputes all five texts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String assignerCategory = null;
    double assignerCommission = 0.0;
    java.lang.String assignerCommissionJavaLangString = null;
    double assignerRatio = 0.0;
    java.lang.String assignerRatioJavaLangString = null;
    java.lang.String assignerOrgName = null;
    java.lang.String assignerAgentName = null;
    TrackDetailResponse.Assigner assigner = this.mAssigner;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null assigner the reads are skipped: the three strings stay null and both
                // numbers stay 0.0.
                if (assigner != null) {
                    // read assigner.category
                    assignerCategory = assigner.getCategory();
                    // read assigner.commission
                    assignerCommission = assigner.getCommission();
                    // read assigner.ratio
                    assignerRatio = assigner.getRatio();
                    // read assigner.orgName
                    assignerOrgName = assigner.getOrgName();
                    // read assigner.agentName
                    assignerAgentName = assigner.getAgentName();
                }


                // read ("") + (assigner.commission)
                assignerCommissionJavaLangString = "" + assignerCommission;


                // read (assigner.ratio) + ("%")
                assignerRatioJavaLangString = assignerRatio + "%";
    }
    // Example: commission 12.5 and ratio 30.0 produce "12.5" and "30.0%". Java's double-to-string
    // conversion always keeps a decimal part, so a whole commission of 20 shows as "20.0".
    if ((dirtyFlags & 0x3L) != 0) {

      // View names don't follow content: levelText gets orgName, nameText gets category,
      // seeHouseTimeText gets commission, statusText gets agentName and comeFromText gets ratio.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, assignerOrgName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, assignerCategory);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seeHouseTimeText, assignerCommissionJavaLangString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, assignerAgentName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comeFromText, assignerRatioJavaLangString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): assigner
        flag 1 (0x2L): null
    flag mapping end*/
}
