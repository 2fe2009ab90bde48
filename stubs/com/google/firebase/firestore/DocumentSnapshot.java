package com.google.firebase.firestore;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Firestore's DocumentSnapshot: the document's fields as read from the JSON file, or
 * null when it does not exist.
 */
public final class DocumentSnapshot {
    private final Map<String, Object> fields;

    DocumentSnapshot(Map<String, Object> fields) {
        this.fields = fields;
    }

    /** The value at that field path, or null when the document or the field is missing. */
    public Object get(FieldPath fieldPath, ServerTimestampBehavior serverTimestampBehavior) {
        Objects.requireNonNull(fieldPath, "Provided field path must not be null.");
        Objects.requireNonNull(serverTimestampBehavior, "Provided serverTimestampBehavior value must not be null.");
        if (fields == null) {
            return null;
        }
        Object value = fields;
        for (String name : fieldPath.segments) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(name)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(name);
        }
        return value;
    }

    /** The document's fields turned into an object of the class (through Gson), or null when it does not exist. */
    public <T> T toObject(Class<T> valueType, ServerTimestampBehavior serverTimestampBehavior) {
        Objects.requireNonNull(valueType, "Provided POJO type must not be null.");
        Objects.requireNonNull(serverTimestampBehavior, "Provided serverTimestampBehavior value must not be null.");
        if (fields == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(fields), valueType);
    }

    /** How server timestamps not yet written are read; a JSON file holds none. */
    public enum ServerTimestampBehavior {
        NONE;

        public static final ServerTimestampBehavior DEFAULT = NONE;
    }
}
