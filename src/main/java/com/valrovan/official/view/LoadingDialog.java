/*
 * Shows a centred, title-less dialog on a transparent window background. Its content is a progress
 * layout that is looked up by resource name. The back key cancels it, but touches outside it do
 * not.
 */
package com.valrovan.official.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.valrovan.official.util.ResourceHelper;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature has to be requested before initContent calls setContentView,
        // because window features cannot be requested once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setGravity(Gravity.CENTER);
        initContent(context);
    }

    public void initContent(Context context) {
        View progress = LayoutInflater.from(context.getApplicationContext()).inflate(
                ResourceHelper.getInstance().getLayoutId("lnsdk_progress_layout"), null);
        this.setContentView(progress);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }
}
