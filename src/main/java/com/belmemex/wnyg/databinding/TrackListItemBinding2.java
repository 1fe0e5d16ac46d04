/*
 * Binds one track-list response to a list row. setItem stores the response and sets dirty bit 0x1,
 * and invalidateAll sets 0x2. executeBindings then copies community, agreement number, status,
 * price, both commissions, organisation, fixture date, pass, type and warrant status into text
 * views. Both commission amounts get a currency suffix, and the date goes through
 * DateUtils2.convertFormat before display. A lock on this object guards the dirty bits, so setters
 * on one thread and the bind pass on another do not lose marks.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmeza.basecore.util.DateUtils2;
import com.belmemex.wnyg.entity.response.TrackListDataResponse;

public class TrackListItemBinding2 extends TrackListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views that have ids but no data are placed in slots 12 to 27. Slot 0 is the root and slots 1
     * to 11 hold the bound text views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.huawei.hms.scankit.R.id.line, 12);
        sViewsWithIds.put(2131296915, 13);
        sViewsWithIds.put(2131296924, 14);
        sViewsWithIds.put(2131296930, 15);
        sViewsWithIds.put(2131296893, 16);
        sViewsWithIds.put(2131296698, 17);
        sViewsWithIds.put(2131296931, 18);
        sViewsWithIds.put(2131296932, 19);
        sViewsWithIds.put(2131299071, 20);
        sViewsWithIds.put(2131296920, 21);
        sViewsWithIds.put(2131296894, 22);
        sViewsWithIds.put(2131296925, 23);
        sViewsWithIds.put(2131296917, 24);
        sViewsWithIds.put(2131297081, 25);
        sViewsWithIds.put(com.mobile.auth.R.id.spread, 26);
        sViewsWithIds.put(2131296380, 27);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so pending work is reported before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TrackListItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 28 slots are enough for the highest index, 27, used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private TrackListItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed; only setItem and
        // invalidateAll schedule a rebind. The arguments are positional and must follow the parent
        // constructor's order, and each cast picks its view by slot index.
        super(bindingComponent, root, 0
            , (ImageView) bindings[27]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (View) bindings[25]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[26]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            );
        // Clears the layout tags on the eleven bound text views and the root, freeing those tags
        // for other code.
        this.trackTitle.setTag(null);
        this.trackSubtitle.setTag(null);
        this.trackDuration.setTag(null);
        this.trackDistance.setTag(null);
        this.trackStart.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.trackLabel.setTag(null);
        this.trackValue.setTag(null);
        this.trackHint.setTag(null);
        this.trackExtra.setTag(null);
        this.trackTag.setTag(null);
        this.trackFooterNote.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass runs even if setItem is never called.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only the dirty bits are checked, because this layout has no included bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR: a full refresh replaces any partial mark, since the 0x3
            // mask treats both bits the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count 0 means nothing is registered, so this can never ask for a rebind.
        return false;
    }

    @Override
    public void setItem(TrackListDataResponse trackListData) {
        this.mTrackListData = trackListData;
        synchronized(this) {
            // For example, a pending 0x2 becomes 0x3 here, and the next pass handles both bits at
            // once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock. A setItem that arrives while the
            // views are written triggers a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String trackListDataTrackFooterNoteWarrantWarrantStatus = null;
        java.lang.String trackListDataPrice = null;
        java.lang.String trackListDataReceivableCommissionJavaLangString元 = null;
        java.lang.String trackListDataPaidCommissionJavaLangString元 = null;
        java.lang.String trackListDataFixturedAt = null;
        java.lang.String trackListDataAgreementNo = null;
        java.lang.String trackListDataStatus = null;
        java.lang.String trackListDataOrgName = null;
        java.lang.String trackListDataPass = null;
        java.lang.String trackListDataCommunity = null;
        java.lang.String trackListDataFixturedAtFormatted = null;
        java.lang.String trackListDataType = null;
        com.belmemex.wnyg.entity.response.TrackListDataResponse.Warrant trackListDataWarrant = null;

        com.belmemex.wnyg.entity.response.TrackListDataResponse trackListData = this.mTrackListData;

        // Example: paidCommission "120" becomes "120元" for trackStart. A null commission stays
        // null, so the view gets null rather than a bare suffix.
        if ((dirtyFlags & 0x3L) != 0) {
                // The source pattern is taken from DateUtils2 on every pass and passed with
                // DATE_TIME_FORMAT to convertFormat.
                java.lang.String dateFormat = DateUtils2.DATE_PATTERN;

                // With a null response, every value and the warrant stay null, and each view
                // receives null.
                if (trackListData != null) {
                    // read trackListData.agreementNo
                    trackListDataAgreementNo = trackListData.getAgreementNo();
                    // read trackListData.paidCommission
                    trackListDataPaidCommissionJavaLangString元 = trackListData.getPaidCommission();
                    // read trackListData.fixturedAt
                    trackListDataFixturedAt = trackListData.getFixturedAt();
                    // read trackListData.price
                    trackListDataPrice = trackListData.getPrice();
                    // read trackListData.orgName
                    trackListDataOrgName = trackListData.getOrgName();
                    // read trackListData.receivableCommission
                    trackListDataReceivableCommissionJavaLangString元 = trackListData.getReceivableCommission();
                    // read trackListData.pass
                    trackListDataPass = trackListData.getPass();
                    // read trackListData.status
                    trackListDataStatus = trackListData.getStatus();
                    // read trackListData.community
                    trackListDataCommunity = trackListData.getCommunity();
                    // read trackListData.type
                    trackListDataType = trackListData.getType();
                    // read trackListData.warrant
                    trackListDataWarrant = trackListData.getWarrant();
                }

                // read trackListData.paidCommission + 元
                if (trackListDataPaidCommissionJavaLangString元 != null) trackListDataPaidCommissionJavaLangString元 = trackListDataPaidCommissionJavaLangString元 + "元";
                // read DateUtils2.convertFormat(trackListData.fixturedAt, DateUtils2.DATE_PATTERN, DateUtils2.DATE_TIME_FORMAT)
                trackListDataFixturedAtFormatted = DateUtils2.convertFormat(trackListDataFixturedAt, dateFormat, DateUtils2.DATE_TIME_FORMAT);
                // read trackListData.receivableCommission + 元
                if (trackListDataReceivableCommissionJavaLangString元 != null) trackListDataReceivableCommissionJavaLangString元 = trackListDataReceivableCommissionJavaLangString元 + "元";
                // The warrant status is read only through a non-null warrant, so a response
                // without one leaves trackFooterNote with null.
                if (trackListDataWarrant != null) {
                    // read trackListData.warrant.warrantStatus
                    trackListDataTrackFooterNoteWarrantWarrantStatus = trackListDataWarrant.getWarrantStatus();
                }
        }
        // The same 0x3 mask guards the writes, so the views are touched only on passes where the
        // values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTitle, trackListDataCommunity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackSubtitle, trackListDataAgreementNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackDuration, trackListDataStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackDistance, trackListDataPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackStart, trackListDataPaidCommissionJavaLangString元);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackLabel, trackListDataOrgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackValue, trackListDataReceivableCommissionJavaLangString元);
            // Calls setText on the view directly instead of through TextViewBindingAdapter, so the
            // date text is set on every pass even when it has not changed.
            this.trackHint.setText(trackListDataFixturedAtFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackExtra, trackListDataPass);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackTag, trackListDataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trackFooterNote, trackListDataTrackFooterNoteWarrantWarrantStatus);
        }
    }
}
