package com.valrovan.official.dto;

/**
 * Body of /V4/order/payment; amount in cents.
 */
public class PayChannelListRequest extends BaseRequest {

    /**
     * In cents, the same unit as OrderRequest.amount.
     */
    private String amount;
    private String token;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
