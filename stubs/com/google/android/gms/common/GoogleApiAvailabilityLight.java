// Stand-in for Play services' GoogleApiAvailabilityLight: GOOGLE_PLAY_SERVICES_VERSION_CODE is the
// Play services version the app was built against.
package com.google.android.gms.common;

public class GoogleApiAvailabilityLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
}
