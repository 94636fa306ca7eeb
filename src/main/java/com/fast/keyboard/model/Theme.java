package com.fast.keyboard.model;

/**
 * A theme of the theme grid: thumbnail and background drawables for a bundled theme, imgPath for
 * an online one.
 */
public class Theme {
    private final String themeName;
    private final int thumb;
    private final int background;
    private final int id;
    private String imgPath;
    private boolean checkStatus;

    public Theme(String themeName, int thumb, int background, int id) {
        this.themeName = themeName;
        this.thumb = thumb;
        this.background = background;
        this.id = id;
    }

    public String getThemeName() {
        return themeName;
    }

    public int getThumb() {
        return thumb;
    }

    public int getBackground() {
        return background;
    }

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
