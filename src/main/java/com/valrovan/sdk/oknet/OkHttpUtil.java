/*
 * Sends SDK requests as form-encoded POSTs and returns the `data` field of a signed JSON response.
 * `getInstance` builds one shared object; its constructor fixes the User-Agent and Accept-Language
 * headers. The public `doPost` tries each configured host in turn, starting from the one that last
 * succeeded. For each attempt the private `doPost` builds a client with that host's timeouts and
 * sends the call. It then checks the response's `sig` against a digest of `data`, `mode` and the
 * app key. A signature mismatch still counts as a reply, but its data is rewritten to carry `ret`
 * 1.
 */
package com.valrovan.sdk.oknet;

import android.content.Context;
import android.util.Pair;

import com.valrovan.sdk.common.EndpointConfig;
import com.valrovan.sdk.common.SdkConstants;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.exception.ApiException;
import com.valrovan.sdk.exception.SdkHttpException;
import com.valrovan.sdk.dto.BaseRequest;
import com.valrovan.sdk.open.SDKErrorCode;
import com.valrovan.sdk.util.DeviceUtils;
import com.valrovan.sdk.util.DigestUtils;
import com.valrovan.sdk.util.LocalizedResourceHelper;
import com.valrovan.sdk.util.Logger;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp的请求方法
 */
public class OkHttpUtil { 
    private static final String TAG = "OkHttpUtil";

    public static final MediaType formType = MediaType.parse("application/x-www-form-urlencoded");
    /**
     * Template with five placeholders, filled by the constructor in this order: OS version,
     * manufacturer, encoded device model, SDK version and network type.
     */
    private String mUserAgent = "Android/%s %s/%s LnSdk/%s NetType/%s";
    private String mAcceptLanguage;

    private static OkHttpUtil sInstance;
    /**
     * Index of the host that last succeeded; it is static, so every caller starts its rotation
     * from it.
     */
    private static int sHostPolling = 0;

    private OkHttpUtil(Context ctx) {
        String deviceModel = DeviceUtils.getDeviceModel(ctx);
        try {
            // The model is URL-encoded because it is sent inside a header; if encoding fails, the
            // raw model is kept.
            deviceModel = URLEncoder.encode(deviceModel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mUserAgent = String.format(mUserAgent,
                DeviceUtils.getOsVersion(ctx),
                DeviceUtils.getManufacturer(ctx), deviceModel,
                SdkConstants.sdkVersion, DeviceUtils.getNetworkType(ctx));
        mAcceptLanguage = LocalizedResourceHelper.getInstance().getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * The context from the first call fixes the headers for the life of the process; contexts
     * passed to later calls are ignored.
     */
    public synchronized static OkHttpUtil getInstance(Context ctx) {
        if (sInstance == null) {
            sInstance = new OkHttpUtil(ctx);
        }
        return sInstance;
    }

    private String getSignStr(JSONObject jobj) throws SdkHttpException, JSONException {
        TreeMap<String, String> map = new TreeMap<String, String>();
        // Only `data` and `mode` are signed; if either key is missing, a JSONException is thrown,
        // which the caller turns into an ApiException.
        map.put("data", jobj.getString("data"));
        map.put("mode", jobj.getString("mode"));
        return DigestUtils.digest(makeUpParamsForSign(map));
    }

    // Joins the sorted parameters as key=value pairs and appends the signing suffix
    private String makeUpParamsForSign(TreeMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap sorts the keys, so `data` comes before `mode`, e.g. "data=abc&mode=1".
        if (map != null && map.size() != 0) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getValue() != null) {
                    sb.append(e.getKey());
                    sb.append("=");
                    sb.append(e.getValue());
                    sb.append("&");
                }
            }
            if (sb.length() >= 1) {
                // Drops the trailing "&"; an empty map gives just "&" plus the app key.
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return sb.toString() + "&" + SdkState.fusionAppKey;
    }

    // Marks the response data as a failed signature check
    private String markSignFailure(String data) throws JSONException {
        JSONObject result;
        try {
            // If `data` is not a JSON object, the result starts as an empty object, so the
            // original content is dropped.
            result = new JSONObject(data);
        } catch (JSONException e) {
            result = new JSONObject();
        }
        // A `ret` of 1 is how callers see the failed check, because the transport itself still
        // reports success.
        result.put("ret", 1);
        result.put("msg", "\u9a8c\u7b7e\u5931\u8d25");
        return result.toString();
    }

    private List<EndpointConfig.Endpoint> hosts = SdkConstants.ApiPaths.getConfigList();

    private boolean download = false;

    private OkHttpClient client = new OkHttpClient();

    public String doPost(BaseRequest pd) throws SdkHttpException, ApiException {
        SdkHttpException last = new SdkHttpException(SDKErrorCode.UNKNOW_ERROR, SdkConstants.Messages.httpUnknownError);
        // With 3 hosts and sHostPolling 2, the order is 2, 0, 1.
        for (int i = 0; i < hosts.size(); i++) { // try all hosts at most
            try {
                int rotation = (sHostPolling + i) % hosts.size();
                Pair<Boolean, String> pair = doPost(pd, hosts.get(rotation));
                // The inner method returns true or throws, so any reply, even one with a bad
                // signature, ends the loop and becomes the new start host.
                if (pair.first) { // Successful connection
                    sHostPolling = rotation;
                    return pair.second;
                }
            } catch (SdkHttpException e) {
                last = e;
                e.printStackTrace();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // This is the last host's failure, or the unknown-error exception if the host list is
        // empty.
        throw last;
    }

    private Pair<Boolean, String> doPost(BaseRequest pd, final EndpointConfig.Endpoint host) throws SdkHttpException, ApiException {
        String responseText = "";
        String cgi = pd.getHttpPostContent();
        Logger.Debug.log("OkHttpUtil-header", "User-Agent = " + mUserAgent + "; Accept-Language = " + mAcceptLanguage);
        Logger.Debug.log("OkHttpUtil-post", cgi + ", " + host.url + pd.getApiUrl());

        RequestBody body = RequestBody.create(formType, cgi);
        
        Request request = new Request.Builder()
                .url(host.url + pd.getApiUrl())
                .header("User-Agent", mUserAgent)
                .header("Accept-Language", mAcceptLanguage)
                .post(body)
                .build();

        // `newBuilder` shares the base client's connection pool; with a timeout of 10 the read
        // timeout is 10 s and the connect timeout is 20 s.
        OkHttpClient.Builder builder = client.newBuilder()
                .readTimeout(host.timeout, TimeUnit.SECONDS)
                .connectTimeout(host.timeout * 2, TimeUnit.SECONDS);
        OkHttpClient requestClient;
        // The LNHost header is added only when the endpoint has a non-empty host value.
        if (host.host != null && !"".equals(host.host)) {
            requestClient = builder.addInterceptor(new Interceptor() {
                public Response intercept(Chain chain) throws IOException {
                    Request req = chain.request();
                    Request.Builder rb = req.newBuilder();
                    rb = rb.addHeader("LNHost", host.host);
                    req = rb.build();
                    return chain.proceed(req);
                }
            }).build();
        } else {
            requestClient = builder.build();
        }

        boolean success = false;
        boolean httpService = false;
        IOException ex = null;
        try {
            Response response = requestClient.newCall(request).execute();
            // Set once a response arrives, so the code below can tell connection failures from
            // failures while reading the body.
            httpService = true;

            if (response.isSuccessful()) {
                // `string()` reads and closes the body, so only the non-2xx branch needs an
                // explicit `close`.
                responseText = response.body().string();
                success = true;
                JSONObject jobj = new JSONObject(responseText);
                Object sign = jobj.get("sig"); /**签名校验*/
                String expectedSign = getSignStr(jobj);
                if (sign.equals(expectedSign)) {
                    return new Pair<Boolean, String>(true, jobj.getString("data"));
                } else {
                    String data = jobj.getString("data");
                    // 验签失败
                    return new Pair<Boolean, String>(true, markSignFailure(data));
                }
            } else {
                response.close();
                // This exception is not an IOException, so it skips the catches and goes to the
                // retry loop.
                throw new SdkHttpException(SDKErrorCode.SERVER_ERROR, SdkConstants.Messages.httpStatusError + response.code());
            }
        } catch (IOException e) {
            ex = e;
            ex.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ApiException(SDKErrorCode.JSON_DATA_ERR, SdkConstants.Messages.httpJsonError, host.url + pd.getApiUrl() + ", " + responseText, e);
        }

        // Reached only after an IOException: if no response arrived it is a connect error,
        // otherwise the body read failed.
        if (!httpService) {
            throw new SdkHttpException(SDKErrorCode.SERVER_ERROR, SdkConstants.Messages.httpConnectError, host.url + pd.getApiUrl() + ", " + responseText, ex);
        } else if (success) {
            throw new SdkHttpException(SDKErrorCode.SERVER_ERROR, SdkConstants.Messages.httpServerError, host.url + pd.getApiUrl() + ", " + responseText, ex);
        } else {
            throw new SdkHttpException(SDKErrorCode.SERVER_ERROR, SdkConstants.Messages.httpServerError, host.url + pd.getApiUrl() + ", " + responseText, ex);
        }
    }
    
}
