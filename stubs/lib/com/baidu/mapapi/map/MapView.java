// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only. The map is a plain view; the info window shown is its one child.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public BaiduMap getMap() { return map; }

    public void setLogoPosition(LogoPosition position) {}

    public void showZoomControls(boolean show) {}

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() { removeAllViews(); }
}
