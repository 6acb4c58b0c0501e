/*
 * Reports whether the app may post notifications, choosing a check by API level. From API 26 it
 * calls, through reflection, a hidden method on the NotificationManager's internal service with
 * the package name and uid. Below that it calls an AppOpsManager method found by name, passing an
 * op code read from a static field, and compares the result with MODE_ALLOWED. Both paths answer
 * true whenever the reflection fails.
 */
package com.peltenia.ptphoto.commonfunction.notification;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.peltenia.ptphoto.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtils {
    private static final String opMethodName = StringDecoder.decode("", "");
    private static final String opFieldName = StringDecoder.decode("", "");
    /**
     * 检查通知权限是否打开
     */
    private static boolean checkNotificationEnabledReflect(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager mService = (NotificationManager) context.getSystemService(StringDecoder.decode("", ""));
            Method method = mService.getClass().getDeclaredMethod(StringDecoder.decode("", ""));
            method.setAccessible(true);
            Object mInterface = method.invoke(mService);
            Method checkMethod = null;
            if (mInterface != null) {
                checkMethod = mInterface.getClass().getDeclaredMethod(StringDecoder.decode("", ""), String.class, int.class);
                checkMethod.setAccessible(true);
            }
            return (boolean) checkMethod.invoke(mInterface, pkg, uid);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 添加额外兼容判断
     */
    private static boolean isOpNotificationAllowed(Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(StringDecoder.decode("", ""));
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClazz.getMethod(opMethodName, int.class, int.class, String.class);
            Class clzz = Integer.class;
            Field opValue = appOpsClazz.getDeclaredField(opFieldName);
            // Field.get ignores its argument when the field is static, so the class object passed
            // here only fills that slot.
            int value = (int) opValue.get(clzz);
            int ret = (int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg);
            // Any mode other than MODE_ALLOWED, such as ignored or errored, gives false.
            return ret == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 判断通知是否已开启
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return checkNotificationEnabledReflect(context);
        } else {
            return isOpNotificationAllowed(context);
        }
    }
}
