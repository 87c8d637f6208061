package com.qualedex.component.app;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the application context for code that has no context of its own.
 */
public class LaraApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * The application context; null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
