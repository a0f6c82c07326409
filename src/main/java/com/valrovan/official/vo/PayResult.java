package com.valrovan.official.vo;

/**
 * A finished payment: the amount in cents and the channel that took it.
 */
public class PayResult {

    /**
     * Whole cents in a long, so no rounding happens; nothing here checks the sign.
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
