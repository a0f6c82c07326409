/*
 * A web view screen opened either for a float-menu entry or for a plain URL, with a JavaScript
 * bridge for uploading a picture. Each start overload records its source in static fields before
 * launching, and onCreate reads them to pick the URL and title. Those static values must therefore
 * be set before the activity is created. Page script calls upload with a source type and a
 * callback name, and the activity then launches the camera or an image picker. onActivityResult
 * turns the returned bitmap into a scaled JPEG, Base64-encodes it and passes it to the named
 * JavaScript function.
 */
package com.valrovan.official.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.valrovan.official.common.WebViewJS;
import com.valrovan.official.util.DeviceUtil;
import com.valrovan.official.util.Base64Util;
import com.valrovan.official.util.plugin.BridgeMethod;
import com.valrovan.official.vo.FloatMenu;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FloatMenuWebViewActivity extends BaseWebViewActivity implements WebViewJS.UploadJs {
    /**
     * These static fields are shared between the start overloads and onCreate, so the latest start
     * call decides what the next created instance shows.
     */
    public static FloatMenu sMenu;
    private static String sUrl;
    private static boolean jumpFromMenu = false;
    /**
     * Name of the page's JavaScript function that receives the Base64 image. upload sets it and
     * uploadIcon uses it.
     */
    private String callbackFunctionName;

    private byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the maximum JPEG quality. Closing a ByteArrayOutputStream leaves its
        // bytes readable, so toByteArray still works afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    public static void start(Context context, FloatMenu menu) {
        sMenu = menu;
        jumpFromMenu = true;
        Intent intent = new Intent(context, FloatMenuWebViewActivity.class);
        context.startActivity(intent);

    }

    private void uploadIcon(final Bitmap bitmap) {
        byte[] byteArray = getBitmapByte(DeviceUtil.scaleBitmap(bitmap, 200, 200));

        // Runs the callback as functionName('<base64>'), with the encoded string placed inside
        // single quotes.
        mWebView.loadUrl("javascript:" + callbackFunctionName + "('" + Base64Util.encode(byteArray) + "')");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If the pick is cancelled or fails, nothing is delivered to the page.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {

            // image captured by the camera
            case 20001:
                // The camera returns its image in the "data" extra. Without that extra, nothing is
                // sent.
                if (data.hasExtra("data")) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    uploadIcon(bitmap);
                }
                break;

            // image picked from the gallery
            case 20002:
                ContentResolver resolver = getContentResolver();
                Uri uri = data.getData();
                try {
                    // Decode failures are only printed, so the page receives no callback at all.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
                    uploadIcon(bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // jumpFromMenu selects the menu's URL and name. Otherwise sUrl is loaded and the title
        // text is hidden.
        if (jumpFromMenu) {
            mWebView.loadUrl(sMenu.url);
        } else {
            mWebView.loadUrl(sUrl);
        }
        setTitle(string("ln4_float_title"));
        if (jumpFromMenu) {
            mTitleTxt.setText(sMenu.name);
        } else {
            mTitleTxt.setVisibility(View.GONE);
        }
        setCanGoBack(true);
    }

    @Override
    @JavascriptInterface
    @BridgeMethod
    public void upload(final String type, final String functionName) {
        // JavaScript interface methods are called off the main thread, so the state change and the
        // intent launch are posted to the main handler.
        BaseActivity.mainHandler.post(new Runnable() {

            @Override
            public void run() {
                callbackFunctionName = functionName;
                if (type.equals("camera")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 20001);
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, 20002);
                }
            }
        });
    }

    public static void start(Context context, String url) {
        sUrl = url;
        jumpFromMenu = false;
        Intent intent = new Intent(context, FloatMenuWebViewActivity.class);
        context.startActivity(intent);
    }
}
