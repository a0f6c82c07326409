/*
 * Runs one BaseRequest as an Android AsyncTask. The background step posts the request through
 * OkHttpUtil, trims the reply, checks ret and msg as a BaseResponse, and then parses the whole
 * reply into the requested class. Failures do not throw: each one stores an SdkException in
 * mValroVanException and returns null. onPostExecute then sends onNext and onComplete to the
 * Emitter, or onError, or, for connection-type failures when enabled, shows a retry/cancel dialog.
 * Started tasks sit in one static set, so stopAllHttpTask can cancel them together.
 */
package com.valrovan.official.oknet;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valrovan.official.common.BaseAsyncTask;
import com.valrovan.official.common.ValrovanConfig;
import com.valrovan.official.dto.BaseRequest;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.exception.ErrorCodeException;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.exception.ServerErrorException;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.open.Code;
import com.valrovan.official.util.DebugLog;
import com.valrovan.official.util.JsonUtil;
import com.valrovan.official.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * OkHttpAsyncTask
 * 网络请求异步提交
 */

public class OkHttpAsyncTask<Result extends BaseResponse> extends BaseAsyncTask<BaseRequest, Void, Result> {
    private static final String TAG = "OkHttpAsyncTask";

    /**
     * Shared by every task: a task is added in onPreExecute and removed in onPostExecute or
     * onCancelled, so the set holds tasks that started and have not yet finished.
     */
    public static Set<OkHttpAsyncTask<?>> httpTaskStack;  //任务栈  ,想要一处停止,处处停止
    public static int retryTimesLimit = 2;

    static {
        httpTaskStack = new HashSet<OkHttpAsyncTask<?>>();
    }

    private Emitter<Result> mResponseListener; //回调
    private SdkException mValroVanException = new SdkException(Code.UNKNOW_ERROR,
            ValrovanConfig.StringRes.httpUnknownError);  //定义通用的unknowerr错误
    private BaseRequest mRequest;
    private Context mContext;
    /**
     * Only the four-argument constructor can set this; while it is false, every failure goes
     * straight to onError.
     */
    private boolean isShowNetworkError = false; //设置用来检查网络的dialog显示
    /**
     * Written in doInBackground and read in onPostExecute. It is true only when an
     * ErrorCodeException reaches its catch, such as OkHttpUtil giving up after all hosts.
     */
    private boolean isNetWorkError = false; //网络错误
    /**
     * The parsed object is cast to Result unchecked, so this must be Result's class or a subclass;
     * a mismatch would only fail where the Emitter uses the value.
     */
    private Class<?> rspClazz; //响应解析类型

    public OkHttpAsyncTask(Emitter<Result> mResponseListener  //回调
            , Class rspClazz  //响应解析类型
            , Context context) {  //上下文
        super(context);  //父类中记录context

        this.rspClazz = rspClazz;
        this.mResponseListener = mResponseListener;
        this.mContext = context;

    }

    public OkHttpAsyncTask(Emitter<Result> mResponseListener  //回调
            , Class rspClazz  //响应解析类型
            , Context context

            , boolean isShowNetworkError) {//错误时候的弹窗显示
        super(context);  //父类中记录context
        
        this.isShowNetworkError = isShowNetworkError;
        this.rspClazz = rspClazz;
        this.mResponseListener = mResponseListener;
        this.mContext = context;
    }


    /**
     * cancel(false) does not interrupt a running background thread, so its HTTP call can still
     * finish. The set is then emptied, and each cancelled task later gets onCancelled rather than
     * onPostExecute.
     */
    public static void stopAllHttpTask() {
        for (OkHttpAsyncTask<?> task : httpTaskStack) {
            task.cancel(false);
        }
        httpTaskStack.clear();
    }

    /**
     * 发送Http POST请求，返回请求响应的JSON字符串值
     */
    protected String doHttpPost(BaseRequest request)
            throws ErrorCodeException, ServerErrorException {

        String resultStr = OkHttpUtil.getInstance(mContext).doPost(request);

        String resultJson = "";
        try {
            // Drops anything after the last '}'; for example {"ret":0} followed by a newline
            // becomes {"ret":0}. With no '}', lastIndexOf gives -1, so the result is an empty
            // string rather than an exception. A null reply throws here and becomes a
            // JSON_DATA_ERR ServerErrorException.
            resultJson = resultStr.substring(0, resultStr.lastIndexOf("}") + 1);
        } catch (Exception e) {
            throw new ServerErrorException(Code.JSON_DATA_ERR,
                    ValrovanConfig.StringRes.httpParseError, request.getApiUrl() + ", " + resultStr, e);
        }

        DebugLog.NetworkLog.networkLog(TAG + "-response", resultJson);
        return resultJson;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        OkHttpAsyncTask.httpTaskStack.remove(this);
        // Android calls this instead of onPostExecute for a cancelled task, so here the Emitter
        // gets no callback and the cancellation code is only stored.
        mValroVanException = new ErrorCodeException(Code.OPERATE_CANCELLED,
                ValrovanConfig.StringRes.httpCancel);
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        OkHttpAsyncTask.httpTaskStack.add(this);

    }

    /**
     * 需要在异步线程内处理的逻辑,不适合在ui线程处理,子线程处理;doInBackground
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Result doInBackground(BaseRequest... params) {
        super.doInBackground(params);

        // Only the first argument is used, so execute needs at least one request. The request is
        // kept so the retry dialog can send it again.
        BaseRequest request = params[0];
        mRequest = request;

        String resultJson = "";
        try {
            resultJson = doHttpPost(request);

            //先按BaseResponse解析,检查ret和msg
            BaseResponse baseResponse = JsonUtil.getInstance().parseJsonStrict(BaseResponse.class, resultJson);
            // Success needs both ret 0 and a non-empty msg. With ret 0 and an empty msg the code
            // falls through to the generic error below. With ret 5 and msg "x" it stores
            // ErrorCodeException(5, "x").
            if (baseResponse.ret == 0 && !StringUtils.isEmpty(baseResponse.msg)) {
                Result response = (Result) JsonUtil.getInstance()
                        .parseJsonStrict(rspClazz, resultJson);//按响应类型解析

                isNetWorkError = false;
                // A task cancelled while the request ran discards its parsed response.
                return isCancelled() ? null : response;
            }
            if (!StringUtils.isEmpty(baseResponse.msg)) {
                //通过mValroVanException,抛出服务器端的错误消息
                mValroVanException = new ErrorCodeException(baseResponse.ret, baseResponse.msg);

                isNetWorkError = false;
                return null;
            }
            mValroVanException = new ErrorCodeException(Code.UNKNOW_ERROR,
                    ValrovanConfig.StringRes.httpError);

            isNetWorkError = false;
            return null;

        } catch (ErrorCodeException e) {
            //服务器连接不上等等
            e.printStackTrace();
            mValroVanException = e;
            isNetWorkError = true;

        } catch (ServerErrorException e) {
            //返回数据解析错误,错误码是json_data_err
            mValroVanException = e;
            isNetWorkError = false;

        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception is wrapped with the API path and the trimmed reply; that reply
            // is still empty if the post itself failed.
            mValroVanException = new ErrorCodeException(Code.UNKNOW_ERROR,
                    ValrovanConfig.StringRes.httpUnknownError, request.getApiUrl() + ", " + resultJson, e);

            isNetWorkError = false;
        }

        return null;
    }

    /**
     * 在ui主线程中需要处理的逻辑
     */
    @Override
    protected void onPostExecute(Result response) {
        super.onPostExecute(response);
        // Removed before any callback, so a retry started from the dialog is tracked as its own
        // entry.
        OkHttpAsyncTask.httpTaskStack.remove(this);


        // A null response means failure. Each failure path above leaves the matching error in
        // mValroVanException.
        if (response != null) {
            //抛出结果
            if (mResponseListener != null) {
                mResponseListener.onNext(response);
                mResponseListener.onComplete();
            }

            //可能网络不通无法连接,显示dialog
        } else if (response == null && isShowNetworkError && isNetWorkError == true) {
            //再次请求,或者取消,显示dialog
            new AlertDialog.Builder(mContext).setTitle(ValrovanConfig.StringRes.httpTipsTitle)//标题
                    .setMessage(ValrovanConfig.StringRes.httpTipsMessage)//内容
                    .setPositiveButton(ValrovanConfig.StringRes.httpTipsRetry, new DialogInterface.OnClickListener() {
                        // An AsyncTask runs only once, so retry builds a fresh task with the same
                        // listener, class, context and dialog flag. Another connection failure
                        // shows the dialog again.
                        public void onClick(DialogInterface dialog, int whichButton) {

                            //再次请求调用一次
                            new OkHttpAsyncTask<Result>(mResponseListener, rspClazz
                                    , mContext
                                    , isShowNetworkError
                            ).execute(mRequest);
                        }

                    })

                    .setNegativeButton(ValrovanConfig.StringRes.httpTipsCancel, new DialogInterface.OnClickListener() {
                        // The cancel button reports the stored connection error. Closing the
                        // dialog without pressing a button makes no Emitter call.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            if (mResponseListener != null) {
                                mResponseListener.onError(mValroVanException);
                            }
                        }
                    })
                    .show();


            //错误,抛出异常
        } else {
            //抛出异常
            if (mResponseListener != null) {
                // Covers every failure the dialog does not handle, including server ret/msg errors
                // and parse errors.
                mResponseListener.onError(mValroVanException);
            }
        }
    }
}
