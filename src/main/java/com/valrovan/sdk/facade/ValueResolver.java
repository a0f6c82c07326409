/*
 * Returns the comment value from CommentManager when one was found and is non-empty; otherwise
 * returns the caller's default.
 */
package com.valrovan.sdk.facade;

import android.content.Context;
import android.text.TextUtils;

import com.valrovan.sdk.core.CommentManager;

public class ValueResolver {
	
	/**
	* @Title: resolveValue   
	* @Description: 读取到非空的注释值时返回它，否则返回默认值   
	* @return String   
	 */
	public static String resolveValue(Context context, String defaultValue) {
		CommentManager manager = CommentManager.getInstance(context);
		if(manager.isFound()&&!TextUtils.isEmpty(manager.getComment())){
			return manager.getComment();
		}else {
			return defaultValue;
		}
	}
}
