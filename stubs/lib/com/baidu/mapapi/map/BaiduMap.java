// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only. The map keeps its status (centre, zoom, the area the view covers), overlays and info window;
// a status change is reported to the listener at once; it draws no tiles.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final MapView view;
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status = new MapStatus.Builder().build();
    private MyLocationData locationData;
    private OnMapStatusChangeListener statusListener;

    BaiduMap(MapView view) { this.view = view; }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setMapType(int type) {}

    public void setMyLocationEnabled(boolean enabled) {}

    public void setTrafficEnabled(boolean enabled) {}

    public void setBuildingsEnabled(boolean enabled) {}

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {}

    public void setMyLocationData(MyLocationData data) { locationData = data; }

    public void setOnMapClickListener(OnMapClickListener listener) {}

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {}

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) { statusListener = listener; }

    public MapStatus getMapStatus() { return status; }

    /** Moves the map; the area shown is worked out from the zoom (256-pixel tiles) and the view's size. */
    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus s = update.status;
        double perPixel = 360 / (256 * Math.pow(2, s.zoom));
        double halfW = view.getWidth() * perPixel / 2, halfH = view.getHeight() * perPixel / 2;
        s.bound = new LatLngBounds(new LatLng(s.target.latitude + halfH, s.target.longitude + halfW),
                new LatLng(s.target.latitude - halfH, s.target.longitude - halfW));
        if (statusListener != null) statusListener.onMapStatusChangeStart(s, 3);
        status = s;
        if (statusListener != null) statusListener.onMapStatusChangeFinish(s);
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions o : options) {
            Marker m = new Marker((MarkerOptions) o);
            markers.add(m);
            added.add(m);
        }
        return added;
    }

    public void showInfoWindow(InfoWindow window) {
        view.removeAllViews();
        view.addView(window.view);
    }
}
