/*
 * Wraps one shared Gson instance that turns JSON text into objects and lists and turns objects
 * back into JSON. Syntax failures become ErrorCodeException with the JSON data error code. The
 * lenient parseJson instead returns null on bad input, as Gson also does for null or empty text.
 */
package com.valrovan.official.util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.valrovan.official.common.ValrovanConfig.StringRes;
import com.valrovan.official.exception.ErrorCodeException;
import com.valrovan.official.open.Code;

import java.util.List;

public class JsonUtil {
	private Gson gson;
	private JsonUtil(){
		gson = new Gson();
	}
	
	/**
	 * The holder is initialized on the first call to getInstance, which the JVM does once and
	 * thread-safely.
	 */
	private static class SingletonHolder{
		public static final JsonUtil instance = new JsonUtil();
	}
	
	public static JsonUtil getInstance(){
		return SingletonHolder.instance;
	}
	
	public <T> T parseJson(Class<T> clazz, String json) {
		T t = null;
		try{
			t = gson.fromJson(json, clazz);
		}catch(JsonSyntaxException e){
			e.printStackTrace();
		}
		return t;
	}
	
	public <T> List<T> parseJsonList(Class<T> clazz, String json) throws ErrorCodeException{
		List<T> list = null;
		try{
			// The parameterized type makes Gson build elements of clazz rather than generic maps.
			list = gson.fromJson(json,TypeToken.getParameterized(List.class, clazz).getType());
		}catch(JsonSyntaxException e){
			e.printStackTrace();
			throw new ErrorCodeException(Code.JSON_DATA_ERR,StringRes.httpJsonError, e);
		}
		return list;
	}
	
	public <T> T parseJsonStrict(Class<T> clazz,String json) throws ErrorCodeException {
	    T t = null;
        try{
            t = gson.fromJson(json, clazz);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
            throw new ErrorCodeException(Code.JSON_DATA_ERR,StringRes.httpJsonError, e);
        }
        return t;
	}
	
	/**
	 * Gson writes a null argument as the text null, and toJsonStrict below does exactly the same.
	 */
	public <T> String toJson(T t) throws ErrorCodeException {
		String json = null;
		try{
            json = gson.toJson(t);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
            throw new ErrorCodeException(Code.JSON_DATA_ERR,StringRes.httpJsonError, e);
        }
		return json;
	}
	
	public <T> String toJsonStrict(T t) throws ErrorCodeException {
        String json = null;
        try{
            json = gson.toJson(t);
        }catch(JsonSyntaxException e){
            e.printStackTrace();
            throw new ErrorCodeException(Code.JSON_DATA_ERR,StringRes.httpJsonError, e);
        }
        return json;
    }
	
}
