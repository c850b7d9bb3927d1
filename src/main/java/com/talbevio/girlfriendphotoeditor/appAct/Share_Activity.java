/*
 * Loads a saved PNG from the save folder into the image view. The share button sends that same
 * file through a chooser.
 */
package com.talbevio.girlfriendphotoeditor.appAct;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.talbevio.girlfriendphotoeditor.R;
import com.talbevio.girlfriendphotoeditor.Utils;

import java.io.File;

/**
 * Shows the image that Main_Activity saved, named by the extra "name", and shares it.
 */
public class Share_Activity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share);

        // The path is the external storage root, then Utils.app_name, then the name. The click
        // listener reuses this File, so the image shown and the one shared are the same file.
        final File imgFile = new File(Environment.getExternalStorageDirectory() + "/" + Utils.app_name + "/" + getIntent().getStringExtra("name"));
        ((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));

        findViewById(R.id.btnShare).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imgFile));
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
