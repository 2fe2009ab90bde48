package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the Firestore client: getInstance() hands out the one client. There is no server: a
 * document is read from the JSON file named by the system property castany.firestore.json, an
 * object whose keys are document paths ("config/version") and whose values are the documents'
 * fields (whole numbers read as Long, others as Double). With the property unset every document is
 * missing; a file that can't be read or parsed fails the read.
 */
public final class FirebaseFirestore {
    public static final String DOCUMENTS_PROPERTY = "castany.firestore.json";
    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path, this);
    }

    Task<DocumentSnapshot> read(String path) {
        String file = System.getProperty(DOCUMENTS_PROPERTY);
        if (file == null) {
            return new Task<>(new DocumentSnapshot(null), null);
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<String, Map<String, Object>> documents = new GsonBuilder()
                    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(reader, new TypeToken<Map<String, Map<String, Object>>>() {}.getType());
            Map<String, Object> fields = documents == null ? null : documents.get(path);
            return new Task<>(new DocumentSnapshot(fields), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
