/*
 * Abstract data-binding holder for one layout with ten views, kept as public final fields: eight
 * TextViews, an ImageView and a divider view. A subclass supplies the views through the protected
 * constructor and implements setTodoTask, and the protected mTodoTask field is available to hold
 * the item.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TodoTaskItemBinding extends ViewDataBinding {

    public final android.widget.TextView contentText;
    public final android.widget.TextView deadlineText;
    public final android.widget.TextView levelText;
    public final View dividerView;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView nameText;
    public final android.widget.TextView tagText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView stateText;

    /**
     * Eight TextView parameters share one type, so their order (title, content, deadline, name,
     * then tag, level, state, time) is checked only by position.
     */
    protected TodoTaskItemBinding(Object bindingComponent, View root, int localFieldCount
        , View dividerView
        , android.widget.TextView titleText
        , android.widget.TextView contentText
        , android.widget.TextView deadlineText
        , android.widget.TextView nameText
        , android.widget.ImageView avatarImage
        , android.widget.TextView tagText
        , android.widget.TextView levelText
        , android.widget.TextView stateText
        , android.widget.TextView timeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentText = contentText;
        this.deadlineText = deadlineText;
        this.levelText = levelText;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.stateText = stateText;
    }
    /**
     * It is abstract, so the concrete binding decides how the task reaches the views.
     */
    public abstract void setTodoTask(com.belmemex.wnyg.entity.response.MyTodoTaskResponse1 todoTask);
    protected com.belmemex.wnyg.entity.response.MyTodoTaskResponse1 mTodoTask;
}
