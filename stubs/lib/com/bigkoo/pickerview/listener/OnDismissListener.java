// Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;



public interface OnDismissListener {
    void onDismiss(Object o);
}
