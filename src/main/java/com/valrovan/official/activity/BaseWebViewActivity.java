/*
 * Hosts a web page with a title bar and exposes this activity to page JavaScript as valrovanJS, so
 * scripts can set the title, show toasts, clear history, close the page or log out. Bridge calls
 * arrive off the UI thread, so each one posts its work to mainHandler. Navigation keeps its own
 * URL list, mHistory: WebClient appends each link that is followed, back pops an entry and calls
 * goBack, and clearHistory collapses the list to the current page. finish records mFinished, so a
 * back press after closing does nothing.
 */
package com.valrovan.official.activity;

import android.annotation.SuppressLint;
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

import com.valrovan.official.account.AccountManager;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.common.WebViewJS;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.plugin.BridgeMethod;

import java.util.ArrayList;
import java.util.List;

public class BaseWebViewActivity extends BaseActivity implements WebViewJS.WindowJs {

	/**
	 * Set by finish and checked in onBackPressed.
	 */
	private boolean mFinished = false;

	private boolean mCanGoBack = false;

	/**
	 * When false, ChromeClient keeps the progress bar hidden at every progress value.
	 */
	private boolean mProgressEnable = true;

	public boolean canGoBack() {
		return this.mCanGoBack;
	}

	@JavascriptInterface
	@BridgeMethod
	@Override
	public void clearHistory() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				// 当前页作为第一页
				// (still on the first page there is nothing to clear)
				if (mHistory.isEmpty()) {
					return;
				}
				// Keeps only the last recorded URL: for example, [a, b, c] becomes [c], so the
				// next back press closes the page. The WebView's own history is not touched.
				String url = mHistory.get(mHistory.size() - 1);
				mHistory.clear();
				mHistory.add(url);
			}
		});
	}

	@JavascriptInterface
	@BridgeMethod
	@Override
	public void close() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				finish();
			}
		});

	}

	@JavascriptInterface
	@BridgeMethod
	@Override
	public void exit() {
		// Delegates to logout, which does its own posting to the main thread.
		logout();
	}

	@Override
	public void finish() {
		this.mFinished = true;
		super.finish();
	}

	public boolean isFinished() {
		return this.mFinished;
	}

	@JavascriptInterface
	@BridgeMethod
	@Override
	public void logout() {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				// On the main thread, this logs out the current SdkState user, closes the page and
				// then fires the logout callback, in that order.
				AccountManager.getInstance(getContext()).logout(getContext(),
						SdkState.userBean);
				finish();
				CallbackHelper.onLogoutSuccess();
	
			}
		});

	}

	@Override
	public void onBackPressed() {
		if (isFinished()) {
			// 已销毁
			return;
		}
		// History is walked only when setCanGoBack(true) was called and at least two URLs are
		// recorded. For example, [a, b] drops b and calls goBack, while [a] finishes.
		if (canGoBack() && mHistory.size() > 1) {
			mHistory.remove(mHistory.size() - 1);
			mWebView.goBack();
		} else {
			finish();
		}

	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ADJUST_PAN moves the window to keep a focused input visible above the keyboard rather
		// than resizing the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(layout("ln4_webview"));

		mWebView = (WebView) findViewById(id("ln4_webview_webview"));
		mTitleTxt = (TextView) findViewById(id("ln4_webview_title_txt"));
		mBackIbtn = (ImageButton) findViewById(id("ln4_webview_back_ibtn"));
		mCloseIbtn = (ImageButton) findViewById(id("ln4_webview_close_ibtn"));
		mProgressBar = (ProgressBar) findViewById(id("ln4_webview_progress"));

		mBackIbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});
		mCloseIbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		WebSettings webSettings = mWebView.getSettings();
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 自适应到webview屏幕的大小.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);// 开启Storage
		webSettings.setAppCacheEnabled(true); // 开启缓存
		// The cache lives in the app-private database directory.
		webSettings.setAppCachePath(getApplicationContext()
				.getDir("database", MODE_PRIVATE).getPath()); // 设置缓存
		webSettings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(false);// 不显示控制版面

		// Only methods marked @JavascriptInterface are callable from page scripts through this
		// name.
		mWebView.addJavascriptInterface(this, "valrovanJS");
		mWebView.requestFocus();
		mWebView.setWebChromeClient(new ChromeClient());
		mWebView.setWebViewClient(new WebClient());
		mWebView.setDrawingCacheEnabled(false);
		// Back starts hidden; a subclass can call setCanGoBack(true) only after this onCreate,
		// because it touches mBackIbtn.
		setCanGoBack(false);
	}

	@Override
	protected void onDestroy() {
		 // The WebView is detached from its parent before destroy is called, and the field is set
		 // to null; the list of recorded URLs is cleared afterwards.
		 if (mWebView != null) {
			    // 先从父容器中移除，然后再销毁WebView
			    mWebView.clearHistory();
			    mWebView.clearCache(true);
			    ViewGroup parent = (ViewGroup) mWebView.getParent();
			    if (parent != null) {
			    	parent.removeView(mWebView);
			    }
			    mWebView.removeAllViews();
				 mWebView.destroy();						 
				 mWebView = null;
				}
		 mHistory.clear();
		super.onDestroy();
	}

	protected void setCanGoBack(boolean mCanGoBack) {
		this.mCanGoBack = mCanGoBack;
		mBackIbtn.setVisibility(mCanGoBack ? View.VISIBLE : View.GONE);
	}

	protected void setProgressEnable(boolean mProgressEnable) {
		this.mProgressEnable = mProgressEnable;
	}

	@JavascriptInterface
	@BridgeMethod
	@Override
	public void setTitle(final String title) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				mTitleTxt.setText(title);
				mTitleTxt.setVisibility(View.VISIBLE);
			}
		});

	}

	@JavascriptInterface
	@BridgeMethod
	@Override
	public void showToast(final String message) {
		mainHandler.post(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT)
						.show();
			}
		});

	}

	protected ImageButton mBackIbtn;
	protected ImageButton mCloseIbtn;
	protected ProgressBar mProgressBar;
	protected WebView mWebView;
	protected TextView mTitleTxt;
	/**
	 * URLs recorded in visiting order; it is changed only in code that runs on the main thread.
	 */
	private List<String> mHistory = new ArrayList<String>();

	class ChromeClient extends WebChromeClient {

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			mProgressBar.setProgress(newProgress);
			if (mProgressEnable) {
				// The bar is hidden at 100 and visible below it; progress is still set when
				// display is disabled.
				mProgressBar.setVisibility(newProgress == 100 ? View.GONE
						: View.VISIBLE);
			} else {
				mProgressBar.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// the first page is not loaded through here: it is recorded when the first link leaves it
			if (mHistory.isEmpty()) {
				mHistory.add(view.getUrl());
			}
			mHistory.add(url);
			// Loading the URL here and returning true keeps navigation inside this WebView.
			view.loadUrl(url);
			return true;
		}
	}
}
