// Stand-in for the Cast framework's NotificationOptions and its Builder (targetActivityClassName =
// activity the notification opens, actions = action names, compatActionIndices = indices of the
// compact-view actions; build() builds).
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

    public static final class Builder {
        public String targetActivityClassName;
        public List<String> actions = new ArrayList<>();
        public int[] compatActionIndices = new int[0];

        public NotificationOptions build() {
            return new NotificationOptions(actions, compatActionIndices, targetActivityClassName);
        }
    }
}
