// Stand-in for the ad SDK's activity tracker (not served): keeps the activities the app adds (weakly), the one it
// sets as current, and answers with the newest live one.
package com.elvetor.ad.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();
    private WeakReference<Activity> current;

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void removeActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a == null || a == activity) {
                activities.remove(i);
            }
        }
        if (current != null && current.get() == activity) {
            current = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
    }

    /** The activity set as current while it is alive, otherwise the newest live activity. */
    public synchronized Activity getCurrentActivity() {
        Activity a = current == null ? null : current.get();
        if (a != null && !a.isFinishing()) {
            return a;
        }
        return getFocusActivity();
    }

    /** The newest added activity that is not finishing. */
    public synchronized Activity getFocusActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    /** Whether the class name is one of the ad SDK's own pages: there are none here. */
    public boolean isAdPage(String className) {
        return false;
    }
}
