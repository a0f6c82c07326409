package com.valrovan.push;

import android.content.Context;

import com.valrovan.sdk.util.DeviceUtils;

/**   
* @ClassName: ValroVanPush   
* @Description: 推送唯一标识   
*/
public class ValroVanPush {
	
	/**
	* @Title: getPushId   
	* @Description: 获取推送唯一标识   
	* @param context 上下文
	* @return String   
	 */
	public static String getPushId(Context context) {
		// The push identifier is the same value as the device fallback UUID, so anything that
		// resets that UUID also changes this id.
		return DeviceUtils.getFallbackUuid(context);
	}

}
