// Stand-in for the Baidu location SDK (not served by any registry we reach): one location result
// as built by the stand-in LocationClient from Android's last known location. Coordinates are
// whatever Android reports (WGS84); no coordinate-system conversion is done.
package com.baidu.location;

public class BDLocation {

    /** getLocType() values: no fix available, fix from the GPS provider, fix from any other provider. */
    public static final int TYPE_NO_FIX = 0;
    public static final int TYPE_GPS = 1;
    public static final int TYPE_NETWORK = 2;

    int locType = TYPE_NO_FIX;
    double latitude;
    double longitude;
    String addrStr;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The address line, or null when there is no fix or no address could be found. */
    public String getAddrStr() {
        return addrStr;
    }
}
