package com.valrovan.official.dto;

import com.valrovan.official.oknet.MD5;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * A request to the official back end: apiUrl is the path, the other non-null String fields of the
 * bean are the form body, signed with the app secret (which is not sent).
 */
public class BaseRequest {

    /**
     * Kept out of body and sign by its name in getParams.
     */
    private String apiUrl;
    /**
     * Never sent; it is only appended to the signed string.
     */
    private String appsecret;
    private String access_token;
    private String time;

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The fields sorted by name, except apiUrl and appsecret.
     */
    protected Map<String, String> getParams() {
        // TreeMap orders keys by name, the order the sign relies on; e.g. uname, time,
        // access_token sign as access_token=..&time=..&uname=..
        TreeMap<String, String> params = new TreeMap<String, String>();
        // Walks up to Object so the subclass fields and these base fields are both collected.
        for (Class<?> c = getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Only non-static String fields count; an int or other field of a subclass is
                // never sent.
                if (Modifier.isStatic(field.getModifiers()) || field.getType() != String.class
                        || "apiUrl".equals(field.getName()) || "appsecret".equals(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    // Null fields are dropped, so unset values are neither sent nor signed.
                    if (value != null) {
                        params.put(field.getName(), (String) value);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return params;
    }

    /**
     * k=v&... url-encoded, then sign = MD5 of the plain k=v&... joined with "&" + appsecret.
     */
    public String getHttpPostContent() {
        StringBuilder plain = new StringBuilder();
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : getParams().entrySet()) {
                plain.append(e.getKey()).append('=').append(e.getValue()).append('&');
                body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Drops the trailing '&' of the signed string; body keeps its '&' so sign= follows it
        // directly.
        if (plain.length() > 0) {
            plain.deleteCharAt(plain.length() - 1);
        }
        // Signs the unencoded values: a=1, b="x y", appsecret s sign "a=1&b=x y&s", while the body
        // is "a=1&b=x+y&sign=<md5>".
        body.append("sign=").append(MD5.toMD5(plain + "&" + (appsecret == null ? "" : appsecret)));
        return body.toString();
    }
}
