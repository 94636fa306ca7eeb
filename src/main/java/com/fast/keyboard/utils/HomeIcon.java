/*
 * Immutable pair of a home tile's icon resource and label, built by Constants.GetThumbnailArray.
 */
package com.fast.keyboard.utils;

public class HomeIcon {
    private final int icon;
    private final String name;

    public HomeIcon(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
