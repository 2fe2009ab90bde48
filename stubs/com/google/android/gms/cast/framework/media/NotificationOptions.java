// Stand-in for the Cast framework's NotificationOptions and its builder (a: a = activity the
// notification opens, b = action names, c = indices of the compact-view actions; a() builds).
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.List;

public class NotificationOptions {
    public final List<String> actions;
    public final int[] compatActionIndices;
    public final String targetActivityClassName;

    NotificationOptions(List<String> actions, int[] compatActionIndices, String targetActivityClassName) {
        this.actions = actions;
        this.compatActionIndices = compatActionIndices;
        this.targetActivityClassName = targetActivityClassName;
    }

    public static final class a {
        public String a;
        public List<String> b = new ArrayList<>();
        public int[] c = new int[0];

        public NotificationOptions a() {
            return new NotificationOptions(b, c, a);
        }
    }
}
