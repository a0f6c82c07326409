/*
 * Sends payment requests once init has succeeded. Each public request method checks SdkState
 * through checkInitialized, builds its request with NetMsgHandler and runs it in an
 * OkHttpAsyncTask that reports to the caller's emitter. Union-pay and AP orders share
 * createSdkOrder and differ only in the response class parsed, while web orders use their own
 * request builder. The pay-channel lookup wraps the emitter to turn the raw response into a
 * PayChannel. parseAmount converts an amount string into whole cents for these calls.
 */
package com.valrovan.official.account;

import android.content.Context;
import android.util.Pair;

import com.valrovan.official.observable.Emitter;
import com.valrovan.official.common.ValrovanConfig;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.dto.APOrderResponse;
import com.valrovan.official.dto.BaseRequest;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.dto.OrderListResponse;
import com.valrovan.official.dto.PayChannelListResponse;
import com.valrovan.official.dto.UPPayOrderResponse;
import com.valrovan.official.dto.WebOrderResponse;
import com.valrovan.official.exception.ConfigErrorException;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.oknet.NetMsgHandler;
import com.valrovan.official.oknet.OkHttpAsyncTask;
import com.valrovan.official.open.Code;
import com.valrovan.official.vo.PayChannel;

public class OrderManager {

    /**
     * Fixed page size for getOrderList; the caller supplies only the page number.
     */
    private static final int PAGE_SIZE = 10;

    private static OrderManager instance;

    private OrderManager() {
    }

    public static synchronized OrderManager getInstance() {

        if (null == instance) {
            instance = new OrderManager();
        }

        return instance;
    }

    public void createUnionPayOrder(Context context, String orderId, String goodName, long amountInCent, String payType,
                                    String serverNo, String roleId, String roleName, String roleLevel, String extension, final Emitter<UPPayOrderResponse> callback) {

        // Same request as createApOrder; only the parsed response type differs.
        createSdkOrder(context, orderId, goodName, amountInCent, payType, serverNo, roleId, roleName, roleLevel, extension, callback, UPPayOrderResponse.class);
    }

    public void createWebOrder(Context context, String orderId, String goodName, long amountInCent, String payType,
                               String serverNo, String roleId, String roleName, String roleLevel, String extension, final Emitter<WebOrderResponse> callback) {
        if (!checkInitialized(callback)) {
            return;
        }
        OkHttpAsyncTask<WebOrderResponse> t = new OkHttpAsyncTask<>(callback, WebOrderResponse.class, context);
        t.execute(NetMsgHandler.createWebOrderRequest(orderId, goodName, amountInCent, payType, serverNo, roleId, roleName, roleLevel, extension));
    }

    public void getOrderList(final Context context, int page, final Emitter<OrderListResponse> callback) {
        if (!checkInitialized(callback)) {
            return;
        }
        // The page number is passed on as given.
        OkHttpAsyncTask<OrderListResponse> t = new OkHttpAsyncTask<>(callback, OrderListResponse.class, context);
        t.execute(NetMsgHandler.createGetOrderListRequest(page, PAGE_SIZE));
    }

    public void getPayChannel(final Context context, long amountInCent, final Emitter<PayChannel> callback) {
        if (!checkInitialized(callback)) {
            return;
        }
        // The wrapper parses the response with PayChannel.parse before forwarding it. The caller's
        // onComplete is never called from here, and with a null callback the response is not
        // parsed at all.
        OkHttpAsyncTask<PayChannelListResponse> t = new OkHttpAsyncTask<>(new Emitter<PayChannelListResponse>() {
            @Override
            public void onNext(PayChannelListResponse response) {
                if (null != callback) {
                    PayChannel payChannel = PayChannel.parse(context, response);
                    callback.onNext(payChannel);
                }
            }

            @Override
            public void onError(SdkException e) {
                if (null != callback) callback.onError(e);
            }

            @Override
            public void onComplete() {

            }
        }, PayChannelListResponse.class, context);
        t.execute(NetMsgHandler.createGetPayChannelRequest(amountInCent));
    }

    public void createApOrder(Context context, String orderId, String goodName, long amountInCent, String payType,
                              String serverNo, String roleId, String roleName, String roleLevel, String extension, final Emitter<APOrderResponse> callback) {

        createSdkOrder(context, orderId, goodName, amountInCent, payType, serverNo, roleId, roleName, roleLevel, extension, callback, APOrderResponse.class);
    }

    /**
     * Returns (true, cents as text) or (false, message to show). Amounts that round to 0 cents,
     * such as "0.004", as well as zero and negatives, get payAmountNegative; text that does not
     * parse, null included, gets payAmountInvalid.
     */
    public Pair<Boolean, String> parseAmount(String amountString) { //金额转化为分为单位
        try {
            double amount = Double.parseDouble(amountString);
            // Rounding keeps the cents exact when the double product is slightly off, e.g. 0.57 *
            // 100 gives 56.99999999999999, which rounds to 57.
            long amountInCent = Math.round(amount * 100.0d);
            if (amountInCent > 0L)
                return new Pair<>(true, String.valueOf(amountInCent));
            else
                return new Pair<>(false, ValrovanConfig.StringRes.payAmountNegative);
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(false, ValrovanConfig.StringRes.payAmountInvalid);
        }
    }

    /**
     * Passes only once init has succeeded (sdkState 2); otherwise it reports -104 to
     * the callback.
     */
    public boolean checkInitialized(Emitter<?> callback) {
        // The error goes to the callback on the calling thread before false is returned, so
        // callers only need to return.
        if (SdkState.sdkState != SdkState.STATE_READY) {
            if (null != callback) {
                callback.onError(new ConfigErrorException(Code.NOT_INIT));
            }
            return false;
        }
        return true;
    }

    /**
     * rspCls tells OkHttpAsyncTask which response type to parse, so one request builder serves
     * both union-pay and AP orders.
     */
    public <T extends BaseResponse> void createSdkOrder(Context context, String orderId, String goodName, long amountInCent, String payType,
                                                        String serverNo, String roleId, String roleName, String roleLevel, String extension, final Emitter<T> callback, Class<T> rspCls) {

        if (!checkInitialized(callback)) {
            return;
        }
        OkHttpAsyncTask<T> t = new OkHttpAsyncTask<>(callback, rspCls, context);
        t.execute(NetMsgHandler.createSdkOrderRequest(orderId, goodName, amountInCent, payType, serverNo, roleId, roleName, roleLevel, extension));
    }
}
