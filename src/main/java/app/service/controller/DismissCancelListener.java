/*
 * Closes the prompt without downloading when the dialog is cancelled, passing false to
 * LoginFlow.onPromptClosed.
 */
package app.service.controller;

import android.content.DialogInterface;

final class DismissCancelListener   implements DialogInterface.OnCancelListener {

    private LoginFlow owner;

    DismissCancelListener(LoginFlow owner) {
        this.owner = owner;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        LoginFlow.onPromptClosed(owner, false);
    }
}
