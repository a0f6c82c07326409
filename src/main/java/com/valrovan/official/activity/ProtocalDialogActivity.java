/*
 * Asks a user to accept an agreement page and remembers acceptance per account in a key-value
 * store named "protocol". start skips the screen and calls onAgree at once when
 * SdkState.initialResult.is_barrage is false or the account already has a true entry; otherwise it
 * opens this activity with the URL and account. Agreeing records true for the account, calls
 * onAgree and finishes, while cancelling or pressing back calls onClose. The listener is a static
 * field replaced on every start call, so only the latest caller hears the outcome.
 */
package com.valrovan.official.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.util.KeyValueStore;
import com.valrovan.official.util.StringUtils;

public class ProtocalDialogActivity extends BaseActivity {
	private static final String EXTRA_URL_KEY = "extra_url";
	private static final String EXTRA_ACCOUNT_KEY = "extra_account";

	private static ProtocolListener listener;

	public static void start(Context context, String uid, String url, ProtocolListener listener) {
		// Stored even when the screen is skipped below, so the static field always holds the
		// listener from the latest start call.
		ProtocalDialogActivity.listener = listener;
		
		KeyValueStore store = new KeyValueStore(context, "protocol");
		// Example: with is_barrage true and no entry for uid, getBoolean returns its default
		// false, so the dialog opens; once that uid agrees, later calls take this branch and
		// onAgree fires synchronously inside start.
		if (!SdkState.initialResult.is_barrage || store.getBoolean(uid, false)) {
			if (listener != null) {
				listener.onAgree();
			}
			return;
		}
		
		Intent mIntent = new Intent(context, ProtocalDialogActivity.class);
		mIntent.putExtra(EXTRA_URL_KEY, url);
		mIntent.putExtra(EXTRA_ACCOUNT_KEY, uid);
		context.startActivity(mIntent);
	}
	
	@Override
	public void onBackPressed() {
		if (listener != null)
			listener.onClose();
		super.onBackPressed();
	}

	private WebView webView;
	private Button agreeButton;
	private Button cancelButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(layout("ln_protocal_layout"));

		webView = (WebView) findViewById(id("ln_notice_content_web"));
		agreeButton = (Button) findViewById(id("ln4_protocal_agree"));
		cancelButton = (Button) findViewById(id("ln4_protocal_cancel"));

		webView.setVisibility(View.GONE);
		String url = getIntent().getStringExtra(EXTRA_URL_KEY);
		final String account = getIntent().getStringExtra(EXTRA_ACCOUNT_KEY);
		
		// With an empty URL the WebView stays hidden, but both buttons below are still wired, so
		// the user can still agree or cancel.
		if (!StringUtils.isEmpty(url)) {
			webView.setVisibility(View.VISIBLE);
			WebSettings settings = webView.getSettings();
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setAppCacheEnabled(true);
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
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return super.shouldOverrideUrlLoading(view, url);
				}
			});
			webView.setDrawingCacheEnabled(false);
			webView.loadUrl(url);
		}
			
			agreeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Written before onAgree, so a start call made from inside the listener
					// already sees this account as agreed; the account was read into a final local
					// for this anonymous class.
					new KeyValueStore(ProtocalDialogActivity.this, "protocol").putBoolean(account, true);
					if (listener != null)
						listener.onAgree();
					finish();
				}
			});
			

			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Nothing is stored on cancel, so the next start call for the same account
					// shows the dialog again.
					if (listener != null)
						listener.onClose();
					finish();
				}
			});
	}

	public interface ProtocolListener {
		public void onAgree();
		
		public void onClose();
	}
}
