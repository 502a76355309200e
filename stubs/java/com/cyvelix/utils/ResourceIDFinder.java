// Stands in for the help-centre SDK's ResourceIDFinder: resource ids looked up by name in the app's
// package (0 when there is none), after CYVELIXConfig.INSTANCE.init or a BaseHolder gave it a context.
package com.cyvelix.utils;

import android.content.Context;

public final class ResourceIDFinder {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    private static int find(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** drawable */
    public static int a(String name) {
        return find(name, "drawable");
    }

    /** layout */
    public static int b(String name) {
        return find(name, "layout");
    }

    /** array */
    public static int c(String name) {
        return find(name, "array");
    }

    /** color */
    public static int f(String name) {
        return find(name, "color");
    }

    /** dimen (its one caller, getStyleByName, asks for kf5_dimen_8dp) */
    public static int g(String name) {
        return find(name, "dimen");
    }

    /** id */
    public static int h(String name) {
        return find(name, "id");
    }

    /** string */
    public static int j(String name) {
        return find(name, "string");
    }
}
