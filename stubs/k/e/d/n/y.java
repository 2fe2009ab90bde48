package k.e.d.n;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Firestore's value reader (renamed): turns stored values back into Java objects. */
public final class y {
    public y(k_2 firestore, boolean timestampsInSnapshots, g.a serverTimestampBehavior) {
    }

    public Map<String, Object> a(Map<String, k.e.e.a.s_2> fields) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, k.e.e.a.s_2> field : fields.entrySet()) {
            result.put(field.getKey(), b(field.getValue()));
        }
        return result;
    }

    public Object b(k.e.e.a.s_2 value) {
        return value.value;
    }
}
