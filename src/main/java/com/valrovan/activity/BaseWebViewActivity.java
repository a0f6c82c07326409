/*
 * Shows web pages in a titled window with back and close buttons and a progress bar, and exposes
 * itself to page scripts as the bridge object. UrlHistoryClient records each followed link in
 * history, and onBackPressed pops that list alongside WebView.goBack, so the two move together;
 * clearHistory trims the list from script. Script calls arrive off the main thread and are posted
 * to BaseActivity.mainHandler, which the base onCreate sets before this onCreate continues.
 */
package com.valrovan.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.sdk.common.WebViewJS;
import com.valrovan.sdk.util.plugin.JsPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 兼容: WebView页面基类
 */
@Deprecated
public class BaseWebViewActivity extends BaseActivity implements WebViewJS.PageBridge {

    // 是否关闭
    private boolean finished = false;
    // 返回按钮是否可见
    private boolean backVisible = false;
    // 进度条是否可见
    private boolean progressVisible = true;
    // url历史记录
    private List<String> history = new ArrayList<String>();

    /**
     * 设置是否显示返回键
     */
    protected void setBackVisible(boolean visible) {
        // Uses backButton, which onCreate looks up, so it must only be called after that.
        // onBackPressed reads backVisible to choose between going back and closing.
        backVisible = visible;
        backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置进度条是否显示
     */
    protected void setProgressVisible(boolean visible) {
        // ProgressChromeClient reads this on each progress change; false keeps the bar hidden.
        progressVisible = visible;
    }

    /**
     * 返回按钮是否可见
     */
    public boolean getBackVisible() {
        return backVisible;
    }

    /**
     * 获取当前页面是否关闭
     */
    public boolean getFinished() {
        return finished;
    }

	protected WebView webView;
    protected TextView titleView;
    protected ImageButton backButton;
    protected ImageButton closeButton;
    protected ProgressBar progressBar;	

    @Override
    public void finish() {
        // Set before super.finish, so onBackPressed ignores presses that arrive while the page is
        // closing.
        finished = true;
        super.finish();
    }

    @Override
    public void onBackPressed() {
        if (getFinished())
            return;
        // Goes back only when the back button is shown and there is an earlier page. With history
        // [A, B], a press drops B and goes back to A; a second press at [A] closes the page.
        if (getBackVisible() && history.size() > 1) {
            history.remove(history.size() - 1);
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the fullscreen flag that BaseActivity.onCreate set, so the status bar shows on
        // this page.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout("lnfusion_webview"));
        webView = (WebView) findViewById(id("lnsdk_webview_webview"));
        titleView = (TextView) findViewById(id("lnsdk_webview_title_txt"));
        backButton = (ImageButton) findViewById(id("lnsdk_webview_back_ibtn"));
        closeButton = (ImageButton) findViewById(id("lnsdk_webview_close_ibtn"));
        progressBar = (ProgressBar) findViewById(id("lnsdk_webview_progress"));
        // The views are looked up first because these listeners and setBackVisible below use them.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // App cache files go to the app's private database directory.
        webSettings.setAppCachePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        // Exposes the JavascriptInterface methods of this activity to page scripts as "valrovanJS".
        webView.addJavascriptInterface(this, "valrovanJS");
        webView.requestFocus();
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new UrlHistoryClient());
        webView.setDrawingCacheEnabled(false);
        // Starts with the back button hidden; subclasses turn it on with setBackVisible.
        setBackVisible(false);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            // The WebView is removed from its parent before destroy is called on it. The field is
            // then nulled, so a later pass skips this block.
            ViewGroup vg = (ViewGroup) webView.getParent();
            if (vg != null)
                vg.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        history.clear();
        super.onDestroy();
    }

    class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            if (progressVisible) {
                // The bar hides at 100, when loading ends, and shows for any lower value.
                progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    class UrlHistoryClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Records every link followed; the first page load does not pass through here, so
            // the page the first link leaves is recorded before it.
            if (history.isEmpty())
                history.add(view.getUrl());
            history.add(url);
            // Loads the URL itself and returns true, so the WebView does not load the same link
            // again.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    @JsPlugin
    @JavascriptInterface
    public void setTitle(final String title) {
        // Bridge methods run on a WebView thread, not the main thread, so view changes are posted
        // to mainHandler.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    @JsPlugin
    @JavascriptInterface
    public void showToast(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    @JsPlugin
    @JavascriptInterface
    public void logout() {
    }

    @Override
    @JsPlugin
    @JavascriptInterface
    public void exit() {
        // Delegates to logout, so a subclass that overrides logout changes exit as well.
        logout();
    }

    @Override
    @JsPlugin
    @JavascriptInterface
    public void close() {
        // finish is posted to the main thread like the other bridge calls.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    @JsPlugin
    @JavascriptInterface
    public void clearHistory() {
        // history is also changed by the main thread, so the bridge call runs there.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Keeps only the current page: [A, B, C] becomes [C], so the next back press
                // closes the page.
                if (history.isEmpty())
                    return;
                String lastUrl = history.get(history.size() - 1);
                history.clear();
                history.add(lastUrl);
            }
        });
    }
}
