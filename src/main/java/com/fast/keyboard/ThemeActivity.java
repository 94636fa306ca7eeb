/*
 * Builds the theme grid's list from the theme_names strings and the THEMES drawables. An empty
 * Theme goes wherever an ad cell falls, and the grid is laid out two columns wide with each ad
 * cell spanning a full row. While the screen is open, it registers a listener with MyApplication
 * that shows CustomEnableDialogClass when this app's keyboard is not the default input method;
 * onDestroy unregisters it.
 */
package com.fast.keyboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.keyboard.adapter.ThemeAdapter;
import com.fast.keyboard.listener.OnItemRecyclerViewClick;
import com.fast.keyboard.model.Theme;
import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.CustomEnableDialogClass;

import java.util.ArrayList;

/**
 * Theme grid of the bundled themes. Every fifth cell is where ThemeAdapter shows an ad; its list
 * entry holds no theme.
 */
public class ThemeActivity extends AppCompatActivity {

    private static final int[] THEMES = {R.drawable.theme_1, R.drawable.theme_2, R.drawable.theme_3,
            R.drawable.theme_4, R.drawable.theme_5, R.drawable.theme_6, R.drawable.theme_7, R.drawable.theme_8};

    /**
     * Kept in a final field so that onDestroy passes the very instance it registered, because
     * removeOnItemRecyclerViewClick only clears on an identity match.
     */
    private final OnItemRecyclerViewClick onItemRecyclerViewClick = pos -> {
        if (!Constants.isKeyboardSelected(this)) {
            new CustomEnableDialogClass(this).show();
        }
    };
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        ((MyApplication) getApplicationContext()).setOnItemRecyclerViewClick(onItemRecyclerViewClick);

        String[] names = getResources().getStringArray(R.array.theme_names);
        ArrayList<Theme> list = new ArrayList<>();
        // theme_names must not be longer than THEMES, since both are indexed by i.
        for (int i = 0; i < names.length; i++) {
            // Uses the same test on the next index as the span lookup below, so each ad entry
            // lands at a full-row position. With ITEMS_PER_AD at 5 and 8 names, themes 0 to 3 take
            // indexes 0 to 3, the ad takes 4, theme 4 takes 5 and themes 5 to 7 take 6 to 8.
            if ((list.size() + 1) % ThemeAdapter.ITEMS_PER_AD == 0) {
                list.add(new Theme("", 0, 0, -1));
            }
            list.add(new Theme(names[i], THEMES[i], THEMES[i], i));
        }

        recyclerView = findViewById(R.id.rvThemes);
        GridLayoutManager mGridLayout = new GridLayoutManager(this, 2);
        mGridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position + 1) % ThemeAdapter.ITEMS_PER_AD == 0 ? mGridLayout.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(mGridLayout);
        recyclerView.setAdapter(new ThemeAdapter(this, list));
    }

    /** Removes the click listener, and detaches the adapter so that it closes its Realm. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((MyApplication) getApplicationContext()).removeOnItemRecyclerViewClick(onItemRecyclerViewClick);
        recyclerView.setAdapter(null);
    }
}
