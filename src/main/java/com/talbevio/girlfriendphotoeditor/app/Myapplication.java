package com.talbevio.girlfriendphotoeditor.app;

import android.app.Application;
import android.graphics.Color;

/**
 * Holds the text colour and the font position chosen in the text dialog.
 */
public class Myapplication extends Application {

    private int color = Color.BLACK;
    private int position;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
