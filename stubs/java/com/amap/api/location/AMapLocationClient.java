// Stand-in for AMap's AMapLocationClient (the real one asks AMap's servers): a device that knows
// where it is from the system properties playdance.lat and playdance.lng (and playdance.city for
// the city name). startLocation reports one fix on the main looper; without those properties it
// reports error 12 (no location available).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;
    private boolean destroyed;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        String lat = System.getProperty("playdance.lat");
        String lng = System.getProperty("playdance.lng");
        AMapLocation location = lat == null || lng == null
                ? new AMapLocation(12, "no location available", 0, 0, "")
                : new AMapLocation(0, "success", Double.parseDouble(lat), Double.parseDouble(lng),
                System.getProperty("playdance.city", ""));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed && listener != null) {
                listener.onLocationChanged(location);
            }
        });
    }

    public void onDestroy() {
        destroyed = true;
    }
}
