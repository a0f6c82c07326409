/*
 * Writes Android log lines in three independent channels, info, data and network, each switched on
 * or off by its own boolean flag. Each flag is read once, by reflection, from a constant in the
 * app's BuildConfig class when its channel class is first used. A missing class or constant falls
 * back to on for info and network and to off for data. Each channel forwards to the shared LogBase
 * methods, which drop the message when the flag is false and otherwise prefix the tag and call
 * Log.
 */
package com.valrovan.official.util;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

public class DebugLog {

	// debug flags are read by reflection from this BuildConfig class
	static Class<?> buildConfigClass;
	static
	{
		try {
			buildConfigClass = Class.forName("com.valrovan.official.BuildConfig");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}		
	}
	
	private static class LogBase{
		private static final String TagPrefix = "ln4-";
		
		/**
		 * Every tag gets the same fixed prefix, so all lines from these channels can be filtered
		 * together.
		 */
		private static String prefixTag(String tag){
			return TagPrefix + tag;
		}
		
		public static void info(boolean debug,String tag,String string){
			if(debug){
				// String.valueOf turns a null message into the text null instead of throwing.
				Log.i(prefixTag(tag),String.valueOf(string));
			}
		}
		
		public static void warn(boolean debug,String tag,String string){
			if(debug){
				Log.w(prefixTag(tag), String.valueOf(string));
			}
		}
		
		public static void error(boolean debug,String tag,String string){
			if(debug){
				Log.e(prefixTag(tag), String.valueOf(string));
			}
		}
		
		public static void keyValueInfo(boolean debug,String tag,String key,String value){
			if(debug){
				Log.i(prefixTag(tag), key + "=" + value);
			}
		}
		
		public static void mapInfo(boolean debug,String tag,String message,Map<String, String> map)
		{
			if(debug){
				JSONObject json = new JSONObject();
				// A null map or a failing put is caught and printed, so logging never throws to
				// the caller. An empty message logs just the JSON, while the message req logs
				// req={...}.
				try {
					Iterator<Entry<String,String>> iter = map.entrySet().iterator();
					while(iter.hasNext()){
						Map.Entry<String,String> entry = iter.next();
						json.put(entry.getKey(), entry.getValue());
					}
					String prefix;
					if(StringUtils.isEmpty(message)){
						prefix = "";
					}else{
						prefix = message + "=";
					}
					Log.i(prefixTag(tag),prefix + json.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static class InfoLog extends LogBase{
		/**
		 * Public and non-final, so code can switch the channel at runtime after the initializer
		 * has set it.
		 */
		public static boolean InfoDebug;
		static
		{
			try {
				Object field = buildConfigClass.getField("INFO_DEBUG").get(null);
				// A null value falls back to the same default as a failed lookup.
				InfoDebug = field == null ? true : (Boolean)field;
			} catch (Exception e) {
				InfoDebug = true;
			}		
		}
		
		public static void infoLog(String tag,String string){
			info(InfoDebug,tag,string);
		}
		
		public static void infoWarn(String tag,String string){
			warn(InfoDebug,tag,string);
		}
		
		public static void infoError(String tag,String string){
			error(InfoDebug,tag,string);
		}
		
		public static void infoKeyValue(String tag,String key,String value){
			keyValueInfo(InfoDebug,tag,key,value);
		}
		
		public static void infoMap(String tag,String message,Map<String, String> map){
			mapInfo(InfoDebug,tag,message,map);
		}
	}
	
	public static class DataLog extends LogBase{
		public static boolean DataDebug;
		static
		{
			try {
				Object field = buildConfigClass.getField("DATA_DEBUG").get(null);
				// Unlike the other two channels, data logging defaults to off when the flag is
				// absent.
				DataDebug = field == null ? false : (Boolean)field;
			} catch (Exception e) {
				DataDebug = false;
			}		
		}
		
		public static void dataLog(String tag,String string){
			info(DataDebug,tag,string);
		}
		
		public static void dataWarn(String tag,String string){
			warn(DataDebug,tag,string);
		}
		
		public static void dataError(String tag,String string){
			error(DataDebug,tag,string);
		}
		
		public static void dataKeyValue(String tag,String key,String value){
			keyValueInfo(DataDebug,tag,key,value);
		}
		
		public static void dataMap(String tag,String message,Map<String, String> map){
			mapInfo(DataDebug,tag,message,map);
		}
	}
	
	public static class NetworkLog extends LogBase{
		public static boolean NetworkDebug;
		static
		{
			try {
				Object field = buildConfigClass.getField("NETWORK_DEBUG").get(null);
				NetworkDebug = field == null ? true : (Boolean)field;
			} catch (Exception e) {
				NetworkDebug = true;
			}		
		}
		
		public static void networkLog(String tag,String string){
			info(NetworkDebug,tag,string);
		}
		
		public static void networkWarn(String tag,String string){
			warn(NetworkDebug,tag,string);
		}
		
		public static void networkError(String tag,String string){
			error(NetworkDebug,tag,string);
		}
		
		public static void networkKeyValue(String tag,String key,String value){
			keyValueInfo(NetworkDebug,tag,key,value);
		}
		
		public static void networkMap(String tag,String message,Map<String, String> map){
			mapInfo(NetworkDebug,tag,message,map);
		}
	}
}
