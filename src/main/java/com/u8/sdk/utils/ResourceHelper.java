package com.u8.sdk.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks resources up by name, as "R.type.name", in the app's package.
 */
public class ResourceHelper {

    /**
     * 0 when there is no such resource.
     */
    public static int getIdentifier(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }

    public static Drawable getDrawable(Context context, String name) {
        return context.getResources().getDrawable(getIdentifier(context, name), context.getTheme());
    }
}
