package com.valrovan.official.dto;

/**
 * Body of /v4/user/guest: only the common fields.
 */
public class GuestLoginRequest extends BaseRequest {
}
