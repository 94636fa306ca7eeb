/*
 * Immutable key size preset: a display name, the id that KeyboardKeySizeAdapter saves under
 * KEYBOARD_SIZE_KEY, and an image resource for its row.
 */
package com.fast.keyboard.utils;

public class ResizingIDAndImages {
    private final String name;
    private final int id;
    private final int image;

    public ResizingIDAndImages(String name, int id, int image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }
}
