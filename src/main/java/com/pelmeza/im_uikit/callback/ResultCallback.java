/*
 * Callback reporting an operation's success, or its failure with an error message.
 */
package com.pelmeza.im_uikit.callback;

public interface ResultCallback {
    void onSuccess();
    void onFailure(String error);
}
