package com.google.android.gms.tasks;

/** Stand-in for Play services' OnFailureListener: told why a Task failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
