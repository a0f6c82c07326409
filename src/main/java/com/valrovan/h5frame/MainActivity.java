/*
 * Hosts the game in a full-screen X5WebView: the activity links the view and the SDK adapter
 * through RxUtil, shows a progress dialog, initializes the SDK with retries and then loads the H5
 * address. Every lifecycle callback, plus new intents and activity results, is passed on to the
 * adapter so the SDK sees the same lifecycle as the activity.
 */
package com.valrovan.h5frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.valrovan.h5frame.logic.SdkApiAdapter;
import com.valrovan.h5frame.reactive.RxUtil;
import com.valrovan.h5frame.view.X5WebView;

public class MainActivity extends Activity {

    /**
     * Retries allowed after the first failure: with times starting at 0, init runs up to four
     * times (times 0 to 3) before the error dialog appears.
     */
    private static final int INIT_RETRY_TIME = 3;

    private X5WebView mWebView;
    private SdkApiAdapter mSdk;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // 全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature must be requested before setContentView is called, so window setup
        // comes before the WebView is attached.
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mWebView = new X5WebView(this, null);
        setContentView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mSdk = SdkApiAdapter.getInstance(this);
        // Registered before init starts, so the link between page and adapter exists by the time
        // onSuccess loads a URL.
        RxUtil.get().register(mWebView, mSdk);

        mSdk.onCreate();

        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("游戏初始化中，请稍等...");
        pd.show();
        // The dialog stays up through all retries and is dismissed only on success or when the
        // error dialog replaces it.
        initGame(pd, 0);
    }

    /**
     * times counts the failed attempts so far; each failure calls back in with times + 1.
     */
    private void initGame(final ProgressDialog pd, final int times) {
        mSdk.init(new SdkApiAdapter.GameInitListener() {
            @Override
            public void onSuccess(String url) {
                Log.d("pipa", "success:" + url);
                pd.dismiss();
                // the H5 address the SDK supplies; the built-in one when it supplies none
                mWebView.loadUrl(!TextUtils.isEmpty(url) ? url : "http://game-portal.example/h5/valrovan.html?platform=android" +
                        "&app_id=8&channel_id=7012&notch_height=0&bottom_height=0");
            }

            @Override
            public void onFailed() {
                if (times < INIT_RETRY_TIME) {
                    Log.d("pipa", "failed:");
                    initGame(pd, times + 1);
                } else {
                    pd.dismiss();
                    new AlertDialog.Builder(MainActivity.this)
                            .setTitle("出错了")
                            .setMessage("初始化游戏失败,请检查你的网络链接")
                            .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // System.exit then ends the whole process, not just this
                                    // activity.
                                    finish();
                                    System.exit(0);
                                }
                            }).setNegativeButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry shows the progress dialog again and restarts the count at 0,
                            // giving a fresh round of up to four attempts.
                            pd.show();
                            initGame(pd, 0);
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSdk.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mSdk.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mSdk.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSdk.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mSdk.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered before the SDK's own teardown runs.
        RxUtil.get().unregister(mSdk);

        mSdk.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mSdk.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mSdk.onActivityResult(requestCode, resultCode, data);
    }

}
