/*
 * Application that keeps a static reference to itself for code without a Context, such as
 * ToastUtils. It tracks every live activity through lifecycle callbacks so that exit can finish
 * them all. Activities join the list when created and leave it when destroyed.
 */
package com.prilania.isoftbox.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.prilania.isoftbox.BuildConfig;

import java.util.ArrayList;
import java.util.List;

public class App extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Build flavor name, which MyActivity passes as the channel extra to the privacy page.
     */
    public static String viterbi_app_channel = BuildConfig.FLAVOR;
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Registered in onCreate, before any activity exists, so the list misses none.
        registerActivityLifecycleCallbacks(this);
    }

    public void exit() {
        // finish only schedules destruction, so onActivityDestroyed removes entries afterwards and
        // not during this loop.
        for (Activity activity : activities) activity.finish();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
