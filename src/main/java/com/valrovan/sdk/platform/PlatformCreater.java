/*
 * Factory for the SDK agent; both methods build and return a new TouTiaoLogPlatform on every call,
 * so no instance is shared.
 */
package com.valrovan.sdk.platform;

import com.valrovan.sdk.common.AbstractSdkAgent;

public class PlatformCreater {

	public static AbstractSdkAgent createDefaultPlatform() {
		return new TouTiaoLogPlatform();
	}

	public static AbstractSdkAgent createPlatform() {
		return new TouTiaoLogPlatform();
	}
}
