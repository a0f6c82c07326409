/*
 * Finds plugin classes in the running APK whose names start with a fixed package prefix, creates
 * one instance of each and stores it in a map under the tag the plugin reports. The scan happens
 * once, in the constructor; registerAssist can later add wrappers to the same map under a
 * caller-chosen name. Every lifecycle, login, pay, data and command method passes its call to all
 * stored plugins, so a plugin gets an event only if it was stored before the call. getInstance
 * shares one manager, built with the first context it is given.
 */
package com.valrovan.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.patch.install.ContextHelper;

import com.valrovan.sdk.common.SdkPluginBase;
import com.valrovan.sdk.common.ThirdAssistPlatformWrapper;
import com.valrovan.sdk.util.log.SdkLog;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

@SuppressWarnings(value = "all")
public class AssistManager {

    private static final String ASSIST_PACKAGE = "com.valrovan.sdk.platform.assist";
    private static final String TAG = "AssistSdkManager";
    /**
     * Discovered plugins are keyed by their own tag and registered ones by the name given to
     * registerAssist, so both kinds share one key space. A second put under the same key replaces
     * the first. As a HashMap it gives the fan-out loops no defined order.
     */
    private Map<String, SdkPluginBase> assists = new HashMap<String, SdkPluginBase>();

    private static AssistManager instance;

    /**
     * The context matters only on the first call, because the APK scan runs in the constructor.
     * Later calls return the existing manager whatever context they pass.
     */
    public static AssistManager getInstance(Context context) {
        if (instance == null) {
            instance = new AssistManager(context);
        }
        return instance;
    }

    /**
     * 判断是否存在某个辅助平台
     * 
     * @param className
     * @return 存在返回true，否则返回false
     */
    public boolean hasAssist(String className) {
        // This is a key lookup, so it matches a discovered plugin's tag or a name given to
        // registerAssist, not the class name of a discovered plugin.
        return assists.containsKey(className);
    }

    /**
     * Each manager built directly rescans the APK and holds its own plugin map, apart from the
     * shared instance.
     */
    public AssistManager(Context context) {
        loadAssists(context);
    }

    /**
     * Like every forwarding method below, this loops over all stored plugins with no per-plugin
     * catch. An exception from one plugin ends the loop and reaches the caller, so plugins later
     * in the iteration miss the event.
     */
    public void onExit(Activity activity) {
        for (SdkPluginBase plugin : assists.values()) {
            plugin.onExit(activity);
        }
    }

    public void onPause(Activity activity) {
        for (SdkPluginBase plugin : assists.values()) {
            plugin.onPause(activity);
        }
    }

    public void onRestart(Activity activity) {
        for (SdkPluginBase plugin : assists.values()) {
            plugin.onRestart(activity);
        }
    }

    public void onResume(Activity activity) {
        for (SdkPluginBase plugin : assists.values()) {
            plugin.onResume(activity);
        }
    }

    public void onStart(Activity activity) {
        for (SdkPluginBase plugin : assists.values()) {
            plugin.onStart(activity);
        }
    }

    public void onStop(Activity activity) {
        for (SdkPluginBase plugin : assists.values()) {
            plugin.onStop(activity);
        }
    }

    /**
     * This replaces any plugin already stored under the same key, whether it was discovered or
     * registered.
     */
    public void registerAssist(String className, ThirdAssistPlatformWrapper thirdAssist) {
        assists.put(className, thirdAssist);
    }

    /**
     * 加载符合一定条件的辅助类集合, 并将辅助类的对象按tag放入assists中
     * @param context
     */
    private void loadAssists(Context context) {
        try {
            // The two catch blocks split failures. If the scan itself fails, the outer catch
            // leaves the map empty. If one class fails, the inner catch skips only that class and
            // the rest still load.
            for (Class<?> cls : findAssistClasses(context)) {
                try {
                    // newInstance needs an accessible no-argument constructor. Classes without
                    // one, and abstract classes, throw here and are skipped by the inner catch.
                    SdkPluginBase plugin = (SdkPluginBase) cls.newInstance();
                    String tag = plugin.getTag();
                    // 没有tag的辅助类不登记
                    if (tag != null && !"".equals(tag)) {
                        // If two plugins report the same tag, the one created later overwrites the
                        // earlier one.
                        assists.put(tag, plugin);
                        SdkLog.print(TAG, "Assist loaded: " + tag);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***************** 以下为辅助类方法 ***************/

    public void init(Activity activity, Properties extraInfo) {
        // Every plugin gets the same Properties object.
        for (SdkPluginBase sdk : assists.values()) {
            sdk.init(activity, extraInfo);
        }
    }

    public SdkPluginBase getAssist(String tag) {
        // Returns null when nothing is stored under this key.
        return assists.get(tag);
    }

    public void onLogin(Activity activity, String... params) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onLogin(activity, params);
        }
    }

    public void onLogout(Activity activity, String... params) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onLogout(activity, params);
        }
    }

    public void onCollectData(Activity activity, JSONObject params) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onCollectData(activity, params);
        }
    }

    public void onPay(Activity activity, JSONObject params) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onPay(activity, params);
        }
    }

    public void onCreate(Activity activity) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onCreate(activity);
        }
    }

    public void onDestroy(Activity activity) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onDestroy(activity);
        }
    }

    public void onNewIntent(Intent intent) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Every plugin receives every command, and each one decides for itself whether the command
     * applies to it.
     */
    public void invokeMethod(Activity activity, String command, String params) {
        for (SdkPluginBase sdk : assists.values()) {
            sdk.invokeMethod(activity, command, params);
        }
    }

    /**
     * Returns each matching class once, in dex entry order. An IOException from opening the APK
     * goes to loadAssists.
     */
    private List<Class<?>> findAssistClasses(Context context) throws IOException {
        List<Class<?>> list = new ArrayList<Class<?>>();
        // 获取apk文件
        String apk = ContextHelper.getApkPath(context);
        // 通过DexFile查找当前的APK中可执行文件
        DexFile df = new DexFile(apk);
        // 获取df中的元素 这里包含了所有可执行的类名 该类名包含了包名+类名的方式
        Enumeration<String> enumeration = df.entries();

        while (enumeration.hasMoreElements()) {
            // 获取类名 com.valrovan.sdk.platform.assist.XXX
            String className = enumeration.nextElement();

            // 忽略不以辅助包名打头的类
            if (!className.startsWith(ASSIST_PACKAGE)) {
                // This is a plain string prefix test, so subpackages, and any class whose name
                // merely begins with these characters, are also examined.
                continue;
            }

            try {
                // 验证当前加载得到的class是否可被转型为SdkPluginBase
                Class<?> superClass = SdkPluginBase.class;
                // Class.forName initializes the class, so static initializers run for every
                // candidate in the package during the scan, even for classes rejected below.
                Class<?> clazz = Class.forName(className);
                // Abstract subclasses and interfaces of SdkPluginBase also pass this check; they
                // are dropped later when newInstance fails.
                if (superClass.isAssignableFrom(clazz)) {
                    list.add(clazz);
                }
            } catch (Exception e) {
                // 捕获到异常说明非期望的辅助类, 不需要处理, 跳过即可
                continue;
            }
        }
        // The classes were loaded through Class.forName, not through this DexFile, so closing it
        // does not affect them.
        df.close();
        return list;
    }

}
