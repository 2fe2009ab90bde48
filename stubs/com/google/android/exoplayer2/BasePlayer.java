// Stand-in for ExoPlayer's BasePlayer, for its ListenerHolder: the wrapper a player keeps for each
// event listener.
package com.google.android.exoplayer2;

public abstract class BasePlayer {
    public static final class ListenerHolder {
        public final Player.EventListener listener;

        public ListenerHolder(Player.EventListener listener) {
            this.listener = listener;
        }
    }
}
