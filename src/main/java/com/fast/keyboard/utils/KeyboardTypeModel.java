/*
 * Immutable value holder for a keyboard type option: an image resource id, a display name and a
 * tag string, each returned unchanged by its getter.
 */
package com.fast.keyboard.utils;

public class KeyboardTypeModel {
    private final int imageID;
    private final String typeName;
    private final String tag;

    public KeyboardTypeModel(int imageID, String typeName, String tag) {
        this.imageID = imageID;
        this.typeName = typeName;
        this.tag = tag;
    }

    public int getImageID() {
        return imageID;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTag() {
        return tag;
    }
}
