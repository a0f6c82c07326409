/*
 * Button handler that closes the prompt without starting a download, passing false to
 * LoginFlow.onPromptClosed whichever button was pressed.
 */
package app.service.controller;

import android.content.DialogInterface;

final class DismissClickListener  implements DialogInterface.OnClickListener {

    private LoginFlow owner;

    DismissClickListener(LoginFlow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginFlow.onPromptClosed(owner, false);
    }
}
