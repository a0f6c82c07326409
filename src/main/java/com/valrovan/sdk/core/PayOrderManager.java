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

    public static synchronized PayOrderManager getInstance(Context context) {
        if(instance == null) {
            instance = new PayOrderManager();
        }
        return instance;
    }

    /**
     * isValroVan picks the ValroVan order request, which ignores valrovanData. Otherwise the regular order
     * request is used, which includes it.
     */
    public void placeOrder(final Context context, final long payAmount, final String productCode, final String productName
            , final String cpLevel, final String cpLevelName, final String cpServer, final String cpServerName
            , final String callbackUrl, final String cpOrderCode, final String linkCode, final Callback<OrderResponse> callback, final boolean isValroVan, final String valrovanData) {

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
                        // Every order failure shows its message as a toast before the caller's
                        // callback runs.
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

        // SdkState.initResult must already be set by a successful init, or this line throws.
        if (!StringUtils.isEmpty(SdkState.initResult.getPayNotice())) {
            // When a pay notice is set, the order is sent only after the user closes the notice
            // dialog.
            FusionNoticeDialogActivity.startWithContent(context, SdkConstants.Messages.globalNotice
                    , SdkState.initResult.getPayNotice()
                    , new FusionNoticeDialogActivity.CloseListener() {
                        @Override
                        public void onClose() {
                            if(isValroVan) {
                                task.execute(NetMsgHandler.createValroVanOrderRequest(String.valueOf(payAmount), productCode, productName
                                        , cpLevel, cpLevelName, cpServer, cpServerName, callbackUrl, cpOrderCode, linkCode));

                            } else {
                                task.execute(NetMsgHandler.createOrderRequest(String.valueOf(payAmount), productCode, productName
                                        , cpLevel, cpLevelName, cpServer, cpServerName, callbackUrl, valrovanData, cpOrderCode, linkCode));
                            }
                        }
                    });
        } else {
            if(isValroVan){
                Log.e("充值调用", "paymanager-PayManager1-start");
                task.execute(NetMsgHandler.createValroVanOrderRequest(String.valueOf(payAmount), productCode, productName
                        , cpLevel, cpLevelName, cpServer, cpServerName, callbackUrl, cpOrderCode, linkCode));

                Log.e("充值调用", "paymanager-PayManager1-end");

            }else{
                Log.e("充值调用", "paymanager-PayManager1-start");
                task.execute(NetMsgHandler.createOrderRequest(String.valueOf(payAmount), productCode, productName
                        , cpLevel, cpLevelName, cpServer, cpServerName, callbackUrl, valrovanData, cpOrderCode, linkCode));
                Log.e("充值调用", "paymanager-PayManager1-end");

            }

        }
    }
}
