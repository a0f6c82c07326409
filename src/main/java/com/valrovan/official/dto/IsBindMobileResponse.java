package com.valrovan.official.dto;

/**
 * Answer of /V4/user/isbind; nothing reads more than ret and msg.
 */
public class IsBindMobileResponse extends BaseResponse {
}
