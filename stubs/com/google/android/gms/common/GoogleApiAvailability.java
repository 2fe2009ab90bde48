// Stand-in for Play services' GoogleApiAvailability: getInstance() gives the shared instance; Play
// services always count as present here (isGooglePlayServicesAvailable gives 0, SUCCESS), so
// makeGooglePlayServicesAvailable(activity), which would prompt to install or update them, has
// nothing to do.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 0;
    }

    public void makeGooglePlayServicesAvailable(Activity activity) {
    }
}
