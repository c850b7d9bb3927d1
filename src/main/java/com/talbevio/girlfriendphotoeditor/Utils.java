package com.talbevio.girlfriendphotoeditor;

public class Utils {

    /** Name of the folder in external storage that saved images go into. */
    public static String app_name = "PhotoEditor";
}
