/*
 * Builds a non-cancelable upgrade prompt from an UpdateInfo and forwards its confirm and cancel
 * events to an optional UpgradeListener. The constructor creates the AlertDialog at once, and
 * show() only displays it. When the dialog appears, ButtonColorListener recolors the confirm
 * button.
 */
package sdk.upgrade.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.WindowManager;

import com.meizu.gamesdk.update.info.UpdateInfo;

public final class UpgradeDialog {

	private UpgradeListener listener;
	private AlertDialog dialog;

	public interface UpgradeListener {
		void onConfirm();
		void onCancel();
	}

	/**
	 * The listener is read when an event fires, so it may be set after construction; while it is
	 * null, events are ignored.
	 */
	public void setListener(UpgradeListener listener) {
		this.listener = listener;
	}

	public UpgradeDialog(Context context, UpdateInfo info) {
		@SuppressWarnings("deprecation")
		AlertDialog.Builder builder =
				new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		// info.versionDesc is read once here, so later changes aren't shown. With
		// setCancelable(false), back and outside taps never cancel, so onCancel runs only if
		// cancel() is called.
		builder.setTitle("游戏应用升级")
				.setMessage(Html.fromHtml(info.versionDesc))
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null)
							listener.onConfirm();
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						if (listener != null)
							listener.onCancel();
					}
				});
		dialog = builder.create();
		// Puts the dialog in an ordinary application window.
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
		dialog.setOnShowListener(new ButtonColorListener());
	}

	public void show() {
		dialog.show();
	}

}
