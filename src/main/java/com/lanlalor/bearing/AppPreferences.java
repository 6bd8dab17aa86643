/*
 * Opens one private SharedPreferences file and exposes it as a field that callers read and edit
 * directly.
 */
package com.lanlalor.bearing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: "options" (StampOptions JSON), "zones" (muted zones JSON) and "welcome"
 * (set once setup is done).
 */
public final class AppPreferences {
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("bearing", Context.MODE_PRIVATE);
    }
}
