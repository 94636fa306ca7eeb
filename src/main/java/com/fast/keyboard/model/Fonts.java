/*
 * Immutable font grid entry: a display name, a preview drawable resource, and the path that
 * FontsSelectionAdapter saves as font_path and compares against.
 */
package com.fast.keyboard.model;

public class Fonts {
    private final String name;
    private final int preview;
    private final String path;

    public Fonts(String name, int preview, String path) {
        this.name = name;
        this.preview = preview;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public int getPreview() {
        return preview;
    }

    /**
     * The font's asset name; empty for the default font.
     */
    public String getPath() {
        return path;
    }
}
