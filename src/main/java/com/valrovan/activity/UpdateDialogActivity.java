/*
 * Shows an update notice whose title, HTML body, download URL and force flag arrive as intent
 * extras written by launch. onCreate hides the web view and the body text and sets a default title
 * string. It then replaces the title and body with the HTML extras when they are non-empty. The OK
 * button opens the URL with ACTION_VIEW. The forceUpdate flag decides how the exit button and the
 * back key behave: when set, back is ignored and exit calls DeviceUtils.exitToHome; otherwise both
 * close this screen. Resources are found by name through the layout, id and string helpers
 * inherited from BaseActivity.
 */
package com.valrovan.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.StringUtils;

/**
 * *************************************************************************
 * <p>
 * 展示更新弹窗界面
 * ************************************************************************
 */
public class UpdateDialogActivity extends BaseActivity {
    /**
     * Extra keys are shared by launch and onCreate, so renaming one side silently drops that
     * value.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";
    private static final String FORCE_UPDATE_EXTRA = "force_update";

    private static final String EXTRA_URL = "extra_url";

    private TextView titleView;
    private TextView contentView;
    private WebView contentWebView;
    private Button exitButton;
    private Button okButton;


    /**
     * Read in onCreate and false when the extra is missing; it gates both the back key and the
     * exit button.
     */
    private boolean forceUpdate;

    @Override
    public void onBackPressed() {
        // A forced update cannot be dismissed with back, leaving exit or OK as the only actions.
        if(forceUpdate) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("lnfusion_notice_layout"));
        contentWebView = findViewById(id("lnfusion_notice_content_web"));
        titleView = findViewById(id("lnfusion_notice_title_txt"));
        contentView = findViewById(id("lnfusion_notice_content_txt"));
        exitButton = findViewById(id("lnfusion_notice_exit_btn"));
        okButton = findViewById(id("lnfusion_notice_ok_btn"));
        // The web view is never shown by this class; the body text stays hidden unless content is
        // present.
        contentWebView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);

        String defaultTitle = string("lnfusion_update_notice");
        titleView.setText(defaultTitle);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        final String url = getIntent().getStringExtra(EXTRA_URL);
        forceUpdate = getIntent().getBooleanExtra(FORCE_UPDATE_EXTRA, false);

        if(!StringUtils.isEmpty(content)) {
            // LinkMovementMethod makes links inside the HTML clickable; the title gets the same
            // treatment below.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(Html.fromHtml(content));
        }
        if(!StringUtils.isEmpty(title)) {
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
            titleView.setText(Html.fromHtml(title));
        }
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(forceUpdate) {
                    DeviceUtils.exitToHome(UpdateDialogActivity.this);
                } else {
                    finish();
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen does not finish after opening the URL, so a forced notice is still
                // there when the user comes back.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Packs the four values under the keys that onCreate reads and starts the screen from the
     * given context.
     */
    public static void launch(Context context, String title, String content, String url, boolean forceUpate) {
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);

        intent.putExtra(FORCE_UPDATE_EXTRA, forceUpate);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }
}
