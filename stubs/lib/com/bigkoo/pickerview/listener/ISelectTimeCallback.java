// Stand-in for Android-PickerView's ISelectTimeCallback (com.bigkoo.pickerview.listener).
package com.bigkoo.pickerview.listener;



public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
