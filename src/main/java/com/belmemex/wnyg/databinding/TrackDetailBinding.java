/*
 * Fills a detail screen from the TrackDetailResponse held in a BargainViewModel's LiveData, and
 * drives an included toolbar binding alongside it. setBargainInfo stores the view model and sets
 * bit 0x2. executeBindings then reads getTrackDetail, registers that LiveData as local field 0,
 * walks the value, its client, the client's mobile and its source, and writes sixteen views. Later
 * LiveData updates arrive through onFieldChange and onTrackDataChange, which set bit 0x1 and cause
 * another pass, while invalidateAll sets bit 0x4. Observing the LiveData needs a lifecycle owner,
 * which setLifecycleOwner also passes to the toolbar.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belmemex.wnyg.entity.response.TrackDetailResponse;
import com.belmemex.wnyg.main.service.rental.bargain.BargainViewModel;

/**
 * 带看详情
 */
public class TrackDetailBinding extends AbstractBargainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root, index 0, includes one layout whose binding goes into slot 17. The 53 is the
        // total number of slots, the same value given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(0
            , new String[]{"include_login_titlebar"},
            new int[]{17},
            new int[]{2131493167});
        sViewsWithIds = new SparseIntArray();
        // Slots 18 to 52 are found by view id. Slot 0, slots 1 to 16 and the included toolbar at
        // slot 17 are not in this table.
        sViewsWithIds.put(com.belmemex.wnyg.R.id.line, 18);
        sViewsWithIds.put(2131296915, 19);
        sViewsWithIds.put(2131296924, 20);
        sViewsWithIds.put(2131296930, 21);
        sViewsWithIds.put(2131296893, 22);
        sViewsWithIds.put(2131296921, 23);
        sViewsWithIds.put(2131298707, 24);
        sViewsWithIds.put(2131296932, 25);
        sViewsWithIds.put(2131299071, 26);
        sViewsWithIds.put(2131296920, 27);
        sViewsWithIds.put(2131296894, 28);
        sViewsWithIds.put(2131296701, 29);
        sViewsWithIds.put(2131296925, 30);
        sViewsWithIds.put(2131296845, 31);
        sViewsWithIds.put(com.belmemex.wnyg.R.id.image, 32);
        sViewsWithIds.put(2131297034, 33);
        sViewsWithIds.put(2131298808, 34);
        sViewsWithIds.put(2131296523, 35);
        sViewsWithIds.put(2131296952, 36);
        sViewsWithIds.put(2131297021, 37);
        sViewsWithIds.put(2131296520, 38);
        sViewsWithIds.put(2131296519, 39);
        sViewsWithIds.put(2131298807, 40);
        sViewsWithIds.put(2131298701, 41);
        sViewsWithIds.put(2131298702, 42);
        sViewsWithIds.put(2131296794, 43);
        sViewsWithIds.put(2131298746, 44);
        sViewsWithIds.put(2131296631, 45);
        sViewsWithIds.put(2131297086, 46);
        sViewsWithIds.put(2131296632, 47);
        sViewsWithIds.put(2131298802, 48);
        sViewsWithIds.put(2131299063, 49);
        sViewsWithIds.put(2131299065, 50);
        sViewsWithIds.put(2131296633, 51);
        sViewsWithIds.put(2131298803, 52);
    }
    // views
    private final com.pelmeza.baseui.binding.ToolbarBinding mboundView0;
    private final LinearLayout rootLayout;
    // determine update view
    private long mDirtyFlags = -1L;

    public TrackDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private TrackDetailBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 reserves local field 0 for the track LiveData. Arguments go to the superclass in
        // its parameter order, not slot order, so each cast must match the view type at that slot
        // index.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (ImageView) bindings[39]
            , (ImageView) bindings[38]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[35]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[45]
            , (TextView) bindings[47]
            , (TextView) bindings[51]
            , (TextView) bindings[29]
            , (RecyclerView) bindings[43]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (RelativeLayout) bindings[31]
            , (TextView) bindings[22]
            , (TextView) bindings[28]
            , (TextView) bindings[19]
            , (TextView) bindings[27]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (TextView) bindings[30]
            , (TextView) bindings[21]
            , (TextView) bindings[25]
            , (ImageView) bindings[32]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (ImageView) bindings[33]
            , (View) bindings[18]
            , (LinearLayout) bindings[46]
            , (AppCompatEditText) bindings[16]
            , (TextView) bindings[7]
            , (View) bindings[41]
            , (LinearLayout) bindings[42]
            , (TextView) bindings[24]
            , (RelativeLayout) bindings[44]
            , (RecyclerView) bindings[48]
            , (RecyclerView) bindings[52]
            , (RecyclerView) bindings[40]
            , (RecyclerView) bindings[34]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (TextView) bindings[5]
            , (TextView) bindings[26]
            );
        // Clears the tags of the sixteen views that executeBindings writes, and of the root below,
        // once mapBindings no longer needs them.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.countText.setTag(null);
        this.stockText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.deadlineText.setTag(null);
        this.tipText.setTag(null);
        this.infoText.setTag(null);
        // The included toolbar binding comes from slot 17 and is registered as a contained
        // binding. Its rebinds therefore run inside this binding's pass, at the end of
        // executeBindings.
        this.mboundView0 = (com.pelmeza.baseui.binding.ToolbarBinding) bindings[17];
        setContainedBinding(this.mboundView0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.inputHintText.setTag(null);
        this.fee1Text.setTag(null);
        this.fee2Text.setTag(null);
        this.fee5Text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. Together with 0x1 for LiveData changes and 0x2
                // for setBargainInfo, it makes up the 0x7 mask tested in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so a full rebind reaches it as well.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because executeBindings is what
        // rebinds it.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that executeBindings registers through
                // updateLiveDataRegistration, so the object arriving here is that LiveData.
                return onTrackDataChange((MutableLiveData<TrackDetailResponse>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData reports its changes with field id 0. That id sets bit 0x1 and returns true so
     * another pass is scheduled, and any other id returns false.
     */
    private boolean onTrackDataChange(MutableLiveData<TrackDetailResponse> TrackData, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards the owner to the toolbar so both bindings observe LiveData under the same
     * lifecycle. The LiveData registration in executeBindings relies on the owner set through the
     * superclass call.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Stores the view model, sets bit 0x2 and schedules a pass. The LiveData inside it is not read
     * until executeBindings, and that pass also moves the observer if the new model returns a
     * different LiveData.
     */
    @Override
    public void setBargainInfo(BargainViewModel bargainInfo) {
        this.bargainInfo = bargainInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared atomically, so a LiveData change that arrives during
        // this pass sets bit 0x1 again and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trackDataValueClientGetComeFrom = null;
        java.lang.String clientMobileGetMobile = null;
        BargainViewModel bargainInfo = this.bargainInfo;
        LiveData<TrackDetailResponse> trackData = null;
        java.lang.String sourceTitleText = null;
        java.lang.String trackDataValueClientClientName = null;
        java.lang.String trackDataValueClientUuid = null;
        TrackDetailResponse trackDataValue = null;
        java.lang.String trackDataValuePrice = null;
        java.lang.String trackDataValueOrgName = null;
        java.lang.String benifitTextTrackDataValueBenifit = null;
        TrackDetailResponse.Client trackDataValueClient = null;
        java.lang.String trackDataValueStatus = null;
        java.lang.String trackDataValueAgreementNo = null;
        java.lang.String trackDataValueDescription = null;
        java.lang.String trackDataValueBenifit = null;
        java.lang.String trackDataValueFixturedAt = null;
        java.lang.String trackDataValueSourceSourceArea = null;
        TrackDetailResponse.Source trackDataValueSource = null;
        java.lang.String trackDataValuePass = null;
        TrackDetailResponse.Client.Mobile clientMobile = null;
        java.lang.String sourceAreaTextTrackDataValueSourceSourceAreaM = null;
        java.lang.String trackDataValueSourceUuid = null;
        java.lang.String trackDataValueType = null;

        // Any of the three bits triggers a full read, with no per-field check, so a LiveData
        // change and a new view model cost the same work.
        if ((dirtyFlags & 0x7L) != 0) {


                if (bargainInfo != null) {
                    // read bargainInfo.trackDetail
                    trackData = bargainInfo.getTrackDetail();
                }
            // Registration happens even when trackData is null, which drops the observer on any
            // LiveData registered before. A non-null LiveData is observed, so its later value
            // changes reach onTrackDataChange.
            updateLiveDataRegistration(0, trackData);


                // getValue returns the value current at the time of this pass. If no value has
                // been set yet, it is null and every field below stays null.
                if (trackData != null) {
                    // read bargainInfo.trackDetail.value
                    trackDataValue = trackData.getValue();
                }


                if (trackDataValue != null) {
                    // read bargainInfo.trackDetail.value.price
                    trackDataValuePrice = trackDataValue.getPrice();
                    // read bargainInfo.trackDetail.value.orgName
                    trackDataValueOrgName = trackDataValue.getOrgName();
                    // read bargainInfo.trackDetail.value.fixturedAt
                    trackDataValueFixturedAt = trackDataValue.getFixturedAt();
                    // read bargainInfo.trackDetail.value.benifit
                    trackDataValueBenifit = trackDataValue.getBenifit();
                    // read bargainInfo.trackDetail.value.client
                    trackDataValueClient = trackDataValue.getClient();
                    // read bargainInfo.trackDetail.value.status
                    trackDataValueStatus = trackDataValue.getStatus();
                    // read bargainInfo.trackDetail.value.agreementNo
                    trackDataValueAgreementNo = trackDataValue.getAgreementNo();
                    // read bargainInfo.trackDetail.value.description
                    trackDataValueDescription = trackDataValue.getDescription();
                    // read bargainInfo.trackDetail.value.source
                    trackDataValueSource = trackDataValue.getSource();
                    // read bargainInfo.trackDetail.value.type
                    trackDataValueType = trackDataValue.getType();
                    // read bargainInfo.trackDetail.value.pass
                    trackDataValuePass = trackDataValue.getPass();
                }


                // Each nested object is checked before use, so a missing client, mobile or source
                // leaves only its own fields null while the other fields are still shown.
                if(trackDataValueClient != null) {
                    // read bargainInfo.trackDetail.value.client.comeFrom
                    trackDataValueClientGetComeFrom = trackDataValueClient.getComeFrom();
                    // read bargainInfo.trackDetail.value.client.clientName
                    trackDataValueClientClientName = trackDataValueClient.getClientName();
                    // read bargainInfo.trackDetail.value.client.uuid
                    trackDataValueClientUuid = trackDataValueClient.getUuid();
                    // read bargainInfo.trackDetail.value.client.mobile
                    clientMobile = trackDataValueClient.getMobile();
                }


                // read (bargainInfo.trackDetail.value.benifit) + ("元")
                benifitTextTrackDataValueBenifit = trackDataValueBenifit + "\u5143";


                if (trackDataValueSource != null) {
                    // read bargainInfo.trackDetail.value.source.title
                    sourceTitleText = trackDataValueSource.getTitle();
                    // read bargainInfo.trackDetail.value.source.sourceArea
                    trackDataValueSourceSourceArea = trackDataValueSource.getSourceArea();
                    // read bargainInfo.trackDetail.value.source.uuid
                    trackDataValueSourceUuid = trackDataValueSource.getUuid();
                }


                // The phone number sits two levels down, under client and then mobile, and is read
                // only when both exist.
                if (clientMobile != null) {
                    // read bargainInfo.trackDetail.value.client.mobile.mobile
                    clientMobileGetMobile = clientMobile.getMobile();
                }


                // read (bargainInfo.trackDetail.value.source.sourceArea) + ("㎡")
                sourceAreaTextTrackDataValueSourceSourceAreaM = trackDataValueSourceSourceArea + "\u33a1";
        }
        // Uses the same 0x7 mask as the read block, so views are written only in passes where
        // values were read. The two suffixed texts are built by concatenation even when the source
        // value is null, which gives the word null followed by the suffix.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, trackDataValueOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, trackDataValueClientGetComeFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, trackDataValueClientClientName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, trackDataValueClientUuid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, clientMobileGetMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, trackDataValueAgreementNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, trackDataValueStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, trackDataValuePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineText, trackDataValueSourceUuid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, sourceTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, sourceAreaTextTrackDataValueSourceSourceAreaM);
            // inputField is an AppCompatEditText filled one way from description. Any pass that
            // runs this block resets its text to that value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, trackDataValueDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputHintText, benifitTextTrackDataValueBenifit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fee1Text, trackDataValueFixturedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fee2Text, trackDataValuePass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fee5Text, trackDataValueType);
        }
        // The included toolbar is rebound last, on every pass, whether or not any flag was set.
        ViewDataBinding.executeBindingsOn(
            this.mboundView0);
    }
}
