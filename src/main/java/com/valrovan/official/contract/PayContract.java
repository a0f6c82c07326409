/*
 * Payment screen contract. The presenter first loads the channels for an amount, then creates an
 * order on the chosen channel. Each order type answers with its own view call, carrying what that
 * payment method needs plus the amount and an identifier echoed back.
 */
package com.valrovan.official.contract;

import com.valrovan.official.vo.PayChannel;

import java.util.List;

public interface PayContract {
    interface View extends BaseView {
        void showPayChannels(long amount, List<PayChannel.ChannelInfo> channels);

        void onPayChannelLoaded(PayChannel payChannel);

        /**
         * Called instead of showing channels when the initial configuration turns payment off.
         */
        void showPayNotice(String pay_notice);

        void startUnionPay(String tn, String serverMode, long amount, String payIdentify);

        void startWebPay(String url, String hackJs, long amount, String payIdentify);

        void startAlipay(String apOrderInfo, String partner, String sellerId, String privateKey, String notifyUrl, String payNoticeUrl, long amount, String payIdentify);
    }

    interface Presenter extends BasePresenter {
        void loadPayChannels(String amount);

        void createUnionPayOrder(String orderId, String goodName, long amount, String payType, String serverNo, String roleId, String roleName, String roleLevel, String extension);

        void createWebOrder(String orderId, String goodName, long amount, String payType, String serverNo, String roleId, String roleName, String roleLevel, String extension);

        void createAlipayOrder(String orderId, String goodName, long amount, String payType, String serverNo, String roleId, String roleName, String roleLevel, String extension);
    }
}
