/*
 * Abstract holder for a member row: a ConstraintLayout root, name and phone text views, and the
 * member bean that subclasses bind.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import com.belmemex.wnyg.entity.response.PayCalledHouseListBean;

public abstract class MemberBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;

    /**
     * Starts null and is meant to be set through setMember, which subclasses implement.
     */
    protected PayCalledHouseListBean.PayCalledHouseMemberBean mMember;

    protected MemberBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView nameText, android.widget.TextView phoneText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
    public abstract void setMember(PayCalledHouseListBean.PayCalledHouseMemberBean member);
}
