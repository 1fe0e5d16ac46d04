// Stand-in of the Baidu map service's SDK (com.baidu.mapapi, not served): called members only. The service knows one place, the fix of the "baidu.location"
// setting ("lat,lng,city,address", as the location stand-in reads it): a search in its city whose keyword is in its
// address finds it on the first page; the answer comes to the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() { return new PoiSearch(); }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) { this.listener = listener; }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        String setting = System.getProperty("baidu.location");
        String[] parts = setting == null ? new String[0] : setting.split(",", 4);
        if (parts.length == 4 && option.pageNum == 0 && parts[2].equals(option.city) && parts[3].contains(option.keyword)) {
            PoiInfo poi = new PoiInfo();
            poi.name = parts[3];
            poi.address = parts[2] + parts[3];
            poi.province = "";
            poi.city = parts[2];
            poi.area = "";
            poi.location = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            found.add(poi);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(new PoiResult(found));
        });
        return true;
    }

    public void destroy() { listener = null; }
}
