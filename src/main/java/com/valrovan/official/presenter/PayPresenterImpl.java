/*
 * Runs the payment flow over OrderManager. loadPayChannels validates the amount and fetches the
 * channels, and each create*Order method requests an order on one channel and hands the response
 * to the matching view call. payType is returned to the view as its payIdentify, and amount is
 * echoed unchanged. Order failures only show an error, while a channel-loading failure also closes
 * the screen.
 */
package com.valrovan.official.presenter;

import android.content.Context;
import android.util.Pair;

import com.valrovan.official.account.OrderManager;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.PayContract;
import com.valrovan.official.dto.APOrderResponse;
import com.valrovan.official.dto.UPPayOrderResponse;
import com.valrovan.official.dto.WebOrderResponse;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.util.AesUtil;
import com.valrovan.official.util.ResourceHelper;
import com.valrovan.official.vo.PayChannel;

public class PayPresenterImpl implements PayContract.Presenter {
    private OrderManager orderManager;
    private Context context;
    private PayContract.View view;

    public PayPresenterImpl(Context context, PayContract.View view) {
        this.orderManager = OrderManager.getInstance();
        this.context = context;
        this.view = view;
    }

    @Override
    public void loadPayChannels(String amount) {
        // The payment-off check applies only once the SDK is initialized; before that, the flow
        // goes straight to amount parsing. With is_pay false, the view shows pay_notice and no
        // channels are requested.
        if (SdkState.isInitialized())
            if (!SdkState.initialResult.is_pay) {
                view.showPayNotice(SdkState.initialResult.pay_notice);
                return;
            }

        // parseAmount returns a pass flag plus either the error message or the amount text. That
        // text is parsed with Long.parseLong for the request and again when the channels arrive.
        final Pair<Boolean, String> amountPair = orderManager.parseAmount(amount);
        if (!amountPair.first) {
            view.showError(amountPair.second);
            return;
        }
        orderManager.getPayChannel(context, Long.parseLong(amountPair.second), new Emitter<PayChannel>() {
            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
                // The screen is closed after the error, so a failed channel load ends the payment
                // attempt.
                view.quit();
            }

            @Override
            public void onNext(PayChannel channels) {
                // The whole PayChannel goes to the view first, then its channel list together with
                // the amount.
                view.onPayChannelLoaded(channels);
                view.showPayChannels(Long.parseLong(amountPair.second), channels.getChannelList());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void createWebOrder(final String orderId, final String goodName, final long amount, final String payType, String serverNo, String roleId, String roleName, String roleLevel, String extension) {
        orderManager.createWebOrder(context, orderId, goodName, amount, payType, serverNo, roleId, roleName, roleLevel, extension, new Emitter<WebOrderResponse>() {
            @Override
            public void onNext(WebOrderResponse data) {
                // Only the URL and hack script come from the response; orderId and the other order
                // fields shape the request alone.
                view.startWebPay(data.data.getUrl(), data.data.getHackjs(), amount, payType);
            }

            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void createUnionPayOrder(final String orderId, final String goodName, final long amount, final String payType, final String serverNo, String roleId, String roleName, String roleLevel, String extension) {
        orderManager.createUnionPayOrder(context, orderId, goodName, amount, payType, serverNo, roleId, roleName, roleLevel, extension, new Emitter<UPPayOrderResponse>() {
            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onNext(UPPayOrderResponse data) {
                // tn and serverMode are read from the response and passed on with the echoed
                // amount and payType.
                view.startUnionPay(data.data.getTn(), data.data.getServerMode(), amount, payType);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void createAlipayOrder(final String orderId, final String goodName, final long amount, final String payType, String serverNo, String roleId, String roleName, String roleLevel, String extension) {
        orderManager.createApOrder(context, orderId, goodName, amount, payType, serverNo, roleId, roleName, roleLevel, extension, new Emitter<APOrderResponse>() {
            @Override
            public void onNext(APOrderResponse data) {
                try {
                    // The partner, seller and key fields are decrypted with AesUtil before
                    // reaching the view. order_id is passed as apOrderInfo and callback_url as the
                    // pay notice URL.
                    view.startAlipay(data.data.getOrder_id(), AesUtil.decrypt(data.data.getPartner()), AesUtil.decrypt(data.data.getSeller_email()), AesUtil.decrypt(data.data.getPrivate_key()), data.data.getNotify_url(), data.data.getCallback_url(), amount, payType);
                } catch (Exception e) {
                    // Any exception, whether from decryption or from startAlipay itself, is logged
                    // and replaced by the localized ln4_py_call_fail message.
                    e.printStackTrace();
                    view.showError(context.getString(ResourceHelper.getInstance().getStringId("ln4_py_call_fail")));
                }
            }

            @Override
            public void onError(SdkException e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
