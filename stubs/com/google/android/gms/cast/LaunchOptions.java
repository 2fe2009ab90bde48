// Stand-in for the Cast SDK's LaunchOptions (receiver launch settings); the app only passes the default.
package com.google.android.gms.cast;

public class LaunchOptions {
}
