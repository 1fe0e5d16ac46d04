/*
 * Binds the survey section of a rental house detail. setDetail stores the detail response, sets
 * dirty bit 0x1 and requests a rebind; executeBindings turns the detail into two strings for
 * textFirst and textSecond. Bit 0x2 is the full-refresh bit from invalidateAll. The 0x3 mask
 * accepts either bit, so both texts are always written together.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

public class RentalHouseSurveyBinding extends RentalHouseDetailBinding4 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes=null;

  private static final SparseIntArray sViewsWithIds=new SparseIntArray();

  static  {
    sViewsWithIds.put(R.id.surveyLayout,3);
    sViewsWithIds.put(R.id.text_first,4);
    sViewsWithIds.put(R.id.text_second,5);
  }

  @SuppressWarnings("UnusedDeclaration")
  private long mDirtyFlags=-1;

  @Nullable
  private final ConstraintLayout rootLayout;

  public RentalHouseSurveyBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void setDetail(com.belmemex.wnyg.entity.response.RentalHouseDetailResponse detail) {
    this.detail = detail;
    synchronized(this) {
      // Example: calling setDetail after the first bind leaves the flags at 0x1, which passes the
      // 0x3 check and rewrites both texts.
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding get the property id passed here before the rebind is scheduled.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  private RentalHouseSurveyBinding(DataBindingComponent bindingComponent, View root,
      Object[]bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the marker tags mapBindings used to find textFirst and textSecond, the two views
    // executeBindings writes to.
    this.textFirst.setTag(null);
    this.textSecond.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 alone still passes the 0x3 mask, so the pass right after construction fills both texts
      // even when no detail has been set.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then clearing under the lock keeps a setDetail that arrives mid-bind from being
    // lost; its bit is seen on the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        com.belmemex.wnyg.entity.response.RentalHouseDetailResponse detail = this.detail;
        // Stays 0 when detail is null, so textSecond then shows "0次".
        int detailTraceNum = 0;
        java.lang.String detailSurveyAgentTitleJavaLangStringJavaLangStringSpace = null;
        java.lang.String textSecond2TraceNum = null;
        java.lang.String detailSurveyCreatedAt = null;
        java.lang.String detailSurveyAgentTitle = null;

        // Example: agent title "T", created-at "S" and a trace count of 3 give textFirst "T|S" and
        // textSecond "3次".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null detail the title and created-at strings stay null, and concatenation
                // writes them as null around the separator.
                if (detail != null) {
                    // read detail.surveyAgentTitle
                    detailSurveyAgentTitle = detail.getSurveyAgentTitle();
                    // read detail.surveyCreatedAt
                    detailSurveyCreatedAt = detail.getSurveyCreatedAt();
                    // read detail.traceNum
                    detailTraceNum = detail.getTraceNum();
                }


                // read detail.surveyAgentTitle + "|"
                detailSurveyAgentTitleJavaLangStringJavaLangStringSpace = (detailSurveyAgentTitle) + ("|");
            // read detail.traceNum + "次"
            textSecond2TraceNum = detailTraceNum + "次";
            // read (detailSurveyAgentTitle + "|") + (detailSurveyCreatedAt)
            detailSurveyAgentTitle = (detailSurveyAgentTitleJavaLangStringJavaLangStringSpace) + (detailSurveyCreatedAt);
        }
        // Uses the same 0x3 mask as the computation, so the texts are written only when they were
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textFirst, detailSurveyAgentTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecond, textSecond2TraceNum);
        }
  }
}
