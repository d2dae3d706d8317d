package app.rmap.com.property.utils;

import android.app.Application;
import android.content.Context;

/**
 * Application class of the app. It keeps the application context for the singletons that take no
 * Context (SharedPrefsWrapper, SessionHelper, toasts from presenters) and runs the start-up
 * initialisation.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 初始化小视频拍摄
        VideoUtil.initSmallVideo(context);
    }

    public static Context getAppContext() {
        return context;
    }
}
