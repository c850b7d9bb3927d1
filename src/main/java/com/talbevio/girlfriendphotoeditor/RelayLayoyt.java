package com.talbevio.girlfriendphotoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The editor's frame: it holds the photo and the stickers laid over it, and is what Save draws.
 */
public class RelayLayoyt extends RelativeLayout {

    public RelayLayoyt(Context context) {
        super(context);
    }

    public RelayLayoyt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelayLayoyt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
