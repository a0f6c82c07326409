package com.valrovan.official.dto;

/**
 * Body of /V4/order/lists.
 */
public class OrderListRequest extends BaseRequest {

    /**
     * Both values go as strings, like every other field in these request bodies.
     */
    private String page;
    private String size;

    public void setPage(String page) {
        this.page = page;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
