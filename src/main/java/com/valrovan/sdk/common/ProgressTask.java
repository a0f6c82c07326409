/*
 * Shows a loading dialog while an AsyncTask runs. onPreExecute builds the dialog and ties
 * cancelling it to cancelling the task, and onPostExecute dismisses it. Subclasses supply
 * doInBackground, which returns null here. The dialog is shown only when cancelability is on, a
 * context is set, and that context is an Activity that is not finishing and is the task root.
 */
package com.valrovan.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.valrovan.official.view.LoadingDialog;

public class ProgressTask<Params, Progress, Result> extends
		AsyncTask<Params, Progress, Result> {

	private static final String TAG = ProgressTask.class.getSimpleName();
	/**
	 * Both onPreExecute and onPostExecute check this flag, so set it before execute so that both
	 * hooks see the same value.
	 */
	private boolean mCancelAble = true;

	protected Context mContext;
	protected LoadingDialog mProgressDialog;

	public ProgressTask(Context context) {
		mContext = context;
	}

	@Override
	protected Result doInBackground(Params... params) {
		return null;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (mCancelAble && mContext != null) {
			if ((mProgressDialog != null) && (mProgressDialog.isShowing())) {
				// Skips dismissal under the same owner-activity conditions that gate show() in
				// onPreExecute.
				if (!(mProgressDialog.getOwnerActivity() != null
						&& !mProgressDialog.getOwnerActivity().isFinishing() && mProgressDialog
						.getOwnerActivity().isTaskRoot())) {
					return;
				}
				mProgressDialog.dismiss();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try {
			if (mCancelAble && mContext != null) {
				mProgressDialog = new LoadingDialog(mContext);
				if (mContext instanceof Activity) {
					mProgressDialog.setOwnerActivity((Activity) mContext);
				}
				mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Cancelling the dialog (for example with back) interrupts the task, so
						// onCancelled runs instead of onPostExecute.
						ProgressTask.this.cancel(true);
					}
				});
				if (mProgressDialog.getOwnerActivity() != null
						&& !mProgressDialog.getOwnerActivity().isFinishing()
						&& mProgressDialog.getOwnerActivity().isTaskRoot()) {
					mProgressDialog.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 可否取消
	 * 
	 * @param cancelAble
	 */
	public void setCancelAble(boolean cancelAble) {
		this.mCancelAble = cancelAble;
	}

}
