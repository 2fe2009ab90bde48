package k.e.d.n.c0;

import java.util.LinkedHashMap;
import java.util.Map;

import k.e.e.a.s_2;

/** Stand-in for Firestore's ObjectValue (renamed): a document's fields; b() looks one up by path, c() gives them all. */
public final class m {
    private final Map<String, Object> fields;

    public m(Map<String, Object> fields) {
        this.fields = fields;
    }

    public s_2 b(j_2 path) {
        Object value = fields;
        for (String name : path.segments) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(name)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(name);
        }
        return new s_2(value);
    }

    public Map<String, s_2> c() {
        Map<String, s_2> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            result.put(field.getKey(), new s_2(field.getValue()));
        }
        return result;
    }
}
