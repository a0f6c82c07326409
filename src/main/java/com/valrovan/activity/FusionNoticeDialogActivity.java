package com.valrovan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The login / pay notice: the server's text with one OK button; the listener runs once the player
 * closes it (OK or back).
 */
public class FusionNoticeDialogActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_CONTENT = "extra_content";

    public interface CloseListener {
        void onClose();
    }

    /**
     * The listener cannot travel in the Intent, so start parks it here for the next onCreate; a
     * second start before that replaces it.
     */
    private static CloseListener pendingListener;
    private CloseListener listener;

    public static void startWithContent(Context context, String title, String content, CloseListener listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, FusionNoticeDialogActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        // Cleared so the static field no longer holds the caller's listener after the hand-off.
        pendingListener = null;
        setContentView(layout("lnfusion_notice_layout"));
        TextView titleView = findViewById(id("lnfusion_notice_title_txt"));
        TextView contentView = findViewById(id("lnfusion_notice_content_txt"));
        Button okButton = findViewById(id("lnfusion_notice_ok_btn"));
        findViewById(id("lnfusion_notice_content_web")).setVisibility(View.GONE);
        // Only the title, the text and OK are shown.
        findViewById(id("lnfusion_notice_exit_btn")).setVisibility(View.GONE);

        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // Makes links in the HTML content clickable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(Html.fromHtml(content == null ? "" : content));
        okButton.setText(string("lnfusion_fusionnotice_ok"));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the same way as OK, so the listener still runs.
        close();
    }

    private void close() {
        CloseListener l = listener;
        // Cleared before the call so a second close, such as back after OK, does not run the
        // listener again.
        listener = null;
        // Finishes first; the listener runs once the dialog is already closing.
        finish();
        if (l != null) {
            l.onClose();
        }
    }
}
