package ru.rt.omni_ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen the chat is shown on, in pixels.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }
}
