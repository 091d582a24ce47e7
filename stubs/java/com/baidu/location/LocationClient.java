// Stand-in for the Baidu location SDK (not served by any registry we reach): a small client over
// Android's LocationManager. start() and requestLocation() (while started) each deliver one
// BDLocation to the registered listeners on the main thread, built from the newest last known
// location of the enabled providers (address from Geocoder if asked for), or a TYPE_NO_FIX
// location with no address when there is none or the permission is missing.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void start() {
        started = true;
        locate();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (started) {
            locate();
        }
    }

    /** Builds the result off the main thread (Geocoder may block), then delivers it on the main thread. */
    private void locate() {
        final LocationClientOption opt = option;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation result = build(opt);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        List<BDLocationListener> copy;
                        synchronized (listeners) {
                            copy = new ArrayList<BDLocationListener>(listeners);
                        }
                        for (BDLocationListener l : copy) {
                            l.onReceiveLocation(result);
                        }
                    }
                });
            }
        }, "LocationClient").start();
    }

    private BDLocation build(LocationClientOption opt) {
        BDLocation out = new BDLocation();
        Location best = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                for (String provider : lm.getProviders(true)) {
                    if (!opt.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                        continue;
                    }
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            return out;
        }
        out.locType = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TYPE_GPS : BDLocation.TYPE_NETWORK;
        out.latitude = best.getLatitude();
        out.longitude = best.getLongitude();
        if (opt.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(out.latitude, out.longitude, 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                        sb.append(a.getAddressLine(i));
                    }
                    out.addrStr = sb.toString();
                }
            } catch (Exception e) {
                // no address: leave addrStr null
            }
        }
        return out;
    }
}
