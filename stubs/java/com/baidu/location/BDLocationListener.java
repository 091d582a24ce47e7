// Stand-in for the Baidu location SDK (not served by any registry we reach): the listener that
// LocationClient.registerLocationListener takes; called on the main thread with each result.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
