package app.ui.list;

import j.s_2;
import j.y.b.l_2;

import o.x.e.u_2;

/**
 * Only stores the onSwipe callback, which takes an Integer argument.
 */
public final class SwipeDeleteCallback extends u_2.g {
    public final l_2<Integer, s_2> onSwipe;

    public SwipeDeleteCallback(l_2<? super Integer, s_2> onSwipe) {
        // no drag directions, swipe directions 4 | 8
        super(0, 4 | 8);
        this.onSwipe = (l_2<Integer, s_2>) onSwipe;
    }
}
