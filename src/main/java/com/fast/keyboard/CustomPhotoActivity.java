/*
 * Lets the user pick an image through the system content picker, shows it in the preview, and
 * stores its content URI string under CUSTOM_PHOTO_KEY. The button starts the pick, and the result
 * comes back in onActivityResult, matched by the PICK_PHOTO request code.
 */
package com.fast.keyboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fast.keyboard.utils.Constants;
import com.fast.keyboard.utils.PreferenceUtils;

/**
 * Picks a photo from the system image picker as the keyboard's own background.
 */
public class CustomPhotoActivity extends AppCompatActivity {

    private static final int PICK_PHOTO = 1;
    private ImageView imgPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_photo);
        imgPhoto = findViewById(R.id.imgPhoto);
        findViewById(R.id.btnPickPhoto).setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Another request code, a cancelled pick or a result with no URI is ignored, so nothing is
        // shown or saved.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri photo = data.getData();
            imgPhoto.setImageURI(photo);
            // Only the URI string is stored, not the image bytes, so code that reads
            // CUSTOM_PHOTO_KEY must parse it back.
            PreferenceUtils.getInstance(this).setValue(Constants.CUSTOM_PHOTO_KEY, photo.toString());
            Toast.makeText(this, R.string.photo_applied, Toast.LENGTH_SHORT).show();
        }
    }
}
