/*
 * Shows a notice either as a web page in a WebView or as HTML-formatted title and body text,
 * depending on which extras the launching intent carries. Callers use start for a URL or
 * startWithContent for a title and content. Both store the listener in a static field before
 * starting the activity, so only the most recent caller's listener is notified. The listener gets
 * onClose when the user presses back or taps the close button, before the activity finishes.
 */
package com.valrovan.official.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valrovan.official.util.StringUtils;

public class NoticeDialogActivity extends BaseActivity {
	private static final String EXTRA_URL_KEY = "extra_url";
	private static final String EXTRA_TITLE_KEY = "extra_title";
	private static final String EXTRA_CONTENT_KEY = "extra_content";

	/**
	 * Static so the listener outlives the hop through startActivity; each start call overwrites
	 * it, and a null value means nobody is notified.
	 */
	private static OnCloseListener closeListener;

	public static void start(Context context, String url, OnCloseListener listener) {
		closeListener = listener;
		Intent mIntent = new Intent(context, NoticeDialogActivity.class);
		mIntent.putExtra(EXTRA_URL_KEY, url);
		context.startActivity(mIntent);
	}
	
	public static void startWithContent(Context context, String title, String content, OnCloseListener listener) {
		closeListener = listener;
		Intent mIntent = new Intent(context, NoticeDialogActivity.class);
		mIntent.putExtra(EXTRA_TITLE_KEY, title);
		mIntent.putExtra(EXTRA_CONTENT_KEY, content);
		context.startActivity(mIntent);
	}
	
	@Override
	public void onBackPressed() {
		// The listener is notified before super.onBackPressed finishes the activity, so it runs
		// while this screen still exists.
		if (closeListener != null)
			closeListener.onClose();
		super.onBackPressed();
	}

	private WebView webView;
	private TextView titleView;
	private TextView contentView;
	private ImageButton closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(layout("ln_notice_layout"));

		webView = (WebView) findViewById(id("ln_notice_content_web"));
		titleView = (TextView) findViewById(id("ln_notice_title_txt"));
		contentView = (TextView) findViewById(id("ln_notice_content_txt"));
		closeButton = (ImageButton) findViewById(id("ln_notice_ibtn_close"));

		// Both content views start hidden, and only the branch below that matches the extras makes
		// one of them visible.
		webView.setVisibility(View.GONE);
		contentView.setVisibility(View.GONE);
		String url = getIntent().getStringExtra(EXTRA_URL_KEY);
		String title = getIntent().getStringExtra(EXTRA_TITLE_KEY);
		String content = getIntent().getStringExtra(EXTRA_CONTENT_KEY);
		
		// A non-empty URL takes priority: title and content extras are ignored, and the title
		// comes from a string resource instead.
		if (!StringUtils.isEmpty(url)) {
			titleView.setText(string("ln_notice_protocol"));
			webView.setVisibility(View.VISIBLE);
			WebSettings settings = webView.getSettings();
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setAppCacheEnabled(true);
			// App cache files go into the app-private "database" directory; getDir creates that
			// directory if it does not exist.
			settings.setAppCachePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			settings.setSupportZoom(false);
			settings.setJavaScriptCanOpenWindowsAutomatically(true);
			settings.setBuiltInZoomControls(false);
			webView.requestFocus();
			webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
				}
			});
			// Setting a WebViewClient whose shouldOverrideUrlLoading returns the default false
			// keeps link navigation inside this WebView instead of handing it to another app.
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return super.shouldOverrideUrlLoading(view, url);
				}
			});
			webView.setDrawingCacheEnabled(false);
			webView.loadUrl(url);
		} else {
			// With no URL, content and title are each applied only when non-empty, so an empty
			// title leaves the layout's own text. LinkMovementMethod makes links parsed by
			// Html.fromHtml clickable.
			if (!StringUtils.isEmpty(content)) {
		        contentView.setMovementMethod(LinkMovementMethod.getInstance());
				contentView.setVisibility(View.VISIBLE);
				contentView.setText(Html.fromHtml(content));
			}
			if (!StringUtils.isEmpty(title)) {
		        titleView.setMovementMethod(LinkMovementMethod.getInstance());
		        titleView.setText(Html.fromHtml(title));
			}
		}

		// The close button follows the same order as back: notify the listener first, then finish.
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (closeListener != null)
					closeListener.onClose();
				finish();
			}
		});
	}

	public interface OnCloseListener {
		public void onClose();
	}
}
