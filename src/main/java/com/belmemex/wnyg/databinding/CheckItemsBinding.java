/*
 * Holds typed references to the views of a check-items screen, and the response object shown on
 * them. A concrete subclass passes each view into the protected constructor, which stores it in a
 * public final field, so callers reach views directly instead of searching by id. The response is
 * kept in a protected field that getCheckItems reads back. It is null until something assigns it.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CheckInputReasonWithCountLayout;
import com.taltatix.baseui.widget.CommLeftAndRightTextLayout;
import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.entity.response.CheckTaskCheckItemsResponse;

/**
 * Abstract because setCheckItems has no body here. This class only owns the view references and
 * the data field.
 */
public abstract class CheckItemsBinding extends ViewDataBinding {
    public final CheckInputReasonWithCountLayout reasonOne;
    public final CheckInputReasonWithCountLayout reasonTwo;
    public final ConstraintLayout contentLayout;
    public final CommTitleLayout titleBar;
    public final AppCompatEditText inputEdit;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final CommLeftAndRightTextLayout infoOne;
    public final CommLeftAndRightTextLayout infoTwo;
    public final CommLeftAndRightTextLayout infoThree;
    public final CommLeftAndRightTextLayout infoFour;
    /**
     * No adapter or layout manager is set on this list here, so it shows no rows until the code
     * that inflates the binding attaches them.
     */
    public final RecyclerView itemList;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final TextView valueFive;

    /**
     * Defaults to null, so getCheckItems returns null until a subclass or its setCheckItems
     * assigns a response.
     */
    protected CheckTaskCheckItemsResponse checkItems;

    /**
     * Bind.
     */
    public abstract void setCheckItems(CheckTaskCheckItemsResponse checkItems);

    /**
     * Gets.
     */
    public CheckTaskCheckItemsResponse getCheckItems() {
        // Returns the stored reference itself, not a copy, so changes made through the returned
        // object are visible to anything else holding it.
        return checkItems;
    }

    protected CheckItemsBinding(Object bindingComponent, View root, int localFieldCount,
                                      CheckInputReasonWithCountLayout reasonOne,
                                      CheckInputReasonWithCountLayout reasonTwo,
                                      ConstraintLayout contentLayout,
                                      CommTitleLayout titleBar,
                                      AppCompatEditText inputEdit,
                                      TextView labelOne,
                                      TextView labelTwo,
                                      TextView labelThree,
                                      CommLeftAndRightTextLayout infoOne,
                                      CommLeftAndRightTextLayout infoTwo,
                                      CommLeftAndRightTextLayout infoThree,
                                      CommLeftAndRightTextLayout infoFour,
                                      RecyclerView itemList,
                                      TextView valueOne,
                                      TextView valueTwo,
                                      TextView valueThree,
                                      TextView valueFour,
                                      TextView valueFive) {

        // The base constructor has to run first with the component, root and local field count.
        // The final view fields can be assigned only here, after it returns.
        super(bindingComponent, root, localFieldCount);
        this.reasonOne = reasonOne;
        this.reasonTwo = reasonTwo;
        this.contentLayout = contentLayout;
        this.titleBar = titleBar;
        this.inputEdit = inputEdit;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.infoOne = infoOne;
        this.infoTwo = infoTwo;
        this.infoThree = infoThree;
        this.infoFour = infoFour;
        this.itemList = itemList;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;

    }
}
