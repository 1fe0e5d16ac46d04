/*
 * An InputFilter for numeric text fields that builds the text the field would hold after each edit
 * and rejects the edit unless the result is a plain decimal with at most one dot, at most
 * decimalDigits digits after it and at most 20 before it.
 */
package com.pelmeza.basecore.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * DESC：限定输入数字精度
 */
public class DecimalInputFilter implements InputFilter {
    private int decimalDigits = 2;

    public DecimalInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @SuppressLint("NewApi")
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String destText = dest.toString();

        // Empty source means a deletion, which is accepted as is; returning null keeps the edit
        // unchanged.
        if (source.length() == 0) {
            return null;
        }

        // 将新输入的文本插入到已有文本中
        String newText = destText.substring(0, dstart) + source.toString() + destText.substring(dend);

        // 使用正则表达式来检查已有文本和新输入文本的合法性
        if (!newText.matches("^\\d*\\.?\\d*$")) {
            // Returning an empty string drops the inserted text, so the field keeps its previous
            // content.
            return "";
        }

        // 检查是否存在多个小数点
        int countOfDecimalPoint;
        int indexOfDotChar = newText.indexOf('.');
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countOfDecimalPoint = (int) newText.chars().filter(ch -> ch == '.').count();
        } else {
            countOfDecimalPoint = 0;
        }
        if (countOfDecimalPoint > 1) {
            return "";
        }

        // 判断是否超过最大小数位数限制
        if (indexOfDotChar >= 0 && newText.substring(indexOfDotChar + 1).length() > decimalDigits) {
            // Example: with decimalDigits 2, "12.345" has three digits after the dot and is
            // refused.
            return "";
        }

        // 判断数字位数是否超过最大限制
        if (indexOfDotChar >= 0) {
            newText = newText.substring(0, indexOfDotChar);
        }
        if (newText.length() > 20 && !newText.isEmpty()) {
            return "";
        }

        return null;
    }

}
