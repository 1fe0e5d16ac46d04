/*
 * Keeps typed references to the text views, dividers and title bar of an equipment info layout,
 * along with the bean whose data they show. The protected constructor stores each view that a
 * concrete subclass passes in. setEquipmentInfo is abstract, so the subclass decides how the bean
 * reaches those views.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.entity.response.EquipmentInfoBean;

public abstract class EquipmentInfoBinding extends ViewDataBinding {

    public final View dividerFour;

    public final View dividerOne;

    public final View dividerThree;

    public final View dividerTwo;

    public final CommTitleLayout titleBar;

    public final TextView brandText;

    public final TextView codeText;

    public final TextView modelText;

    public final TextView nameText;

    public final TextView typeText;

    public final TextView valueFive;

    public final TextView valueFour;

    public final TextView valueOne;

    public final TextView valueSix;

    public final TextView valueThree;

    public final TextView valueTwo;

    /**
     * Protected and with no getter declared here, so only subclasses can read the bound bean. It
     * is null until assigned.
     */
    protected EquipmentInfoBean mEquipmentInfo;

    /**
     * Bind.
     */
    public abstract void setEquipmentInfo(EquipmentInfoBean equipmentInfo);


    protected EquipmentInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView nameText,
                                      TextView codeText,
                                      TextView typeText,
                                      TextView modelText,
                                      TextView brandText,
                                      View dividerOne,
                                      View dividerTwo,
                                      View dividerThree,
                                      View dividerFour,
                                      CommTitleLayout titleBar,
                                      TextView valueOne,
                                      TextView valueTwo,
                                      TextView valueThree,
                                      TextView valueFour,
                                      TextView valueFive,
                                      TextView valueSix) {

        // The parameter order differs from the field declaration order: the name, code, type,
        // model and brand texts come first and the six value views come last. A subclass must
        // follow this list, and because most parameters share a type, a swap still compiles.
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.typeText = typeText;
        this.modelText = modelText;
        this.brandText = brandText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.titleBar = titleBar;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;

    }
}
