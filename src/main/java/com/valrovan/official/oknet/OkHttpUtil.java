/*
 * Posts a BaseRequest to a list of server addresses through one process-wide OkHttp client, with
 * headers built once from the first Context. The public doPost starts at the host that last
 * succeeded and wraps around the list, sleeping one second after each connection, status or read
 * failure. The private doPost derives a client with that host's timeouts and an optional LNHost
 * header, sends the form body and returns the "data" field of the JSON reply. A JSON failure
 * surfaces as ServerErrorException and stops the rotation at once.
 */
package com.valrovan.official.oknet;

import android.content.Context;
import android.util.Pair;

import com.valrovan.official.common.ValrovanConfig;
import com.valrovan.official.common.ServerConfig;
import com.valrovan.official.dto.BaseRequest;
import com.valrovan.official.exception.ErrorCodeException;
import com.valrovan.official.exception.ServerErrorException;
import com.valrovan.official.open.Code;
import com.valrovan.official.util.DebugLog;
import com.valrovan.official.util.DeviceUtil;
import com.valrovan.official.util.ResourceHelper;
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
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttpUtil
 * okhttp工具类
 */
public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";

    //-------------------------------------单例------------------------------------------------
    private static OkHttpUtil sInstance;

    /**
     * Synchronized lazy singleton. Only the first caller's Context is used, so the User-Agent and
     * language stay fixed from then on.
     */
    public synchronized static OkHttpUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OkHttpUtil(context);
        }
        return sInstance;
    }

    public static final MediaType jsonReq = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * Static index of the host that last answered, shared across calls so that host is tried first
     * next time.
     */
    private static int sHostPolling = 0;
    /**
     * Filled by String.format in the constructor with OS version, app name, URL-encoded device
     * model, SDK version and network type. The network type is the one read at first use.
     */
    private String mUserAgent =
            "Android/%s %s/%s LnSdk/%s NetType/%s";
    private String mAcceptLanguage;


    private List<ServerConfig.ServerAddress> hosts;
    private OkHttpClient client;

    private OkHttpUtil(Context context) {
        hosts = ValrovanConfig.ApiPaths.getServerList();
        client = new OkHttpClient();

        String devmodel = DeviceUtil.getDeviceModel(context);
        try {
            // Encoded so spaces and other characters in the model stay header-safe; if encoding
            // fails, the raw model is kept.
            devmodel = URLEncoder.encode(devmodel, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //格式化来自上下文获取的信息
        mUserAgent = String.format(mUserAgent,
                DeviceUtil.getOsVersion(context),
                DeviceUtil.getAppName(context),
                devmodel,
                ValrovanConfig.version,
                DeviceUtil.getNetType(context));

        mAcceptLanguage = ResourceHelper
                .getInstance()
                .getResources()
                .getConfiguration().locale.getLanguage();
    }

    /**
     * 发送post请求
     */
    public String doPost(BaseRequest request)
            throws ErrorCodeException, ServerErrorException {
        //基础的错误信息是-99,unknow错误
        ErrorCodeException lastException
                = new ErrorCodeException(Code.UNKNOW_ERROR,
                ValrovanConfig.StringRes.httpUnknownError);

        //依次尝试各服务器地址,失败后延迟1秒再试下一个
        for (int i = 0; i < hosts.size(); i++) {
            try {
                // Rotates from the remembered host: with three hosts and sHostPolling 1, the order
                // is 1, 2, 0. An empty host list skips the loop and throws the default
                // UNKNOW_ERROR.
                int currentHost = (i + sHostPolling) % hosts.size();
                Pair<Boolean, String> ret = doPost(request, hosts.get(currentHost));  //执行post请求;服务器地址

                if (ret.first) {
                    sHostPolling = currentHost;  //记住成功的服务器,下次优先使用
                    return ret.second;  //直接返回json
                }
            } catch (ErrorCodeException e) {
                // Only ErrorCodeException is caught here, so a ServerErrorException leaves at once
                // without trying the remaining hosts. The one-second pause also follows the last
                // host, before the throw.
                lastException = e;

                e.printStackTrace();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        }

        //否则抛出上一次的错误信息
        throw lastException;
    }

    private Pair<Boolean, String> doPost(BaseRequest request, final ServerConfig.ServerAddress host)
            throws ErrorCodeException, ServerErrorException {
        //这里post内容直接输出
        String postBody = request.getHttpPostContent();
        DebugLog.NetworkLog.networkLog(TAG + "-header",
                "User-Agent = " + mUserAgent + "; Accept-Language = " + mAcceptLanguage);
        DebugLog.NetworkLog.networkLog(TAG + "-post", postBody + ", " + host.baseUrl + request.getApiUrl());

        RequestBody body = RequestBody.create(jsonReq, postBody);  //正文
        // 构造 request
        Request httpRequest = new Request.Builder()
                .url(host.baseUrl + request.getApiUrl())  //切换api路径  主机+api
                .header("User-Agent", mUserAgent)
                .header("Accept-Language", mAcceptLanguage)
                .post(body)
                .build();

        String result = "";

        // newBuilder shares the base client's connection pool, so a per-host client costs little.
        // For example, timeoutSeconds 10 gives a 10 s read timeout and a 20 s connect timeout.
        OkHttpClient clientClone = client.newBuilder()
                .readTimeout(host.timeoutSeconds, TimeUnit.SECONDS)  //不同服务器不同超时时间
                .connectTimeout(host.timeoutSeconds * 2, TimeUnit.SECONDS)  //连接超时是读取的两倍
                .build();

        //添加一个拦截器
        if (host.hostHeader != null && !"".equals(host.hostHeader)) {
            // The anonymous interceptor captures host, which is why the parameter is final; every
            // request sent by this derived client carries LNHost.
            clientClone = clientClone.newBuilder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            //头内部设置LNHost
                            Request newReq = request.newBuilder().addHeader("LNHost", host.hostHeader).build();
                            return chain.proceed(newReq);  //继续拦截后处理头部信息
                        }
                    })
                    .build();
        }

        // 发送请求
        Response response;
        try {
            response = clientClone.newCall(httpRequest).execute();
        } catch (IOException e) {
            //连接失败
            e.printStackTrace();
            // Connection failure. result is still empty here, so the detail holds only the API
            // path; as an ErrorCodeException, it makes the caller move to the next host.
            throw new ErrorCodeException(Code.SERVER_ERROR,
                    ValrovanConfig.StringRes.httpConnectError, request.getApiUrl() + ", " + result, e);
        }
        try {
            if (!response.isSuccessful()) {
                // Closed before throwing because the body is never read. The status code is
                // appended to the message; for example, a 500 reply appends 500.
                response.close();
                throw new ErrorCodeException(Code.SERVER_ERROR,
                        ValrovanConfig.StringRes.httpStatusError + response.code());
            }

            // A response body can be read only once, so the raw text is kept in result for the
            // error details below.
            result = response.body().string();

            String serverSign = response.header("server-sign");
            DebugLog.NetworkLog.networkLog(TAG + "-serverSign", serverSign);

            JSONObject jsonObject = new JSONObject(result);
            // The reply must be a JSON object holding a "data" field. If the field is missing,
            // getString throws JSONException, which becomes JSON_DATA_ERR.
            return new Pair<Boolean, String>(true, jsonObject.getString("data"));
        } catch (IOException e) {
            //读取响应失败
            e.printStackTrace();
            throw new ErrorCodeException(Code.SERVER_ERROR,
                    ValrovanConfig.StringRes.httpServerError, request.getApiUrl() + ", " + result, e);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new ServerErrorException(Code.JSON_DATA_ERR,
                    ValrovanConfig.StringRes.httpParseError, request.getApiUrl() + ", " + result, e);
        }
    }
}
