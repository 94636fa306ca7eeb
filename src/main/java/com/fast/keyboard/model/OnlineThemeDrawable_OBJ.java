package com.fast.keyboard.model;

/**
 * Drawables of an online theme; ThemeAdapter only creates it.
 */
public class OnlineThemeDrawable_OBJ {
}
