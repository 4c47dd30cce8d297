package com.pelrovo;

import android.app.Application;
import android.content.Context;

/**
 * The application; keeps its context for classes that have none.
 */
public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null if called before onCreate has stored the context.
     */
    public static Context getContext() {
        return context;
    }
}
