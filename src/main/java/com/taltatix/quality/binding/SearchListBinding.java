/*
 * Holds a LinearLayout, three RecyclerViews, a TextView and an AppCompatEditText of one layout.
 * The constructor forwards the binding arguments to ViewDataBinding and stores each view in the
 * same-named field.
 */
package com.taltatix.quality.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchListBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView mRvSelect;

  public final RecyclerView mRvList;

  public final RecyclerView mRvSearchMembers;

  public final TextView submitText;

  public final AppCompatEditText searchInput;

  /**
   * The three RecyclerView parameters share a type, so only their position tells them apart;
   * SearchListBindingImpl's argument order decides which list each field holds.
   */
  protected SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView mRvSelect, RecyclerView mRvList, RecyclerView mRvSearchMembers,
      TextView submitText, AppCompatEditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mRvSelect = mRvSelect;
    this.mRvList = mRvList;
    this.mRvSearchMembers = mRvSearchMembers;
    this.submitText = submitText;
    this.searchInput = searchInput;
  }
}
