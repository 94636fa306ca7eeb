/*
 * Stand-in for Realm, whose native core does not load on a JVM: an in-memory store with only the
 * members that the app calls.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    private static final Realm defaultInstance = new Realm();
    final List<RealmObject> objects = new ArrayList<>();

    public static Realm getDefaultInstance() {
        return defaultInstance;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> results = new ArrayList<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) {
                results.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(results);
    }

    /** The store lives in memory and holds no native handle, so there is nothing to release. */
    public void close() {
    }
}
