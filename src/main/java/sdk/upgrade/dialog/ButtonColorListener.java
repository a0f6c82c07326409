/*
 * Colors the positive button's text with UpdateCodes.BUTTON_COLOR once the dialog is shown, when
 * AlertDialog's buttons exist; the cast assumes an AlertDialog.
 */
package sdk.upgrade.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meizu.gamesdk.update.info.UpdateCodes;

final class ButtonColorListener implements DialogInterface.OnShowListener {

	@Override
	public void onShow(DialogInterface dialog) {
		((AlertDialog)dialog).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(UpdateCodes.BUTTON_COLOR);
	}
}
