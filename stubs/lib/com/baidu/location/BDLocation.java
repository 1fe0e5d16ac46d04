// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location, not served): one fix with its city and address.
package com.baidu.location;

public class BDLocation {
    private final double latitude, longitude;
    private final String city, addrStr;

    public BDLocation(double latitude, double longitude, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.addrStr = addrStr;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCity() { return city; }
    public String getAddrStr() { return addrStr; }
}
