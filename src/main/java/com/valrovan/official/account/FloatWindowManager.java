/*
 * Builds a floating menu window from the init result in SdkState and adds it to or removes it from
 * the system window manager. The constructor measures the screen once and then calls initFloater.
 * initFloater fills the shared floater config, prepares the layout params and creates the
 * MyFloatView, which show and hide later reuse. SdkState.initialResult must already be set when
 * getInstance first runs, since initFloater reads it without a check. The attached flag records
 * whether the view is in the window manager, so repeated show or hide calls do nothing.
 */
package com.valrovan.official.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.util.DeviceUtil;
import com.valrovan.official.view.MyFloatView;
import com.valrovan.official.vo.FloatMenu;
import com.valrovan.official.vo.Floater;

import java.util.ArrayList;

@SuppressLint("RtlHardcoded")
public class FloatWindowManager {

    private static FloatWindowManager instance;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private MyFloatView floatView;
    private boolean attached;
    /**
     * Static, so every initFloater call replaces the config that show reads.
     */
    private static Floater floater;

    private int screenWidth;
    private int screenHeight;

    private FloatWindowManager(Context context) {
        screenWidth = DeviceUtil.getScreenWidth(context);
        screenHeight = DeviceUtil.getScreenHeight(context);
        initFloater(context);
    }

    public static FloatWindowManager getInstance(Context context) {

        if (null == instance) {
            instance = new FloatWindowManager(context);
        }

        return instance;
    }

    //游戏悬浮位置设定
    public void initFloater(Context context) {
        //顶部为坐标0，屏幕高为1相对
        floater = new Floater();
        // Compared against "1" in show, which adds no window otherwise.
        floater.is_show = SdkState.initialResult.is_float ? "1" : "0";
        floater.x = "0";
        floater.y = "0.5";
        floater.menus = new ArrayList<>();
        // Menus are added in the order user, kefu, bbs, each only when its flag in the init result
        // is on; with none on, the list stays empty.
        if (SdkState.initialResult.is_user) {
            FloatMenu menu = new FloatMenu();
            menu.sign = "user";
            menu.url = SdkState.initialResult.user_url;
            floater.menus.add(menu);
        }

        if (SdkState.initialResult.is_customer) {
            FloatMenu menu = new FloatMenu();
            menu.sign = "kefu";
            menu.url = SdkState.initialResult.customer_url;
            floater.menus.add(menu);
        }

        if (SdkState.initialResult.is_bbs) {
            FloatMenu menu = new FloatMenu();
            menu.sign = "bbs";
            menu.url = SdkState.initialResult.bbs_url;
            floater.menus.add(menu);
        }

        if (null == floater) {
            return;
        }
        windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        //创建一个WindowManager.LayoutParams 对象
        layoutParams = new WindowManager.LayoutParams();

        //设置图片排列，图片格式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        layoutParams.format = PixelFormat.RGBA_8888;

        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //设置这个悬浮窗口为一个左上角方式排列悬浮窗口
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Height is one twelfth of the screen width, e.g. a 1080 px wide screen gives 90 px.
        layoutParams.height = screenWidth / 12;
        try {
            // pos 7 places the window top-left, 4 uses the floater's relative x and y, and 1 puts
            // it at the bottom-left; any other value leaves x and y at the LayoutParams defaults.
            if (SdkState.initialResult.pos == 7) {
                layoutParams.x = 0;
                layoutParams.y = 0;
            } else {
                if (SdkState.initialResult.pos == 4) {
                    layoutParams.x = (int) (screenWidth * Float.valueOf(floater.x));
                    // With a 1920 px screen height, y "0.5" and a 90 px window, y = 960 - 90 =
                    // 870, so the window's bottom edge sits at mid-screen.
                    layoutParams.y = (int) (screenHeight * Float.valueOf(floater.y)) - layoutParams.height;
                } else if (SdkState.initialResult.pos == 1) {
                    layoutParams.x = 0;
                    layoutParams.y = screenHeight - layoutParams.height;
                }
            }
        } catch (Exception e) {
            // If parsing the relative position fails, fall back to the top-left corner.
            layoutParams.x = 0;
            layoutParams.y = 0;
        }

        floatView = new MyFloatView(context, layoutParams, floater.menus);
    }

    public void show() {
        if (null == windowManager || null == floatView)
            return;

        if (!floater.is_show.equals("1"))
            return;

        if (attached)
            return;

        try {
            // If the system rejects the window, attached stays false and a later show tries again.
            windowManager.addView(floatView, layoutParams);
            attached = true;
        } catch (Exception e) {
            e.printStackTrace();
            attached = false;
        }
    }

    public void hide() {
        if (null == floatView)
            return;

        // The view's hide timer and task are cancelled even when the window is not attached.
        if (null != floatView.hideTimer)
            floatView.hideTimer.cancel();

        if (null != floatView.hideTask)
            floatView.hideTask.cancel();

        if (null != windowManager && null != floatView && attached) {
            windowManager.removeView(floatView);
            attached = false;
        }
    }

    /**
     * Replaces the shared instance; after setting null, the next getInstance builds a new one from
     * the current SdkState.
     */
    public static void setInstance(FloatWindowManager instance) {
        FloatWindowManager.instance = instance;
    }
}
