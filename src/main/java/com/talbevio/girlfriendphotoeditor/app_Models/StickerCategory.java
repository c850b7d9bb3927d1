package com.talbevio.girlfriendphotoeditor.app_Models;

/**
 * A sticker category: its icon and how many stickers its asset folder holds.
 */
public class StickerCategory {

    public int stickerId;
    public int size;

    public StickerCategory(int stickerId, int size) {
        this.stickerId = stickerId;
        this.size = size;
    }
}
