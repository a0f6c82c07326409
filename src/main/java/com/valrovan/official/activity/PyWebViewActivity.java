/*
 * Runs a charge inside a WebView page and reports the outcome to the game through CallbackHelper
 * when the activity finishes. onCreate reads the page URL, bridge script URL, amount and identify
 * from the intent that start builds, loads the page and injects the script into each finished
 * page. The PayJs methods, called from page script, store a code in resultCode, and finish turns
 * that code into a success or failure callback. Links that are not web URLs go to other apps, and
 * KeyboardResizer keeps the content above the soft keyboard.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.valrovan.official.common.WebViewJS;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.plugin.BridgeMethod;
import com.valrovan.official.vo.PayResult;

public class PyWebViewActivity extends BaseWebViewActivity implements WebViewJS.PayJs {

    public final static String EXTRA_URL = "url";
    public final static String EXTRA_PAY_MONEY = "pay_money";
    public final static String EXTRA_PAY_IDENTIFY = "pay_identify";
    public final static String EXTRA_JS_URL = "hackjs";

    /**
     * Codes as they arrive from page script through payStatus or payCallback; CANCEL_CODE and
     * WX_NOT_INSTALLED_CODE are also set locally.
     */
    private final static int SUCCESS_CODE = 0;
    private final static int PAY_PROCESSING_CODE = 1;
    private final static int CANCEL_CODE = -10;
    private final static int WX_NOT_INSTALLED_CODE = -11;

    private String pageUrl;
    private String scriptUrl;

    /**
     * Starts as cancel, so leaving before the page reports any status is reported as a cancelled
     * charge.
     */
    private int resultCode = CANCEL_CODE;
    private String payIdentify;
    private long amount;

    @Override
    public void finish() {
        // isFinished() comes from the base class; when it is true, nothing is reported and
        // super.finish() is not called.
        if (isFinished()) {
            return;
        }
        String msg;
        // Maps the recorded code to a callback: 0 reports success with the amount and identify
        // from the intent, -10 reports failure -102, -11 shows a toast and reports -106, and any
        // other code, 1 included, is passed on as the failure code with the generic failure text.
        if (resultCode == SUCCESS_CODE) {
            PayResult payResult = new PayResult();
            payResult.setAmount(amount);
            payResult.setPayIdentify(payIdentify);
            CallbackHelper.onChargeSuccess(payResult);
        } else if (resultCode == CANCEL_CODE) {
            msg = string("ln4_py_cancel");
            CallbackHelper.onChargeFailure(-102, msg);
        } else if (resultCode == WX_NOT_INSTALLED_CODE) {
            msg = string("ln4_py_wx_not_install");
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            CallbackHelper.onChargeFailure(-106, msg);
        } else {
            msg = string("ln4_py_fail");
            CallbackHelper.onChargeFailure(resultCode, msg);
        }

        super.finish();
    }

    @Override
    public void onBackPressed() {
        // A recorded success is kept; any other status, processing included, becomes a cancel, so
        // payStatus(1) followed by back reports -102.
        if (resultCode != SUCCESS_CODE) {
            resultCode = CANCEL_CODE;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate because bindLayoutListener reads the first child of the
        // content frame; the static instance it creates is cleared in onDestroy.
        KeyboardResizer.create(this).bindLayoutListener();

        pageUrl = getIntent().getStringExtra(EXTRA_URL);
        scriptUrl = getIntent().getStringExtra(EXTRA_JS_URL);
        android.util.Log.i("PyWebViewActivity", scriptUrl);
        // Defaults to 0 when the extra is absent; amount and payIdentify are used only for the
        // success result.
        amount = getIntent().getLongExtra(EXTRA_PAY_MONEY, 0);
        payIdentify = getIntent().getStringExtra(EXTRA_PAY_IDENTIFY);

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished page, a script element whose src is scriptUrl is appended
                // to head, which loads the bridge script into that page; scriptUrl is placed
                // between single quotes unchanged.
                String payBridgeJs = "var script = document.createElement('script');"
                        + "script.type = 'text/javascript';"
                        + "script.src  = '" + scriptUrl + "';"
                        + "document.getElementsByTagName('head')[0].appendChild(script);";
                mWebView.loadUrl("javascript:" + payBridgeJs);
                android.util.Log.i("PyWebViewActivity", "javascript:" + payBridgeJs);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                android.util.Log.i("PyWebViewActivity", url);
                // URLs starting with "http:" or "https" stay in this WebView; every other scheme
                // is handed to an external app through ACTION_VIEW.
                if (url.startsWith("http:") || url.startsWith("https")) {
                    android.util.Log.i("PyWebViewActivity", "view.loadUrl(url);");
                    view.loadUrl(url);
                } else {
                    android.util.Log.i("PyWebViewActivity", "Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url)");
				    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				    // When no installed activity can take the URL, the charge is closed with the
				    // not-installed code, which finish reports as -106.
				    if (isIntentResolvable(PyWebViewActivity.this, intent)) {
                        startActivity(intent);
                    } else {
                    	resultCode = WX_NOT_INSTALLED_CODE;
                        finish();
                    }
                }

                // Returning true tells the WebView the URL was handled here, so it does not load
                // it by itself.
                return true;
            }
        });

        mWebView.loadUrl(pageUrl);
        setProgressEnable(false);
        setTitle(string("ln4_py_title"));
    }

    @Override
    protected void onDestroy() {
        // Drops the static reference so KeyboardResizer no longer holds this activity after it is
        // destroyed.
        KeyboardResizer.instance = null;
        super.onDestroy();
    }

    @JavascriptInterface
    @BridgeMethod
    @Override
    public void openUrl(String url) {
        // Called from page script to open a URL outside the WebView.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @JavascriptInterface
    @BridgeMethod
    @Override
    public void payCallback(final int code) {
        // JavaScript interface methods run on a WebView thread rather than the main thread, so
        // storing the code and calling finish happen in a task posted to BaseActivity.mainHandler.
        BaseActivity.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                resultCode = code;
                finish();
            }
        });
    }

    @JavascriptInterface
    @BridgeMethod
    @Override
    public void payStatus(int code) {
    	// Only records the status for a later finish; the page may call it several times, and the
    	// last code wins.
    	this.resultCode = code;
    }

    public static void start(Context context, String url, String scriptUrl, long amount, String payIdentify) {
        Intent intent = new Intent(context, PyWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_JS_URL, scriptUrl);
        intent.putExtra(EXTRA_PAY_IDENTIFY, payIdentify);
        intent.putExtra(EXTRA_PAY_MONEY, amount);
        context.startActivity(intent);
    }

    /**
     * Queries activities matching the intent through this activity's package manager; an empty
     * list means nothing can open the URL.
     */
    private boolean isIntentResolvable(Context context, Intent intent) {
        return getPackageManager()
                .queryIntentActivities(intent, 0)
                .size() > 0;
    }

    /**
     * Resizes the activity's content view to the part of the window that stays visible, so the
     * soft keyboard does not cover the page; each create call replaces the static instance.
     */
    public static class KeyboardResizer {

        private Activity activity;

        private View rootView;

        private FrameLayout.LayoutParams contentParams;

        private static KeyboardResizer instance;

        private int lastVisibleHeight;

        public KeyboardResizer(Activity activity) {
            this.activity = activity;
        }

        public static KeyboardResizer create(Activity activity) {
            instance = new KeyboardResizer(activity);
            return instance;
        }

        public void bindLayoutListener() {
            // Requires android.R.id.content to already hold a child; that first child is the one
            // resized, and its params are FrameLayout params because its parent is the content
            // frame.
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            rootView = content.getChildAt(0);

            ViewTreeObserver observer = rootView.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustContentHeight();
                }
            });

            contentParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        }

        private void adjustContentHeight() {
            int visibleHeight = getVisibleHeight();
            // lastVisibleHeight starts at 0, so the first layout pass always resizes; the
            // requestLayout below causes another pass that finds the same height and stops there.
            if (visibleHeight != lastVisibleHeight) {
                int originHeight = rootView.getRootView().getHeight();
                int differ = originHeight - visibleHeight;

                // For a 1920-pixel root with 1000 pixels visible, the gap of 920 exceeds 480, so
                // the height becomes 1000; with 1800 visible, the gap of 120 is under a quarter,
                // so the full 1920 is restored.
                if (differ > (originHeight / 4)) {
                    // 如果两者相差超过原始布局高度的1/4， 那么我们认为键盘覆盖了部分布局
                    // 那么应该向上移动(或缩小)布局的高度
                    contentParams.height = originHeight - differ;
                } else {
                    contentParams.height = originHeight;
                }

                rootView.requestLayout();
                lastVisibleHeight = visibleHeight;
            }
        }

        private int getVisibleHeight() {
            Rect r = new Rect();
            // The window's visible frame leaves out the area the soft keyboard covers, so this
            // height drops while the keyboard is up.
            rootView.getWindowVisibleDisplayFrame(r);
            return r.bottom - r.top;
        }
    }
}
