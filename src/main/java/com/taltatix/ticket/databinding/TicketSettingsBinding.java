/*
 * Holds final references to the twenty views of a ticket settings form: two edit fields, eleven
 * text views, three dividers, a list, a switch and two guidelines. A concrete subclass locates the
 * views and passes them to the protected constructor. That constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding and stores each view. Nothing here
 * reads or writes view content; callers use the fields directly.
 */
package com.taltatix.ticket.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

public abstract class TicketSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText mEtDealPersonTel;

  @NonNull
  public final AppCompatEditText mEtSendDesc;

  @NonNull
  public final TextView mTvSendImmediate;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final View dividerView2;

  @NonNull
  public final View dividerView3;

  @NonNull
  public final TextView mTvChooseProfessionLine;

  @NonNull
  public final TextView mTvChooseSubject;

  @NonNull
  public final TextView mTvDealPerson;

  @NonNull
  public final TextView mTvAddAssistantUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView fifthTextField;

  @NonNull
  public final TextView sixthTextField;

  @NonNull
  public final TextView seventhTextField;

  @NonNull
  public final TextView eighthTextField;

  @NonNull
  public final TextView ninthTextField;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * The parameter names are generic while the fields are not. keywordInput is stored as
   * mEtDealPersonTel, remarkInput as mEtSendDesc and titleText as mTvSendImmediate. firstTextField
   * through fourthTextField become mTvChooseProfessionLine, mTvChooseSubject, mTvDealPerson and
   * mTvAddAssistantUser. Callers must pass views in parameter order, since many neighbours share a
   * type and a swap would still compile.
   */
  protected TicketSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText keywordInput, AppCompatEditText remarkInput, TextView titleText,
      TextView subtitleText, View dividerView1, View dividerView2, View dividerView3,
      TextView firstTextField, TextView secondTextField, TextView thirdTextField,
      TextView fourthTextField, RecyclerView recyclerView, SwitchButton switchButton,
      TextView fifthTextField, TextView sixthTextField, TextView seventhTextField,
      TextView eighthTextField, TextView ninthTextField, Guideline guidelineStart,
      Guideline guidelineEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mEtDealPersonTel = keywordInput;
    this.mEtSendDesc = remarkInput;
    this.mTvSendImmediate = titleText;
    this.subtitleText = subtitleText;
    this.dividerView1 = dividerView1;
    this.dividerView2 = dividerView2;
    this.dividerView3 = dividerView3;
    this.mTvChooseProfessionLine = firstTextField;
    this.mTvChooseSubject = secondTextField;
    this.mTvDealPerson = thirdTextField;
    this.mTvAddAssistantUser = fourthTextField;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.fifthTextField = fifthTextField;
    this.sixthTextField = sixthTextField;
    this.seventhTextField = seventhTextField;
    this.eighthTextField = eighthTextField;
    this.ninthTextField = ninthTextField;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
  }
}
