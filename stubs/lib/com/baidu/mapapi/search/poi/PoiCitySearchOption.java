// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only.
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) { this.city = city; return this; }

    public PoiCitySearchOption keyword(String keyword) { this.keyword = keyword; return this; }

    /**
     * Ignored here, whereas in the Baidu SDK it keeps results within the city.
     */
    public PoiCitySearchOption cityLimit(boolean limit) { return this; }

    public PoiCitySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }

    public PoiCitySearchOption pageCapacity(int capacity) { this.pageCapacity = capacity; return this; }

    public PoiCitySearchOption scope(int scope) { return this; }
}
