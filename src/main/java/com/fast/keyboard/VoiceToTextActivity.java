/*
 * Launches the system speech recogniser in free-form mode and appends its top result to the text
 * field, keeping any earlier text. The button starts the request, and onActivityResult matches
 * RECOGNIZE_SPEECH and reads EXTRA_RESULTS.
 */
package com.fast.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Adds what the system speech recogniser heard to a text field.
 */
public class VoiceToTextActivity extends AppCompatActivity {

    private static final int RECOGNIZE_SPEECH = 1;
    private EditText txtVoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_to_text);
        txtVoice = findViewById(R.id.txtVoice);
        findViewById(R.id.btnSpeak).setOnClickListener(view -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            // startActivityForResult throws ActivityNotFoundException when no app handles the
            // recognition intent; a toast reports that instead of letting the app crash.
            try {
                startActivityForResult(intent, RECOGNIZE_SPEECH);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_recognizer, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECOGNIZE_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The recogniser orders results by confidence, so index 0 is the best match. A null or
            // empty list leaves the field unchanged.
            if (results != null && !results.isEmpty()) {
                txtVoice.append(results.get(0));
            }
        }
    }
}
