package app.rmap.com.property.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities that are alive. Base screens push themselves in onCreate and pop
 * themselves in onDestroy.
 */
public class MyActivityManager {

    private final Stack<Activity> activityStack = new Stack<>();

    private MyActivityManager() {
    }

    public static MyActivityManager getInstance() {
        return MyActivityManagerHolder.instance;
    }

    private static class MyActivityManagerHolder {
        public static MyActivityManager instance = new MyActivityManager();
    }

    public void pushOneActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popOneActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
