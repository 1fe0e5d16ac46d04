package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltatix.baseui.widget.CommTitleLayout;
import com.belmemex.wnyg.main.service.verification.VerificationViewModel;

/**
 * Views of a verification detail screen. The three Group fields switch the visibility of whole
 * sets of views at once.
 */
public abstract class VerificationDetailBinding extends ViewDataBinding {
    public final View bottomDivider;

    public final Group detailGroup;

    public final TextView detailTitleText;

    public final Group extraGroup;

    public final TextView extraOneText;

    public final TextView extraThreeText;

    public final TextView extraTwoText;

    public final Group summaryGroup;

    public final TextView summaryText;

    public final View stepDivider;

    public final RecyclerView stepList;

    public final TextView stepTitleText;

    public final CommTitleLayout titleBar;

    public final AppCompatImageView arrowIcon;

    public final TextView addressText;

    public final TextView dateText;

    public final TextView idText;

    public final TextView nameText;

    public final TextView noteText;

    public final ImageView noteIcon;

    public final TextView phoneText;

    public final TextView reasonText;

    public final TextView remarkText;

    public final TextView resultText;

    public final TextView statusText;

    public final TextView timeText;

    /**
     * Stays null until setVerification stores a view model.
     */
    protected VerificationViewModel verification;

    /**
     * Bind.
     */
    public abstract void setVerification(VerificationViewModel verification);


    /**
     * The parameter order differs from the field declaration order. The step views come first,
     * then the person details, the detail group, the title bar, the result block, the summary and
     * the extra block. Seventeen TextView slots share a type, so a swap still compiles but shows
     * text in the wrong place. Keep this list in step with the layout.
     */
    protected VerificationDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                      TextView stepTitleText,
                                      View stepDivider,
                                      RecyclerView stepList,
                                      TextView nameText,
                                      TextView phoneText,
                                      TextView idText,
                                      TextView addressText,
                                      TextView statusText,
                                      TextView remarkText,
                                      TextView timeText,
                                      View bottomDivider,
                                      Group detailGroup,
                                      TextView detailTitleText,
                                      CommTitleLayout titleBar,
                                      TextView reasonText,
                                      TextView resultText,
                                      TextView noteText,
                                      ImageView noteIcon,
                                      TextView dateText,
                                      AppCompatImageView arrowIcon,
                                      TextView summaryText,
                                      Group summaryGroup,
                                      TextView extraOneText,
                                      TextView extraTwoText,
                                      TextView extraThreeText,
                                      Group extraGroup) {

        super(bindingComponent, root, localFieldCount);
        this.stepTitleText = stepTitleText;
        this.stepDivider = stepDivider;
        this.stepList = stepList;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.idText = idText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.remarkText = remarkText;
        this.timeText = timeText;
        this.bottomDivider = bottomDivider;
        this.detailGroup = detailGroup;
        this.detailTitleText = detailTitleText;
        this.titleBar = titleBar;
        this.reasonText = reasonText;
        this.resultText = resultText;
        this.noteText = noteText;
        this.noteIcon = noteIcon;
        this.dateText = dateText;
        this.arrowIcon = arrowIcon;
        this.summaryText = summaryText;
        this.summaryGroup = summaryGroup;
        this.extraOneText = extraOneText;
        this.extraTwoText = extraTwoText;
        this.extraThreeText = extraThreeText;
        this.extraGroup = extraGroup;

    }
}
