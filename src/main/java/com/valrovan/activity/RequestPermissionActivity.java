package com.valrovan.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Gets the camera permission, lets the barcode scanner read a QR code, and returns its text as
 * the extra "scan_result" (RESULT_OK); anything else ends with RESULT_CANCELED.
 */
public class RequestPermissionActivity extends Activity {
    public static final String EXTRA_SCAN_RESULT = "scan_result";
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    private static final int PERMISSION_REQUEST = 1;
    private static final int SCAN_REQUEST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the permission request or scan is already under way; starting it again
        // would duplicate it.
        if (savedInstanceState != null) {
            return;
        }
        // Before API 23 the permission is granted at install, so the scan starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST);
        } else {
            scan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied or dismissed request (empty grantResults) finishes with no result set, that is
        // RESULT_CANCELED.
        if (requestCode == PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scan();
        } else {
            finish();
        }
    }

    private void scan() {
        Intent intent = new Intent(SCAN_ACTION);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            startActivityForResult(intent, SCAN_REQUEST);
        } catch (ActivityNotFoundException e) {
            // Shown when no app handles the scan action.
            Toast.makeText(this, "未找到二维码扫描程序", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan or missing data leaves the default RESULT_CANCELED.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_SCAN_RESULT, data.getStringExtra("SCAN_RESULT")));
        }
        finish();
    }
}
