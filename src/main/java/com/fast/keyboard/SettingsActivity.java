/*
 * Settings screen with two rows. One opens the system screen where input methods are enabled, and
 * the other asks InputMethodManager to show the system picker for choosing the current input
 * method. Neither row reads or stores any state here.
 */
package com.fast.keyboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens the system's input method settings, or its input method picker.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.rowEnableKeyboard).setOnClickListener(view ->
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS)));
        findViewById(R.id.rowChangeKeyboard).setOnClickListener(view ->
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker());
    }
}
