/*
 * Concrete binding that fills a free-delivery goods row from one Item variable: photo, name, an
 * optional attribute line, price and quantity. setItem, or setVariable with id 3, stores the item,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings reads the
 * item's getters once, builds the display strings and writes them all to the views whenever either
 * bit is set.
 */
package com.belmemex.wnyg.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FreeDeliveryItemBinding2 extends com.belmemex.wnyg.databinding.FreeDeliveryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id map is needed: all six slots hold views found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView priceText2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView numText;

    private long dirtyFlags = -1L;

    public FreeDeliveryItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FreeDeliveryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                );
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText2 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.priceText2.setTag(null);
        this.numText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.numText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Item Item) {
        // The field is assigned before the flag and the rebind request, so the scheduled pass
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // binding id of the item variable
        notifyPropertyChanged(3);
        // requestRebind defers the actual view update to the next binding pass rather than writing
        // the views here.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 matches the id this binding notifies in setItem; any other id leaves the binding
        // unchanged and returns false.
        if (3 == variableId) {
            setItem((com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.belmemex.wnyg.entity.response.FreeDeliveryResponse.Item item = mItem;
        java.lang.String itemPriceText = null;
        java.lang.String itemAttributeText = null;
        java.lang.String itemNumText = null;
        java.lang.String itemItemName = null;
        java.lang.String itemItemPhotoUrl = null;
        boolean itemAttributeNotEmpty = false;

        // Mask 0x3 covers both the item bit and the full-invalidation bit, so either cause
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String itemPrice = null;
                java.lang.String itemAttribute = null;
                java.lang.String itemNum = null;

                // With a null item every getter is skipped and the source strings stay null.
                if (item != null) {
                    itemPrice = item.getItemPrice();
                    itemItemName = item.getItemName();
                    itemItemPhotoUrl = item.getItemPhotoUrl();
                    itemAttribute = item.getItemAttribute();
                    itemNum = item.getItemNum();
                }

                // String concatenation turns a null part into the text "null", so a null item or
                // price gives the currency sign followed by null; the attribute and count lines
                // behave the same way.
                itemPriceText = ("¥") + (itemPrice);
                itemAttributeText = ("规格：") + (itemAttribute);
                // Visibility depends on the raw attribute, not the labelled text, which is never
                // empty; for example an attribute of "" hides the line, while its text would still
                // be the bare label.
                itemAttributeNotEmpty = !TextUtils.isEmpty(itemAttribute);
                itemNumText = ("x ") + (itemNum);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.belmemex.wnyg.extension.ViewExtKtKt.loadImageWithPlaceholders(this.imageView, itemItemPhotoUrl, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemItemName);

            // Visibility is set before the text on the same view; the two calls are independent,
            // and the text is filled even when the view is hidden.
            com.belmemex.wnyg.extension.ViewExtKtKt.setViewVisible(this.priceText, itemAttributeNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, itemAttributeText);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText2, itemPriceText);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, itemNumText);
        }
    }
}
