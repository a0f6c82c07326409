package com.valrovan.sdk.vo;

/**
 * A finished payment: the amount paid and the payment's identifier.
 */
public class PayResult {
    /**
     * amount defaults to 0 and payIdentify to null until they are set.
     */
    private long amount;
    private String payIdentify;

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getPayIdentify() {
        return payIdentify;
    }

    public void setPayIdentify(String payIdentify) {
        this.payIdentify = payIdentify;
    }
}
