/*
 * Lets the user build a colour from three sliders, one per channel from 0 to 255, shows the result
 * live in a swatch and hands it to the listener when OK is pressed. The three channels live in one
 * array. The constructor seeds it from the starting colour, each slider's callback updates it, and
 * color() reads it back for both the swatch and the OK callback. onCreate builds the whole layout
 * in code, in the order swatch, red, green, blue, OK, and callers that look views up by index rely
 * on that order.
 */
package com.talbevio.girlfriendphotoeditor.EditorColorPicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A colour picker: a swatch of the colour and red, green and blue sliders; OK hands the colour on.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final OnColorSelectedListener listener;
    /**
     * Holds red, green and blue in that order, indexed by the slider's place in the loop. Alpha is
     * dropped, so color() always gives an opaque colour.
     */
    private final int[] rgb;

    public ColorPickerDialog(Context context, int initialColor, OnColorSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.rgb = new int[]{Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor)};
    }

    private int color() {
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Pick a colour");
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        final View swatch = new View(getContext());
        swatch.setBackgroundColor(color());
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * padding));

        for (int i = 0; i < 3; i++) {
            // Copied into a final local so that each anonymous listener captures its own channel,
            // not the loop counter.
            final int channel = i;
            SeekBar seekBar = new SeekBar(getContext());
            seekBar.setMax(255);
            seekBar.setProgress(rgb[channel]);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    rgb[channel] = progress;
                    swatch.setBackgroundColor(color());
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(seekBar);
        }

        Button ok = new Button(getContext());
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onColorSelected(color());
                dismiss();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }
}
