package com.valrovan.h5frame;

import android.content.DialogInterface;

// Exits the process when the dialog is cancelled
class ExitOnCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        // Ends the whole process, not just the activity, on any cancel.
        System.exit(0);
    }
}
