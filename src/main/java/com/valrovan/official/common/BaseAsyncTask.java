/*
 * Serves as a base for background tasks that show a cancellable loading dialog while they run.
 * onPreExecute builds and shows the dialog. Cancelling the dialog cancels the task, and
 * onPostExecute or onCancelled dismisses it. Subclasses override doInBackground, and calling
 * setCancelAble(false) before execute skips the dialog entirely.
 */
package com.valrovan.official.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.valrovan.official.view.LoadingDialog;

public class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private static final String TAG = BaseAsyncTask.class.getSimpleName();

    /**
     * When false, onPreExecute creates no dialog and both dismiss paths skip it as well.
     */
    private boolean mCancelAble = true;
    protected Context mContext;
    protected LoadingDialog mProgressDialog;

    public BaseAsyncTask(Context context) {
        this.mContext = context;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (mCancelAble && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (mCancelAble && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (mCancelAble) {
            mProgressDialog = new LoadingDialog(mContext);
            if (mContext instanceof Activity) {
                mProgressDialog.setOwnerActivity((Activity) mContext);
            }
            // Cancelling the dialog, for example with the back key, calls cancel(true), which
            // interrupts doInBackground and routes completion to onCancelled instead of
            // onPostExecute.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    cancel(true);
                }
            });
            // The dialog is shown only when it has an owner activity that is not finishing, as
            // when the context passed in was an Activity.
            if (mProgressDialog.getOwnerActivity() != null
                    && !mProgressDialog.getOwnerActivity().isFinishing()) {
                mProgressDialog.show();
            }
        }
    }

    public void setCancelAble(boolean cancelAble) {
        this.mCancelAble = cancelAble;
    }

    @Override
    protected Result doInBackground(Params... params) {
        // The default does no work and returns null; subclasses supply the real work.
        return null;
    }
}
