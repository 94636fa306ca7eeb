package com.fast.keyboard.model;

import io.realm.RealmObject;

/**
 * A downloaded online theme, kept in Realm under its id.
 */
public class online_themes extends RealmObject {
    private int id;
}
