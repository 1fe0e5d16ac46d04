/*
 * Holds a page text view and a PDFView, set once by a subclass constructor. It has no variables or
 * binding logic.
 */
package com.belmemex.wnyg.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfBinding extends ViewDataBinding {
    public final TextView pageText;
    public final PDFView pdfView;

    protected PdfBinding(Object bindingComponent, View root, int localFieldCount, TextView pageText, PDFView pdfView) {
        super(bindingComponent, root, localFieldCount);
        this.pageText = pageText;
        this.pdfView = pdfView;
    }
}
