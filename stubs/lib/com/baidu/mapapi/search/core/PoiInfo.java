// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only. A place found.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    public LatLng location;
}
