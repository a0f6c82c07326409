package com.valrovan.official.vo;

import android.content.Context;
import android.graphics.Bitmap;

import com.valrovan.official.dto.PayChannelListResponse;
import com.valrovan.official.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cashier's channel list from /V4/order/payment; identify tells the SDK channels apart,
 * client_identify is sent back as the order's paytype.
 */
public class PayChannel {

    /**
     * Values that identify can take for the SDK channels.
     */
    public static final String PAY_TYPE_UPACP = "upacp";
    public static final String PAY_TYPE_ALIPAY = "alipay";
    public static final String PAY_TYPE_WECHAT = "wechat";

    private String lnTips;
    private List<ChannelInfo> channelList = new ArrayList<ChannelInfo>();

    public static PayChannel parse(Context context, PayChannelListResponse response) {
        PayChannel payChannel = new PayChannel();
        // A missing answer or missing data gives an empty list and null tips. parse itself never
        // returns null.
        if (response == null || response.data == null) {
            return payChannel;
        }
        payChannel.lnTips = response.data.getTips();
        // Looked up once, and every channel gets this same icon. The id is 0 when the drawable is
        // not found.
        int iconResId = ResourceHelper.getInstance().getDrawableId("ln4_py_coin");
        // A null list leaves channelList empty.
        if (response.data.getList() != null) {
            for (PayChannelListResponse.Channel channel : response.data.getList()) {
                ChannelInfo info = new ChannelInfo();
                info.name = channel.getName();
                info.identify = channel.getIdentify();
                info.clientIdentify = channel.getClient_identify();
                // Any non-zero is_sdk counts as true.
                info.sdk = channel.getIs_sdk() != 0;
                info.iconResId = iconResId;
                payChannel.channelList.add(info);
            }
        }
        return payChannel;
    }

    public List<ChannelInfo> getChannelList() {
        return channelList;
    }

    public String getLnTips() {
        return lnTips;
    }

    public static class ChannelInfo {
        private String name;
        private String identify;
        private String clientIdentify;
        private boolean sdk;
        private int iconResId;
        private Bitmap iconResBmp;

        public String getName() {
            return name;
        }

        public String getIdentify() {
            return identify;
        }

        public String getClientIdentify() {
            return clientIdentify;
        }

        public boolean isSdk() {
            return sdk;
        }

        public int getIconResId() {
            return iconResId;
        }

        public Bitmap getIconResBmp() {
            return iconResBmp;
        }
    }
}
