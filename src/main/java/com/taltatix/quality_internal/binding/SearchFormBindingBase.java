/*
 * Exposes twenty-two views of the search form as final fields, each assigned once from the
 * matching constructor parameter after the ViewDataBinding base is initialised. SearchFormBinding
 * supplies them in this order from its mapped slots. The parameter list, the field list and that
 * argument list must therefore stay aligned.
 */
package com.taltatix.quality_internal.binding;

import android.view.View;

public abstract class SearchFormBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the ConstraintLayout mapped from the formLayout id in slot 3, not the slot 0 root,
     * which SearchFormBinding keeps in its private mainLayout.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View divider;
    /**
     * A plain EditText from the editText id in slot 19, separate from searchInput below.
     */
    public final android.widget.EditText editText;
    public final android.widget.FrameLayout frameContainer;
    public final android.widget.LinearLayout firstPanel;
    public final android.widget.LinearLayout secondPanel;
    public final android.widget.LinearLayout thirdPanel;
    public final android.widget.LinearLayout fourthPanel;
    public final android.widget.LinearLayout fifthPanel;
    /**
     * The three lists come from slots 9, 16 and 11, in that order.
     */
    public final androidx.recyclerview.widget.RecyclerView listOne;
    public final androidx.recyclerview.widget.RecyclerView listTwo;
    public final androidx.recyclerview.widget.RecyclerView listThree;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    /**
     * An AppCompatEditText mapped from the searchField id in slot 12.
     */
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelThree;
    public final android.widget.TextView labelFour;
    public final android.widget.TextView labelFive;
    /**
     * labelSix and labelSeven come from slots 1 and 2 through binding tags rather than ids. They
     * are the views SearchFormBinding passes to setViewEnabled on each rebind with bit 0 set.
     */
    public final android.widget.TextView labelSix;
    public final android.widget.TextView labelSeven;
    public final android.widget.TextView labelEight;

    protected SearchFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View divider, android.widget.EditText editText, android.widget.FrameLayout frameContainer, android.widget.LinearLayout firstPanel, android.widget.LinearLayout secondPanel, android.widget.LinearLayout thirdPanel, android.widget.LinearLayout fourthPanel, android.widget.LinearLayout fifthPanel, androidx.recyclerview.widget.RecyclerView listOne, androidx.recyclerview.widget.RecyclerView listTwo, androidx.recyclerview.widget.RecyclerView listThree, androidx.core.widget.NestedScrollView scrollContainer, androidx.appcompat.widget.AppCompatEditText searchInput, android.widget.TextView labelOne, android.widget.TextView labelTwo, android.widget.TextView labelThree, android.widget.TextView labelFour, android.widget.TextView labelFive, android.widget.TextView labelSix, android.widget.TextView labelSeven, android.widget.TextView labelEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.editText = editText;
        this.frameContainer = frameContainer;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.scrollContainer = scrollContainer;
        this.searchInput = searchInput;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }
}
