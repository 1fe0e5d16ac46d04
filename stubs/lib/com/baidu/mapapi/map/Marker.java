// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Marker extends Overlay {
    private final MarkerOptions options;

    Marker(MarkerOptions options) { this.options = options; }

    public Bundle getExtraInfo() { return options.extraInfo; }
}
