// Stand-in for AndroidPicker's dismiss callback (cn.qqtheme.framework.listener): told when a picker's dialog closes.
package cn.qqtheme.framework.listener;

import android.content.DialogInterface;

public interface OnDismissListener {
    void onDismiss(DialogInterface dialog);
}
