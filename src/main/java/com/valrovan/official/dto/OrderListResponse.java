package com.valrovan.official.dto;

/**
 * Answer of /V4/order/lists; nothing reads more than ret and msg.
 */
public class OrderListResponse extends BaseResponse {
}
