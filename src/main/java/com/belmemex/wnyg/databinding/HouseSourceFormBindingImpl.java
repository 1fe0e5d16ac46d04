/*
 * Keeps a house-source form and an AddHouseSourceViewModel in step in both directions.
 * executeBindings copies the community name, owner name, mobile and relation from the param
 * LiveData's current value into four text views. It also shows the keyword text, with its dashes
 * removed, in emptyText. Text watchers, installed only when flag 0x10 is set, send edits back into
 * that same param object through four InverseBindingListeners. Setters and LiveData callbacks only
 * set bits in mDirtyFlags under the instance lock and ask for a rebind, and executeBindings then
 * refreshes the views those bits cover. The included title bar binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belmemex.wnyg.entity.request.AddHouseSourceParam;
import com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel;

public class HouseSourceFormBindingImpl extends HouseSourceBinding  {

    /**
     * Describes one included layout: slot 0, the root, includes the title bar layout, and its
     * binding lands at index 6 of the 22-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_login_titlebar"},
            new int[] {6},
            new int[] {com.belmemex.wnyg.R.layout.include_login_titlebar});
        // Views that have ids but no binding expressions get fixed indices 7 to 21. The private
        // constructor casts these same indices, so any change to a number here must be made there
        // too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belmemex.wnyg.R.id.add_btn, 7);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.relation, 8);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.select_relation, 9);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.label4, 10);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.select_relation_add, 11);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.phone, 12);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.phone_input, 13);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.label1, 14);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.no_result, 15);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.delete_address, 16);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.divider, 17);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.left_point, 18);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.divider1, 19);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.search_group, 20);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.search_icon, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout8;
    // inverse binding listeners: write the edited text back into viewModel.param
    private InverseBindingListener communityNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads searchInput's current text. The null checks on the view model, its param
            // LiveData and that LiveData's value turn an edit made before any of them exists into
            // a silent no-op.
            String text = TextViewBindingAdapter.getTextString(searchInput);
            AddHouseSourceViewModel viewModel = HouseSourceFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<AddHouseSourceParam> paramLiveData = viewModel.getParam();
                if (paramLiveData != null) {
                    AddHouseSourceParam param = paramLiveData.getValue();
                    if (param != null) {
                        // The held object is changed in place and setValue is not called, so the
                        // param registration does not fire and the other form views are not
                        // rewritten.
                        param.setCommunityName(text);
                    }
                }
            }
        }
    };
    /**
     * Writes minPriceInput's text into the owner name. This pairs with the forward binding that
     * puts the owner name into minPriceInput, so the view and the field stay in step.
     */
    private InverseBindingListener ownerNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(minPriceInput);
            AddHouseSourceViewModel viewModel = HouseSourceFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<AddHouseSourceParam> paramLiveData = viewModel.getParam();
                if (paramLiveData != null) {
                    AddHouseSourceParam param = paramLiveData.getValue();
                    if (param != null) {
                        param.setOwnerName(text);
                    }
                }
            }
        }
    };
    /**
     * Writes maxPriceInput's text into the mobile field. This pairs with the forward binding that
     * puts the mobile value into maxPriceInput.
     */
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(maxPriceInput);
            AddHouseSourceViewModel viewModel = HouseSourceFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<AddHouseSourceParam> paramLiveData = viewModel.getParam();
                if (paramLiveData != null) {
                    AddHouseSourceParam param = paramLiveData.getValue();
                    if (param != null) {
                        param.setMobile(text);
                    }
                }
            }
        }
    };
    /**
     * Writes searchButton's text into the relation field. This pairs with the forward binding that
     * puts the relation into searchButton.
     */
    private InverseBindingListener relationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchButton);
            AddHouseSourceViewModel viewModel = HouseSourceFormBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<AddHouseSourceParam> paramLiveData = viewModel.getParam();
                if (paramLiveData != null) {
                    AddHouseSourceParam param = paramLiveData.getValue();
                    if (param != null) {
                        param.setRelation(text);
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 22-slot array. It places tagged views by their
     * tag index, id'd views through sViewsWithIds and the title bar through sIncludes.
     */
    public HouseSourceFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HouseSourceFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 is the title bar, 1 is the keyword LiveData
        // and 2 is the param LiveData, matching the cases in onFieldChange. Arguments follow the
        // superclass parameter order, not index order.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (com.pelmeza.baseui.binding.ToolbarBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find the views that carry expressions.
        this.searchInput.setTag(null);
        this.minPriceInput.setTag(null);
        this.maxPriceInput.setTag(null);
        this.searchButton.setTag(null);
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        // Attaches the included title bar binding as a child of this binding.
        setContainedBinding(this.includeTitle);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and installs the
        // text watchers.
        invalidateAll();
    }

    /**
     * Setting only 0x10 is enough for a full refresh, because each read mask (0x1e, 0x1a, 0x1c)
     * contains 0x10. It is also the only bit that installs the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding still has dirty bits, or if the included title bar binding
     * reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the same lifecycle owner to the title bar, so its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets 0x8, which is in both 0x1a and 0x1c. A new view model therefore re-reads the keyword
     * and the param and moves both LiveData registrations to the new sources.
     */
    @Override
    public void setViewModel(@Nullable com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Routes a change by local field id to the matching handler. A true result marks this binding
     * for rebinding, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.pelmeza.baseui.binding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeCommunityLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeParamLiveData((androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.request.AddHouseSourceParam>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1. That bit lies outside all read masks, so alone it just runs
     * the title bar's own bindings.
     */
    private boolean onChangeIncludeTitle(com.pelmeza.baseui.binding.ToolbarBinding IncludeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x2 lies only in mask 0x1a, so a keyword change reruns just the keyword read and the
     * emptyText update.
     */
    private boolean onChangeCommunityLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> CommunityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 0x4 lies only in mask 0x1c, so a param change rewrites just the four form fields.
     */
    private boolean onChangeParamLiveData(androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.request.AddHouseSourceParam> ParamLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags under the lock means a change that arrives during binding
     * sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> communityLiveData = null;
        java.lang.String viewModelParamOwnerName = null;
        java.lang.String viewModelParamCommunityName = null;
        androidx.lifecycle.MutableLiveData<com.belmemex.wnyg.entity.request.AddHouseSourceParam> paramLiveData = null;
        java.lang.String viewModelParamMobile = null;
        com.belmemex.wnyg.entity.request.AddHouseSourceParam viewModelParamValue = null;
        java.lang.String viewModelKeywordTextValue = null;
        com.belmemex.wnyg.main.service.rental.housesource.viewmodel.AddHouseSourceViewModel viewModel = this.viewModel;
        java.lang.String viewModelParamRelation = null;
        java.lang.String viewModelKeywordTextReplaceJavaLangString = null;

        // 0x1e is the union of the two read masks. A pass caused only by 0x1 (the title bar) skips
        // all view-model reads.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Example: after setViewModel the flags are 0x8, and 0x8 & 0x1a = 0x8 is non-zero, so
            // this branch runs.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.keywordText
                        communityLiveData = viewModel.getKeywordText();
                    }
                // The registration is updated even when the value is null. This drops the observer
                // of an earlier keyword LiveData once the view model or its keyword is gone.
                updateLiveDataRegistration(1, communityLiveData);


                if (communityLiveData != null) {
                    // read viewModel.keywordText.getValue()
                    viewModelKeywordTextValue = communityLiveData.getValue();
                }

                // A null keyword leaves the result null, so emptyText is cleared. For example,
                // "12-34" becomes "1234".
                if (viewModelKeywordTextValue != null) {
                    // read viewModel.keywordText.getValue().replace("-","")
                    viewModelKeywordTextReplaceJavaLangString = viewModelKeywordTextValue.replace("-","");
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.param
                        paramLiveData = viewModel.getParam();
                    }
                // As with the keyword, updating with a null value releases the previous param
                // LiveData.
                updateLiveDataRegistration(2, paramLiveData);


                if (paramLiveData != null) {
                    // read viewModel.param.getValue()
                    viewModelParamValue = paramLiveData.getValue();
                }


                // A null param value leaves all four strings null, which clears the four form
                // fields.
                if (viewModelParamValue != null) {
                    // read viewModel.param.getValue().ownerName
                    viewModelParamOwnerName = viewModelParamValue.getOwnerName();
                    // read viewModel.param.getValue().communityName
                    viewModelParamCommunityName = viewModelParamValue.getCommunityName();
                    // read viewModel.param.getValue().relation
                    viewModelParamRelation = viewModelParamValue.getRelation();
                    // read viewModel.param.getValue().mobile
                    viewModelParamMobile = viewModelParamValue.getMobile();
                }
            }
        }
        // The adapter skips text equal to what is already shown, so text the user just typed is
        // not written back over itself.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelParamCommunityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minPriceInput, viewModelParamOwnerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxPriceInput, viewModelParamMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchButton, viewModelParamRelation);
        }
        // 0x10 is set only by invalidateAll, so the watchers are attached on the first pass and
        // after each invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, communityNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.minPriceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ownerNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.maxPriceInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mobileListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchButton, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, relationListener);
        }
        // Runs when the keyword or the view model changes, or when everything was invalidated.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelKeywordTextReplaceJavaLangString);
        }
        // Runs the title bar's pending bindings within the same pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): viewModel.keywordText
        flag 2 (0x4L): viewModel.param
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
