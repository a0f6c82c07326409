/*
 * Error for calls made before init; its message is always the not-initialized text, whatever code
 * is passed.
 */
package com.valrovan.official.exception;

import com.valrovan.official.common.ValrovanConfig;

public class ConfigErrorException extends SdkException {

    private static final long serialVersionUID = 3034036616392827190L;

    public ConfigErrorException(int errorCode) {
        super(errorCode, ValrovanConfig.StringRes.initNotInit);
    }
}
