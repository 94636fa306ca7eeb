/*
 * Dialog with two buttons, each of which dismisses it after acting. One opens the system input
 * method settings so the keyboard can be enabled, and the other shows the input method picker so
 * the user can switch to it. The Activity is kept because the settings screen is started from it
 * and the system service is fetched through it.
 */
package com.fast.keyboard.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import com.fast.keyboard.R;

/**
 * Tells that this keyboard is not the selected one, and opens the screens that make it so.
 */
public class CustomEnableDialogClass extends Dialog {

    private final Activity activity;

    public CustomEnableDialogClass(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_enable);
        findViewById(R.id.btnEnable).setOnClickListener(view -> {
            activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            dismiss();
        });
        findViewById(R.id.btnChange).setOnClickListener(view -> {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
            dismiss();
        });
    }
}
