// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> all;

    PoiResult(List<PoiInfo> all) { this.all = all; }

    public List<PoiInfo> getAllPoi() { return all; }
}
