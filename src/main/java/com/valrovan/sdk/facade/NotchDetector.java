/*
 * Decides whether the screen has a notch by running four vendor-specific probes in order and
 * stopping at the first that returns true. Three probes reach platform classes through reflection
 * and return false when the lookup fails. The fourth only queries a declared package feature. A
 * device that none of them recognizes gets false.
 */
package com.valrovan.sdk.facade;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**   
* @ClassName: NotchDetector   
* @Description: 判断设备是否为刘海屏(Notch)   
*/
public class NotchDetector {
	
	
	/**
	* @Title: isNotchScreen   
	* @Description: 是否为刘海屏(Notch)   
	* @param context 上下文
	* @return boolean   
	 */
	public static boolean isNotchScreen(Context context) {
        // Because of short-circuit evaluation, a later probe runs only when every earlier one
        // returned false.
        return checkHuaweiNotch(context)
                || checkFtNotch(context)
                || checkOppoNotch(context)
                || checkXiaomiNotch();
    }

    /**
     * 检测华为
     */
    private static boolean checkHuaweiNotch(Context context) {
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // hasNotchInScreen is looked up with no parameters and invoked with the Class object
            // as receiver; for a static method invoke ignores the receiver. Any failure leaves
            // result false.
            result = (boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 检测oppo
     */
    private static boolean checkOppoNotch(Context context) {
        // Checks only a declared package-manager feature, so this probe does not depend on
        // reflection.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * 检测vivo
     */
    private static boolean checkFtNotch(Context context) {
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            // The flag is passed as a plain int to match the int.class parameter in the lookup
            // above. Any exception leaves result false.
            result = (boolean) get.invoke(ftFeature, 0x00000020);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 检测小米
     */
    private static boolean checkXiaomiNotch() {
        boolean result = false;
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Object target = systemProperties.newInstance();
            Method method = systemProperties.getMethod("getInt", String.class, int.class);
            // Reads an integer system property with a default of 0, so a missing property means no
            // notch. Only the value 1 counts as a notch.
            int returnValue = (int) method.invoke(target, "ro.miui.notch", 0);
            if (returnValue == 1) {
                result = true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }
}
