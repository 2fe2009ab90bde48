package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's real-named entry point: getInstance() hands out the one client, whose
 * work is done by k.e.d.n.k_2 (the renamed client the snapshot classes point back to).
 */
public final class FirebaseFirestore extends k.e.d.n.k_2 {
    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }
}
