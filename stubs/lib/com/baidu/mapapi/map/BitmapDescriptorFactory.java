// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId, null); }

    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(0, view); }
}
