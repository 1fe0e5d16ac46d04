// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    Bundle extraInfo;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions extraInfo(Bundle extraInfo) { this.extraInfo = extraInfo; return this; }

    /**
     * Ignores its argument, unlike the Baidu SDK, where it makes the marker draggable.
     */
    public MarkerOptions draggable(boolean draggable) { return this; }

    public MarkerOptions clickable(boolean clickable) { return this; }

    public MarkerOptions zIndex(int zIndex) { return this; }
}
