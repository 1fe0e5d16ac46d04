// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only. A place marked on the map's own layer.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    private final String name;
    private final LatLng position;

    public MapPoi(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String getName() { return name; }

    public LatLng getPosition() { return position; }
}
