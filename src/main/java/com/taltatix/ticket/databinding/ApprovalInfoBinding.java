/*
 * Holds typed references to 29 id'd views of an approval record item: a header, eight
 * CommLeftAndRightTextLayout rows, labels, values, extra text lines, a remark, a nested
 * RecyclerView, a status Group and a footer. The public constructor runs mapBindings once over the
 * root with a 30-slot array filled according to sViewsWithIds. The private constructor casts every
 * slot into a typed field before tagging the root. No variables are bound, so invalidation and
 * execution do nothing and field changes are never handled.
 */
package com.taltatix.ticket.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.taltatix.ticket.R;

/** Binding of layout ticket_item_my_start_work_order_approval: its views by id; it binds no variables. */
public class ApprovalInfoBinding extends ViewDataBinding {
    /**
     * Slots follow no layout order; rows, labels and containers are mixed. Find a view's slot by
     * its id here, not by its place in the field list. Slot 0 stays unused and the largest slot is
     * 29.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.iconView, 2);
        sViewsWithIds.put(R.id.valueTwo, 3);
        sViewsWithIds.put(R.id.valueOne, 4);
        sViewsWithIds.put(R.id.secondRow, 5);
        sViewsWithIds.put(R.id.remarkText, 6);
        sViewsWithIds.put(R.id.extraTextTwo, 7);
        sViewsWithIds.put(R.id.extraTextThree, 8);
        sViewsWithIds.put(R.id.labelOne, 9);
        sViewsWithIds.put(R.id.extraTextFive, 10);
        sViewsWithIds.put(R.id.extraTextFour, 11);
        sViewsWithIds.put(R.id.thirdRow, 12);
        sViewsWithIds.put(R.id.extraTextOne, 13);
        sViewsWithIds.put(R.id.topDivider, 14);
        sViewsWithIds.put(R.id.sixthRow, 15);
        sViewsWithIds.put(R.id.seventhRow, 16);
        sViewsWithIds.put(R.id.eighthRow, 17);
        sViewsWithIds.put(R.id.rootLayout, 18);
        sViewsWithIds.put(R.id.fourthRow, 19);
        sViewsWithIds.put(R.id.fifthRow, 20);
        sViewsWithIds.put(R.id.contentContainer, 21);
        sViewsWithIds.put(R.id.subtitleText, 22);
        sViewsWithIds.put(R.id.recyclerView, 23);
        sViewsWithIds.put(R.id.headerLayout, 24);
        sViewsWithIds.put(R.id.firstRow, 25);
        sViewsWithIds.put(R.id.labelTwo, 26);
        sViewsWithIds.put(R.id.statusGroup, 27);
        sViewsWithIds.put(R.id.footerLayout, 28);
        sViewsWithIds.put(R.id.bottomDivider, 29);
    }

    /**
     * Fields follow slot order, not screen order: firstRow sits in slot 25 while secondRow sits in
     * slot 5.
     */
    public final android.widget.TextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final android.widget.TextView valueTwo;
    public final android.widget.TextView valueOne;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout secondRow;
    public final android.widget.TextView remarkText;
    public final android.widget.TextView extraTextTwo;
    public final android.widget.TextView extraTextThree;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView extraTextFive;
    public final android.widget.TextView extraTextFour;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout thirdRow;
    public final android.widget.TextView extraTextOne;
    public final android.view.View topDivider;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout sixthRow;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout seventhRow;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout eighthRow;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout fourthRow;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout fifthRow;
    public final android.widget.LinearLayout contentContainer;
    public final android.widget.TextView subtitleText;
    /**
     * No adapter or layout manager is set here. The caller must set both before the list can show
     * rows.
     */
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final com.taltatix.baseui.widget.CommLeftAndRightTextLayout firstRow;
    public final android.widget.TextView labelTwo;
    /**
     * This is a ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    public final androidx.constraintlayout.widget.Group statusGroup;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.view.View bottomDivider;

    public ApprovalInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 30 counts slot 0 plus 29 views. A new view needs slot 30, a count of 31 and a matching
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private ApprovalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false without work.
        super(bindingComponent, root, 0);
        this.titleText = (android.widget.TextView) bindings[1];
        // iconView is cast to AppCompatImageView, so a plain ImageView under that id throws
        // ClassCastException here.
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.valueTwo = (android.widget.TextView) bindings[3];
        this.valueOne = (android.widget.TextView) bindings[4];
        // The eight row fields are cast to CommLeftAndRightTextLayout, so each must be that widget
        // in the layout. A missing id leaves its field null instead.
        this.secondRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[5];
        this.remarkText = (android.widget.TextView) bindings[6];
        this.extraTextTwo = (android.widget.TextView) bindings[7];
        this.extraTextThree = (android.widget.TextView) bindings[8];
        this.labelOne = (android.widget.TextView) bindings[9];
        this.extraTextFive = (android.widget.TextView) bindings[10];
        this.extraTextFour = (android.widget.TextView) bindings[11];
        this.thirdRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[12];
        this.extraTextOne = (android.widget.TextView) bindings[13];
        this.topDivider = (android.view.View) bindings[14];
        this.sixthRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[15];
        this.seventhRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[16];
        this.eighthRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[17];
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.fourthRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[19];
        this.fifthRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[20];
        this.contentContainer = (android.widget.LinearLayout) bindings[21];
        this.subtitleText = (android.widget.TextView) bindings[22];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[23];
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[24];
        this.firstRow = (com.taltatix.baseui.widget.CommLeftAndRightTextLayout) bindings[25];
        this.labelTwo = (android.widget.TextView) bindings[26];
        // statusGroup must be a constraintlayout Group in the XML for this cast to succeed.
        this.statusGroup = (androidx.constraintlayout.widget.Group) bindings[27];
        this.footerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[28];
        this.bottomDivider = (android.view.View) bindings[29];
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables bound, nothing is ever pending.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported as handled.
        return false;
    }
}
