// Stand-in for the Baidu location SDK's LocationClientOption (com.baidu.location, not served): the settings a client is started with.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * The client here reads only isNeedAddress, so the other settings are stored but have no
     * effect, unlike the Baidu SDK, which applies them.
     */
    LocationMode mode = LocationMode.Hight_Accuracy;
    String coorType = "gcj02";
    int scanSpan;
    boolean openGps, locationNotify, ignoreKillProcess = true, ignoreCacheException = true, simulateGps,
            needNewVersionRgc, isNeedAddress;
    long wifiCacheTimeOut;

    public void setLocationMode(LocationMode mode) { this.mode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setLocationNotify(boolean notify) { this.locationNotify = notify; }
    public void setIgnoreKillProcess(boolean ignore) { this.ignoreKillProcess = ignore; }
    public void SetIgnoreCacheException(boolean ignore) { this.ignoreCacheException = ignore; }
    public void setWifiCacheTimeOut(int millis) { this.wifiCacheTimeOut = millis; }
    public void setEnableSimulateGps(boolean enable) { this.simulateGps = enable; }
    public void setNeedNewVersionRgc(boolean need) { this.needNewVersionRgc = need; }
    public void setIsNeedAddress(boolean need) { this.isNeedAddress = need; }
}
