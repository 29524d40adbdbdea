package com.pridavia.sketchphotomaker.pencilsketch.artisis.pencil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Start screen: its one button opens the system image picker, and the picked photo's file path
 * goes to ImageCrop with the crop tool.
 */
public class LauncherActivity extends Activity implements View.OnClickListener {
    static final int PICK_IMAGE = 1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pickButton = new Button(this);
        pickButton.setText("Pick photo");
        pickButton.setOnClickListener(this);
        FrameLayout root = new FrameLayout(this);
        root.addView(pickButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    public void onClick(View v) {
        // PICK_IMAGE is checked in onActivityResult to recognise this pick.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the start screen as it is.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, ImageCrop.class);
            // The picked URI is turned into a file path for ImageCrop.
            intent.putExtra("path", ImageCrop.getPathFromUri(this, data.getData()));
            // Passed as an array, here with the crop tool alone.
            intent.putExtra("tool_title", new String[]{"CROP"});
            startActivity(intent);
        }
    }
}
