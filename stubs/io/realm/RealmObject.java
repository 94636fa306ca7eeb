/*
 * Stand-in for Realm, whose native core does not load on a JVM: an in-memory store with only the
 * members that the app calls.
 */
package io.realm;

public abstract class RealmObject {
}
