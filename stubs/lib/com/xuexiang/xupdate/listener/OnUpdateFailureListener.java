// Stand-in for XUpdate's OnUpdateFailureListener (com.xuexiang.xupdate.listener): told of failed update steps.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
