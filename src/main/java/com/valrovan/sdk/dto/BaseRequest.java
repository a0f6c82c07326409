package com.valrovan.sdk.dto;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * One POST to the fusion back end: its path and its form fields (sent sorted, url-encoded).
 */
public class BaseRequest {

    private String apiUrl;
    /**
     * A TreeMap keeps the keys sorted, so the same fields always give the same body. Putting a
     * name again replaces its value.
     */
    private final Map<String, String> fields = new TreeMap<String, String>();

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /**
     * A null value is sent as "".
     */
    public BaseRequest put(String name, Object value) {
        fields.put(name, value == null ? "" : String.valueOf(value));
        return this;
    }

    public void setAccess_token(String access_token) {
        put("access_token", access_token);
    }

    public void setAppsecret(String appsecret) {
        put("appsecret", appsecret);
    }

    public void setTime(String time) {
        put("time", time);
    }

    /**
     * Example: fields b="x y" and a="1" give "a=1&b=x+y". No fields give an empty string.
     */
    public String getHttpPostContent() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : fields.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this line is not reached in practice.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
