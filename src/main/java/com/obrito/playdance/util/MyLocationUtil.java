/*
 * Requests one AMap fix with a fresh client and converts a successful result into a Location
 * carrying only latitude and longitude, then passes it on. The client is destroyed on its first
 * result.
 */
package com.obrito.playdance.util;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix through AMap, handed over as an android.location.Location.
 */
public class MyLocationUtil {

    public static abstract class LocationResult {
        public abstract void gotLocation(Location location);
    }

    /**
     * Starts a single lookup; result gets the fix when one arrives without error.
     */
    public boolean getLocation(Context context, LocationResult result) {
        final AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Once mode makes the client deliver a single result and then stop.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // The client is destroyed before the result is checked, so a failed fix also
                // releases it; on error, result is never called.
                client.onDestroy();
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    // The provider name is only a label; accuracy, time and other fields are left
                    // unset.
                    Location location = new Location("amap");
                    location.setLatitude(aMapLocation.getLatitude());
                    location.setLongitude(aMapLocation.getLongitude());
                    result.gotLocation(location);
                }
            }
        });
        client.startLocation();
        return true;
    }
}
