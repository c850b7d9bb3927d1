/*
 * Starts loading an interstitial ad into a static field that the editor reads later. It then opens
 * the system content picker for any image type and passes the chosen Uri to Main_Activity as the
 * "uri" extra.
 */
package com.talbevio.girlfriendphotoeditor.appAct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.talbevio.girlfriendphotoeditor.R;

/**
 * The launcher: loads the interstitial that the editor shows, and lets the user pick the photo
 * to edit.
 */
public class Splash_Activity extends AppCompatActivity {

    private static final int PICK_IMAGE = 1;

    /**
     * Static so that Main_Activity can reach this ad instance. A new instance replaces it each
     * time this activity is created.
     */
    public static InterstitialAd fbFull;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        fbFull = new InterstitialAd(this, "editor_interstitial");
        fbFull.loadAd();

        findViewById(R.id.btnPick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data, starts nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, Main_Activity.class);
            intent.putExtra("uri", data.getData());
            startActivity(intent);
        }
    }
}
