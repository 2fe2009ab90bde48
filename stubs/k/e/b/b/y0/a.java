// Stand-in for ExoPlayer's AnalyticsCollector (renamed k.e.b.b.y0.a): i tracks the media periods
// (a, each a_2: c window index, a period id); N reports one released. Nothing is collected here.
package k.e.b.b.y0;

import java.util.ArrayList;
import java.util.List;

import k.e.b.b.l1.g;

public class a {
    public final Periods i = new Periods();

    public a(g clock) {
    }

    public void N(int windowIndex, Object mediaPeriodId) {
        i.a.removeIf(info -> info.a == mediaPeriodId);
    }

    public static final class Periods {
        public final List<a_2> a = new ArrayList<>();
    }

    public static final class a_2 {
        public int c;
        public Object a;
    }
}
