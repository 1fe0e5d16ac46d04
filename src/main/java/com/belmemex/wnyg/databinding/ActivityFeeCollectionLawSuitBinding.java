/*
 * Gives the lawsuit screen typed handles on its title bar, the two suit-by choices, their radio
 * groups and buttons, the case-number row, the lawsuit code field and the save label. The data
 * binding library walks the tree once: mapBindings fills an array using the slot numbers in IDS,
 * and the private constructor casts each slot into its field. No variables are declared, so the
 * rebinding hooks do nothing.
 */
package com.belmemex.wnyg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.belmemex.wnyg.widget.CommTitleLayout;
import com.taltatix.baseui.widget.EnableLinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belmemex.wnyg.R;

/** Binds activity_fee_collection_law_suit: the views its screen uses, found by id. */
public class ActivityFeeCollectionLawSuitBinding extends ViewDataBinding {

    /**
     * Maps each view id to its array slot, 1 to 17; no field reads slot 0. A new view needs an id
     * here, a slot number below the size passed to mapBindings, and a matching cast.
     */
    private static final SparseIntArray IDS = new SparseIntArray();
    static {
        IDS.put(R.id.nav, 1);
        IDS.put(R.id.mTvSuitBySelf, 2);
        IDS.put(R.id.mTvSuitByThree, 3);
        IDS.put(R.id.mRGSelfCalledType, 4);
        IDS.put(R.id.rbSelfCallLawsuitTypeOne, 5);
        IDS.put(R.id.rbSelfCallLawsuitTypeTwo, 6);
        IDS.put(R.id.mClSuitByThree, 7);
        IDS.put(R.id.rgSuitByThree, 8);
        IDS.put(R.id.rbSuitByThreeTypeOne, 9);
        IDS.put(R.id.rbSuitByThreeTypeTwo, 10);
        IDS.put(R.id.mRgLawSuitType, 11);
        IDS.put(R.id.rbSuitByThreeSubTypeOne, 12);
        IDS.put(R.id.rbSuitByThreeSubTypeTwo, 13);
        IDS.put(R.id.mLLLawsuitCase, 14);
        IDS.put(R.id.spCaseNumber, 15);
        IDS.put(R.id.mEtLawsuitCode, 16);
        IDS.put(R.id.mTvSave, 17);
    }

    public final CommTitleLayout nav;
    public final TextView mTvSuitBySelf;
    public final TextView mTvSuitByThree;
    public final RadioGroup mRGSelfCalledType;
    public final RadioButton rbSelfCallLawsuitTypeOne;
    public final RadioButton rbSelfCallLawsuitTypeTwo;
    public final LinearLayout mClSuitByThree;
    public final RadioGroup rgSuitByThree;
    public final RadioButton rbSuitByThreeTypeOne;
    public final RadioButton rbSuitByThreeTypeTwo;
    public final RadioGroup mRgLawSuitType;
    public final RadioButton rbSuitByThreeSubTypeOne;
    public final RadioButton rbSuitByThreeSubTypeTwo;
    public final LinearLayout mLLLawsuitCase;
    public final EnableLinearLayout spCaseNumber;
    public final EditText mEtLawsuitCode;
    public final TextView mTvSave;

    public ActivityFeeCollectionLawSuitBinding(DataBindingComponent component, View root) {
        // The 18 is the array size, giving slots 0 to 17. If the layout lacks one of the ids, its
        // slot stays null, and the cast below yields a null field rather than an error.
        this(component, root, mapBindings(component, root, 18, null, IDS));
    }

    private ActivityFeeCollectionLawSuitBinding(DataBindingComponent component, View root, Object[] b) {
        // The 0 is the count of observed fields, which matches onFieldChange returning false.
        super(component, root, 0);
        nav = (CommTitleLayout) b[1];
        mTvSuitBySelf = (TextView) b[2];
        mTvSuitByThree = (TextView) b[3];
        mRGSelfCalledType = (RadioGroup) b[4];
        rbSelfCallLawsuitTypeOne = (RadioButton) b[5];
        rbSelfCallLawsuitTypeTwo = (RadioButton) b[6];
        mClSuitByThree = (LinearLayout) b[7];
        rgSuitByThree = (RadioGroup) b[8];
        rbSuitByThreeTypeOne = (RadioButton) b[9];
        rbSuitByThreeTypeTwo = (RadioButton) b[10];
        mRgLawSuitType = (RadioGroup) b[11];
        rbSuitByThreeSubTypeOne = (RadioButton) b[12];
        rbSuitByThreeSubTypeTwo = (RadioButton) b[13];
        mLLLawsuitCase = (LinearLayout) b[14];
        spCaseNumber = (EnableLinearLayout) b[15];
        mEtLawsuitCode = (EditText) b[16];
        mTvSave = (TextView) b[17];
        // Records this binding on the root view so the library can find it from the view later.
        setRootTag(root);
    }

    /**
     * No variables exist, so there is nothing to mark dirty.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
