package com.valrovan.official.contract;

import com.valrovan.official.vo.PayChannel;

import java.util.List;

public interface PayContract {
    interface View extends BaseView {
        void showPayChannels(long amount, List<PayChannel.ChannelInfo> channels);

        void onPayChannelLoaded(PayChannel payChannel);

        void showPayNotice(String pay_notice);

        void startUnionPay(String tn, String serverMode, long amount, String orderNo);

        void startWebPay(String url, String hackJs, long amount, String orderNo);

        void startAlipay(String apOrderInfo, String partner, String sellerId, String privateKey, String notifyUrl, String payNoticeUrl, long amount, String orderNo);
    }

    interface Presenter extends BasePresenter {
        void loadPayChannels(String amount);

        void createUnionPayOrder(String productId, String productName, long amount, String extraInfo, String zoneId, String roleId, String roleName, String productCount, String productDes);

        void createWebOrder(String productId, String productName, long amount, String extraInfo, String zoneId, String roleId, String roleName, String productCount, String productDes);

        void createAlipayOrder(String productId, String productName, long amount, String extraInfo, String zoneId, String roleId, String roleName, String productCount, String productDes);
    }
}
