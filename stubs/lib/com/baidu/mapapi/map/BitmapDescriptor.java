// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only. An icon: a resource or a view.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    public final int resId;
    public final View view;

    BitmapDescriptor(int resId, View view) {
        this.resId = resId;
        this.view = view;
    }
}
