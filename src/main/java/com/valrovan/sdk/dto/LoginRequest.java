package com.valrovan.sdk.dto;

public class LoginRequest extends BaseRequest {

    public void setInfo(String info) {
        put("info", info);
    }

    public void setLogin_channel(String login_channel) {
        put("login_channel", login_channel);
    }

    public void setNetwork(String network) {
        put("network", network);
    }

    public void setVersion(String version) {
        put("version", version);
    }

    /**
     * Uses the same "ver" key as every request; a later put replaces the earlier value.
     */
    public void setVer(String ver) {
        put("ver", ver);
    }

    public void setOther(String other) {
        put("other", other);
    }
}
