/*
 * Callback through which MyApplication passes a tapped cell's position to a screen.
 */
package com.fast.keyboard.listener;

public interface OnItemRecyclerViewClick {
    void onItemClick(int pos);
}
