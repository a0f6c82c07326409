/*
 * Creates a payment order on the server for the given purchase, after an optional notice dialog.
 * placeOrder wraps the caller's callback, builds one order request, and either sends it at once or
 * defers it until the notice dialog closes. It reads SdkState.initResult, so a successful
 * initialization, which stores that value, must come first.
 */
package com.valrovan.sdk.core;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.valrovan.activity.FusionNoticeDialogActivity;
import com.valrovan.sdk.common.Callback;
import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.dto.BaseRequest;
import com.valrovan.sdk.dto.OrderResponse;
import com.valrovan.sdk.exception.SdkException;
import com.valrovan.sdk.oknet.NetMsgHandler;
import com.valrovan.sdk.oknet.OkHttpAsyncTask;
import com.valrovan.sdk.util.StringUtils;

public class PayOrderManager {

    private static PayOrderManager instance;

    private PayOrderManager() {
    }

    /**
     * The context is not used; the instance holds no state.
     */
    public static synchronized PayOrderManager getInstance(Context context) {
        if(instance == null) {
            instance = new PayOrderManager();
        }
        return instance;
    }

    /**
     * isValroVan picks the ValroVan order request, which ignores channelAdver. Otherwise the regular order
     * request is used, which includes it.
     */
    public void placeOrder(final Context context, final long amount, final String extension, final String roleLevel
            , final String orderId, final String goodName, final String roleId, final String roleName
            , final String serverId, final String notifyUrl, final String flag, final Callback<OrderResponse> callback, final boolean isValroVan, final String channelAdver) {

        // The wrapper forwards onStart and onSuccess unchanged and only adds the toast on failure.
        final OkHttpAsyncTask<OrderResponse> task = new OkHttpAsyncTask<>(
                new Callback<OrderResponse>() {
                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(OrderResponse result) {
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(SdkException exp) {
                        // Every failure shows its message as a short toast before it is forwarded,
                        // even when callback is null.
                        Toast.makeText(context, exp.getMessage(), Toast.LENGTH_SHORT).show();
                        if(callback != null) {
                            callback.onFailure(exp);
                        }
                    }
                }
                , OrderResponse.class
                , context
                , true);
        task.setCancelAble(true);

        // A non-empty pay notice from the init result is shown first, and the order is sent from
        // onClose, so no request goes out until the user closes the dialog; an empty notice sends
        // it straight away.
        if (!StringUtils.isEmpty(SdkState.initResult.getPayNotice())) {
            FusionNoticeDialogActivity.startWithContent(context, SdkConstants.Messages.globalNotice
                    , SdkState.initResult.getPayNotice()
                    , new FusionNoticeDialogActivity.CloseListener() {
                        @Override
                        public void onClose() {
                            if(isValroVan) {
                                // amount is sent as its decimal text, for example 600 becomes
                                // "600".
                                task.execute(NetMsgHandler.createValroVanOrderRequest(String.valueOf(amount), extension, roleLevel
                                        , orderId, goodName, roleId, roleName, serverId, notifyUrl, flag));

                            } else {
                                task.execute(NetMsgHandler.createOrderRequest(String.valueOf(amount), extension, roleLevel
                                        , orderId, goodName, roleId, roleName, serverId, channelAdver, notifyUrl, flag));
                            }
                        }
                    });
        } else {
            // This branch sends the same requests as the dialog path, so the only difference
            // between the paths is when the request goes out.
            if(isValroVan){
                Log.e("充值调用", "paymanager-PayManager1-start");
                task.execute(NetMsgHandler.createValroVanOrderRequest(String.valueOf(amount), extension, roleLevel
                        , orderId, goodName, roleId, roleName, serverId, notifyUrl, flag));

                Log.e("充值调用", "paymanager-PayManager1-end");

            }else{
                Log.e("充值调用", "paymanager-PayManager1-start");
                task.execute(NetMsgHandler.createOrderRequest(String.valueOf(amount), extension, roleLevel
                        , orderId, goodName, roleId, roleName, serverId, channelAdver, notifyUrl, flag));
                Log.e("充值调用", "paymanager-PayManager1-end");

            }

        }
    }
}
