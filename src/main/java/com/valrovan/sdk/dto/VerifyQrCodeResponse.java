package com.valrovan.sdk.dto;

/**
 * Only ret and msg are read; Gson drops any other fields in the answer.
 */
public class VerifyQrCodeResponse extends BaseResponse {
}
