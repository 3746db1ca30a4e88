package com.evnera.askolcer.lovetester;

import android.app.Application;

/**
 * The app's Application. Holds the count of menu clicks over the app's life; MainActivity shows
 * the interstitial on some of them.
 */
public class MyApp extends Application {

    private static int counter = 0;

    public static void plusCounter() {
        counter++;
    }

    public static int getCounter() {
        return counter;
    }
}
