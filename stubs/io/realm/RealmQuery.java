/*
 * Stand-in for Realm, whose native core does not load on a JVM: an in-memory store with only the
 * members that the app calls.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {
    private final List<E> results;

    RealmQuery(List<E> results) {
        this.results = results;
    }

    public RealmQuery<E> equalTo(String fieldName, int value) {
        List<E> matches = new ArrayList<>();
        for (E object : results) {
            try {
                Field field = object.getClass().getDeclaredField(fieldName);
                field.setAccessible(true);
                if (field.getInt(object) == value) {
                    matches.add(object);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No int field " + fieldName, e);
            }
        }
        return new RealmQuery<>(matches);
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }
}
