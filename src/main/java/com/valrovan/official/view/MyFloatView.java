/*
 * Shows a draggable floating button in its own window: an icon, an optional red dot and a
 * horizontal menu built from a FloatMenu list, where each item opens a web activity with the
 * caller's context. Dragging the icon moves the window by rewriting the shared
 * WindowManager.LayoutParams. A tap on the icon reaches onClick, which toggles the menu.
 * Collapsing starts a 2-second Timer whose task posts to the main looper, docks the window at x =
 * 0 and swaps in a half-width image. Expanding cancels that timer. Because updateViewLayout is
 * called with these params, the view must already be attached through the window manager before
 * the first move.
 */
package com.valrovan.official.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovan.official.activity.FloatMenuWebViewActivity;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.util.DeviceUtil;
import com.valrovan.official.util.ResourceHelper;
import com.valrovan.official.vo.FloatMenu;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyFloatView extends LinearLayout implements View.OnTouchListener,
        View.OnClickListener {
    /**
     * Raw screen position at ACTION_DOWN, compared with the position at ACTION_UP to tell a drag
     * from a tap.
     */
    private float downRawX = 0, downRawY = 0;
    private Context appContext;
    /**
     * The caller's context, used only to start the menu activity; every view here is built on the
     * application context instead.
     */
    private Context hostContext;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL, so the hide task cannot dock the
     * window while a finger is on it.
     */
    private boolean dragging;
    private ImageView iconView;
    private ImageView redPointView;
    // 左侧icon的大小
    int iconSize = DeviceUtil.getScreenWidth(getContext()) / 12;

    private LinearLayout menuLayout;
    /**
     * Set by expand and cleared by collapse; onClick reads it to choose between them.
     */
    private boolean expanded;
    private WindowManager windowManager = (WindowManager) getContext().getApplicationContext()
            .getSystemService(Context.WINDOW_SERVICE);
    private WindowManager.LayoutParams layoutParams;
    /**
     * Latest raw finger position, written at the start of each onTouch before updatePosition reads
     * it.
     */
    private float rawX, rawY;
    /**
     * Touch point inside the icon at ACTION_DOWN, subtracted so the same spot of the icon stays
     * under the finger while dragging.
     */
    private float touchOffsetX, touchOffsetY;

    /**
     * The pending dock. scheduleHide replaces it, and collapse and expand cancel it and set it to
     * null.
     */
    public Timer hideTimer;
    public TimerTask hideTask;

    public MyFloatView(Context context, WindowManager.LayoutParams layoutParams,
                       List<FloatMenu> list) {
        super(context.getApplicationContext());
        appContext = context.getApplicationContext();
        this.hostContext = context;
        this.layoutParams = layoutParams;
        initViews(context.getApplicationContext(), list);
    }

    public MyFloatView(Context context, String pkgName) {
        super(context.getApplicationContext());
        this.hostContext = context;
    }

    /**
     * Children are added in the order icon, red dot (only when the float-point flag is set), then
     * menu. With is_float set, the first dock countdown starts here instead of waiting for the
     * first collapse.
     */
    public void initViews(final Context context, List<FloatMenu> list) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 初始化icon
        iconView = new ImageView(context);
        iconView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId(
                "ln4_float_icon"));
        iconView.setOnTouchListener(this);
        iconView.setOnClickListener(this);
        LinearLayout.LayoutParams iconLayout = new LinearLayout.LayoutParams(
                iconSize, iconSize);
        this.addView(iconView, iconLayout);

        // 初始化红点
        redPointView = new ImageView(context);

        LinearLayout.LayoutParams redLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        redLp.gravity = Gravity.RIGHT;

        redPointView.setImageResource(ResourceHelper.getInstance().getDrawableId("ln_red_point"));
        // The negative margin pulls the dot 20 px back over the icon's right edge.
        redLp.leftMargin = -20;
        if (SdkState.isInitialized()
                && SdkState.initialResult.isFloatPointRed) {
            this.addView(redPointView, redLp);
        }

        // 初始化菜单
        menuLayout = new LinearLayout(context);
        // Indents the items by half an icon; for example, a 1080 px wide screen gives iconSize 90
        // and padding 45.
        menuLayout.setPadding(iconSize / 2, 0, 0, 0);
        menuLayout.setGravity(Gravity.CENTER_VERTICAL);
        menuLayout.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("ln4_float_bg"));
        // The menu stays hidden until expand shows it.
        menuLayout.setVisibility(View.GONE);

        LinearLayout.LayoutParams menuLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        menuLayoutParams.gravity = Gravity.CENTER_VERTICAL;

        // Adds one item per entry, all sharing the same menuLayoutParams; an empty list leaves an
        // empty menu bar.
        for (int i = 0; i < list.size(); i++) {
            MenuItemView menuItemView = new MenuItemView(context, list.get(i));
            menuLayout.addView(menuItemView, menuLayoutParams);
        }

        LinearLayout.LayoutParams menuLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The menu width is fixed at screen width / 2.5 whatever the item count, e.g. 1080 / 2.5 =
        // 432 px.
        menuLp.width = (int) (DeviceUtil.getScreenWidth(getContext()) / 2.5f);
        menuLp.leftMargin = -3;
        this.addView(menuLayout, menuLp);

        if (SdkState.initialResult.is_float) {
            scheduleHide();
        }
    }

    class MenuItemView extends LinearLayout {
        public MenuItemView(Context context) {
            super(context);
        }

        /**
         * The sign chooses both the icon drawable and which red-dot flag applies. A sign other
         * than the four listed gets neither an icon nor a dot, only the label.
         */
        public void setupItem(Context context, final FloatMenu menu) {
            LinearLayout linearLayout = new LinearLayout(context);

            linearLayout.setGravity(Gravity.CENTER);

            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setPadding(20, 0, 20, 0);

            final ImageView imageView = new ImageView(context);
            imageView.setImageResource(ResourceHelper.getInstance().getDrawableId("ln_red_point"));
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            ivParams.gravity = Gravity.RIGHT;

            ImageView menuImageView = new ImageView(context);

            boolean isShowRed = false;

            if (menu.sign.equals("user")) {
                if(SdkState.isInitialized() && SdkState.initialResult.isUCenterRed){
                    linearLayout.addView(imageView, ivParams);
                    isShowRed = true;
                }
                menuImageView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("ln4_float_ucenter"));
            } else if (menu.sign.equals("gift")) {
                if(SdkState.isInitialized() && SdkState.initialResult.isGiftRed){
                    linearLayout.addView(imageView, ivParams);
                    isShowRed = true;
                }
                menuImageView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("ln4_float_gift"));
            } else if (menu.sign.equals("bbs")) {
                if(SdkState.isInitialized() && SdkState.initialResult.isBbsRed){
                    linearLayout.addView(imageView, ivParams);
                    isShowRed = true;
                }
                menuImageView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("ln4_float_bbs"));
            } else if (menu.sign.equals("kefu")) {
                if(SdkState.isInitialized() && SdkState.initialResult.isMsgRed){
                    linearLayout.addView(imageView, ivParams);
                    isShowRed = true;
                }
                menuImageView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("ln4_float_msg"));
            }

            // The same params object is used for both the icon and the label, so the top margin
            // applies to both.
            final LinearLayout.LayoutParams menuImageViewLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // When the dot is shown above the icon, the -15 margin pulls the icon up under it;
            // otherwise the icon gets a 3 px gap.
            if(isShowRed){
                menuImageViewLayout.topMargin = -15;
            }else{
                menuImageViewLayout.topMargin = 3;
            }

            linearLayout.addView(menuImageView, menuImageViewLayout);

            TextView textView = new TextView(context);
            textView.setText(menu.name);
            textView.setTextColor(Color.parseColor("#ffffff"));
            linearLayout.addView(textView, menuImageViewLayout);

            // A null or empty name hides the label, leaving only the icon.
            if(menu.name == null || "".equals(menu.name)){
                textView.setVisibility(GONE);
            }

            this.addView(linearLayout, LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);

            // A click hides this item's dot, collapses the menu (which restarts the dock timer)
            // and opens the page through hostContext.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageView.setVisibility(GONE);
                    menuImageViewLayout.topMargin = 3;
                    collapse();
                    FloatMenuWebViewActivity.start(hostContext,menu);
                }
            });

        }

        public MenuItemView(Context context, FloatMenu menu) {
            super(context);
            setupItem(context, menu);
        }
    }


    /**
     * This is reached for icon taps only. When the menu is collapsed, a tap first runs collapse
     * inside onTouch and then arrives here with expanded false, so it expands. When the menu is
     * open, the icon has no touch listener, so a tap comes straight here and collapses it.
     */
    @Override
    public void onClick(View v) {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DeviceUtil.refreshScreenSize(appContext);
        rawX = event.getRawX();
        rawY = event.getRawY();
        boolean isDragged = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();

                downRawX = event.getRawX();
                downRawY = event.getRawY();

                // Restores the full-size icon in case the hide task had shrunk it to the docked
                // half-width image.
                iconView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("ln4_float_icon"));
                iconView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
                break;
            case MotionEvent.ACTION_MOVE:
                updatePosition();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                updatePosition();

                float upRx = event.getRawX();
                float upRy = event.getRawY();
                //偏移超过5像素就认为移动了
                if (Math.abs(downRawX - upRx) > 5 || Math.abs(downRawY - upRy) > 5) {
                    isDragged = true;
                }

                dragging = false;

                touchOffsetX = touchOffsetY = 0;
                // Every touch release or cancel collapses the menu, which also restarts the hide timer.
                collapse();
                break;
        }

        // When the flag is set, the red dot is removed on the first touch of any kind.
        if (SdkState.isInitialized()
                && SdkState.initialResult.isFloatPointRed) {
            this.removeView(redPointView);
        }
        return isDragged;
    }

    /**
     * Example: a finger at raw (300, 500) that touched the icon at local (10, 12) places the
     * window at (290, 488).
     */
    private void updatePosition() {
        layoutParams.x = (int) (rawX - touchOffsetX);
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(MyFloatView.this, layoutParams);
    }

    /**
     * 收起菜单
     */
    private void collapse() {
        menuLayout.setVisibility(View.GONE);
        // Restores the touch listener that expand removed, so dragging works again.
        iconView.setOnTouchListener(this);
        expanded = false;

        // Cancelling the old timer and task first leaves at most one dock pending.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
        scheduleHide();
    }

    private void scheduleHide() {
        // Each Timer runs its own background thread, so every cancel in collapse and expand also
        // ends that thread.
        hideTimer = new Timer();
        hideTask = new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the timer thread, so the view and window updates are
                // posted to the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        // Docking is skipped if the menu is open or a drag is under way when the 2
                        // s pass.
                        if (!menuLayout.isShown() && !dragging) {
                            // Only x is reset; y keeps its value from the last drag.
                            layoutParams.x = 0;
                            try {
                                // updateViewLayout throws if the view is no longer attached to the
                                // window manager; that failure is caught so the icon swap below
                                // still runs.
                                windowManager.updateViewLayout(MyFloatView.this, layoutParams);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            iconView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId(
                                    "ln4_float_image_left"));
                            // The docked icon is half as wide, e.g. 45 × 90 px on a 1080 px
                            // screen.
                            iconView.setLayoutParams(new LinearLayout.LayoutParams(
                                    iconSize / 2, iconSize));
                        }
                    }
                });
            }
        };
        // This is a single delayed run after 2000 ms, not a repeating timer.
        hideTimer.schedule(hideTask, 2000);
    }

    /**
     * 展开菜单
     */
    private void expand() {
        iconView.setBackgroundResource(ResourceHelper.getInstance().getDrawableId("ln4_float_icon"));
        iconView.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));

        menuLayout.setVisibility(View.VISIBLE);
        // Removing the touch listener disables dragging while the menu is open, and taps go
        // straight to onClick.
        iconView.setOnTouchListener(null);
        expanded = true;

        // The pending dock is cancelled so the open menu is not hidden; the next collapse
        // schedules a new one.
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (hideTask != null) {
            hideTask.cancel();
            hideTask = null;
        }
    }
}
