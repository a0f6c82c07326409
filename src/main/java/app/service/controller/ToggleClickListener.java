/*
 * Button handler that passes a value fixed at construction to LoginFlow.onPromptClosed, so one
 * class serves both a confirming and a declining button.
 */
package app.service.controller;

import android.content.DialogInterface;

final class ToggleClickListener implements DialogInterface.OnClickListener {

    private LoginFlow owner;
    private boolean enable;

    ToggleClickListener(LoginFlow owner, boolean enable) {
        this.owner = owner;
        this.enable = enable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginFlow.onPromptClosed(owner, enable);
    }
}
