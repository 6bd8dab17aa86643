// Stand-in for MapLibre Native Android (org.maplibre.android.MapLibre): the library's entry point, holding the context.
package org.maplibre.android;

import android.content.Context;

public final class MapLibre {
    private static MapLibre INSTANCE;
    private final Context context;

    private MapLibre(Context context) {
        this.context = context;
    }

    public static synchronized MapLibre getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new MapLibre(context.getApplicationContext());
        }
        return INSTANCE;
    }

    public static Context getApplicationContext() {
        return INSTANCE.context;
    }
}
