/*
 * Builds, signs and submits a payment order to the Alipay SDK, then turns the SDK's reply into
 * charge callbacks. The create factory stores the merchant settings. pay formats the amount,
 * builds a quoted key=value order string and signs exactly that string with RSA. It then appends
 * the signature and sign type and passes the result to a PayTask. PayTask looks up the SDK entry
 * point by reflection, and onPostExecute parses the reply with AlipayResult to choose between
 * success, pending and failure.
 */
package com.valrovan.official.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.valrovan.official.common.BaseAsyncTask;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.Base64Util;
import com.valrovan.official.util.ResourceHelper;
import com.valrovan.official.util.StringUtils;
import com.valrovan.official.vo.PayChannel;
import com.valrovan.official.vo.PayResult;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class AlipayOrder {

    private Activity activity;

    /**
     * 商户PID
     */
    private String appId;
    /**
     * 商户收款账号
     */
    private String sellerId;
    /**
     * 商户私钥，pkcs8格式
     */
    private String privateKey;

    /**
     * Optional; when empty or null, buildOrderParam leaves notify_url out of the order string.
     */
    private String notifyUrl;

    /**
     * Optional in the same way as notifyUrl; it controls whether return_url is appended.
     */
    private String returnUrl;

    private long amount;

    /**
     * Instances come only from create, so every field is set there in one place.
     */
    private AlipayOrder() {

    }

    /**
     * The arguments are stored as given and not checked; an invalid privateKey only shows up
     * later, when rsaSign fails.
     */
    public static AlipayOrder create(Activity activity, String appId, String sellerId, String privateKey, String notifyUrl, String returnUrl) {
        AlipayOrder alipayOrder = new AlipayOrder();
        alipayOrder.activity = activity;
        alipayOrder.appId = appId;
        alipayOrder.sellerId = sellerId;
        alipayOrder.privateKey = privateKey;
        alipayOrder.notifyUrl = notifyUrl;
        alipayOrder.returnUrl = returnUrl;
        return alipayOrder;
    }


    /**
     * call alipay sdk pay. 调用SDK支付
     */
    public void pay(String orderNo, String subject, String body, long amount) {
        // 订单
        String orderInfo = buildOrderParam(orderNo, subject, body, String.format("%.2f", amount / 100.0));

        // 对订单做RSA 签名
        String sign = signAndEncode(orderInfo);

        // 完整的符合支付宝参数规范的订单信息
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"" + "&" + getSignType();

        // The raw amount in hundredths goes to the task so that a successful result can report it.
        // The formatted decimal string only appears inside the signed order, so 1999 is sent as
        // total_fee "19.99".
        new PayTask(activity, amount).execute(payInfo);
    }


    /**
     * create the order info. 创建订单信息
     */
    private String buildOrderParam(String orderNo, String subject, String body, String amount) {
        // Every value is wrapped in double quotes. The exact string built here is what rsaSign
        // signs, and pay appends the signature to it unchanged, so field order and quoting must
        // stay fixed between signing and sending.
        String orderInfo = "partner=" + "\"" + appId + "\"";
        orderInfo += "&seller_id=" + "\"" + sellerId + "\"";
        orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + amount + "\"";
        // Empty or null URLs are skipped so that no notify_url="" pair is signed.
        if (!StringUtils.isEmpty(notifyUrl)) {
            orderInfo += "&notify_url=" + "\"" + notifyUrl + "\"";
        }
        // These protocol fields are constant and are part of the signed content, so every order
        // carries them.
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        orderInfo += "&it_b_pay=\"30m\"";
        if (!StringUtils.isEmpty(returnUrl)) {
            orderInfo += "&return_url=\"" + returnUrl + "\"";
        }
        return orderInfo;
    }

    /**
     * sign the order info. 对订单信息进行签名
     */
    private String signAndEncode(String content) {
        // rsaSign returns Base64 text, which can contain '+', '/' and '='. URL-encoding keeps
        // those characters intact when the signature sits inside the &-separated order string.
        String sign = rsaSign(content, privateKey);
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 encoding is reported as unsupported, the Base64 signature is returned
            // without encoding.
            e.printStackTrace();
        }
        return sign;
    }


    /**
     * RSA签名
     *
     * @param content    待签名数据
     * @param privateKey 商户私钥
     * @return 签名值
     */
    private String rsaSign(String content, String privateKey) {
        try {

            // The key must be Base64 text of a PKCS#8 DER-encoded RSA private key. Any other
            // format makes generatePrivate throw, and the method returns null.
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64Util.decode(privateKey));
            KeyFactory keyf = KeyFactory.getInstance("RSA");
            PrivateKey priKey = keyf.generatePrivate(priPKCS8);

            // SHA1 with RSA is the algorithm behind the sign_type "RSA" label that getSignType
            // appends after the signature.
            java.security.Signature signature = java.security.Signature
                    .getInstance("SHA1WithRSA");

            signature.initSign(priKey);
            signature.update(content.getBytes("UTF-8"));

            byte[] signed = signature.sign();

            return new String(Base64Util.encode(signed));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached for any failure: bad Base64, wrong key format, missing algorithm or encoding
        // error. The caller gets null in place of a signature.
        return null;
    }

    /**
     * get the sign type we use. 获取签名方式
     */
    private String getSignType() {
        // Appended after sign in pay, so it is outside the signed content.
        return "sign_type=\"RSA\"";
    }

    /**
     * Runs the SDK call and yields a pair: true with the SDK's raw reply, or false with a
     * user-facing error message.
     */
    static class PayTask extends BaseAsyncTask<String, Void, Pair<Boolean, String>> {

        private long amount;

        private Activity activity;

        public PayTask(Activity context, long amount) {
            super(context);
            this.amount = amount;
            this.activity = context;

        }

        @Override
        protected Pair<Boolean, String> doInBackground(String... params) {
            super.doInBackground(params);

            // params[0] is the complete signed order string that pay passed to execute.
            String orderInfo = params[0];
            try {
                // The class name is built from character codes and resolved at run time, so there
                // is no compile-time dependency on the SDK. If the class, its Activity constructor
                // or its method is missing, the exception is caught and the not-supported message
                // is returned.
                Class<?> aClass = Class.forName(StringUtils.fromCharCodes(new int[]{99, 111, 109, 46, 97, 108, 105, 112, 97, 121, 46, 115, 100, 107, 46, 97, 112, 112, 46, 80, 97, 121, 84, 97, 115, 107}));
                Constructor<?> constructor = aClass.getConstructor(Activity.class);
                Method payMethod = aClass.getMethod(StringUtils.fromCharCodes(new int[]{112, 97, 121}), String.class, boolean.class);
                // A new SDK object is built around the context activity for each payment, and its
                // method is called with the order string and true. The returned String is kept as
                // the raw reply for AlipayResult.
                String data = (String) payMethod.invoke(constructor.newInstance((Activity) mContext), orderInfo, true);
                return new Pair(true, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after any reflection or SDK exception. The message is looked up by resource
            // name through ResourceHelper.
            return new Pair(false, mContext.getString(ResourceHelper.getInstance().getStringId("ln4_py_ap_not_support")));
        }

        @Override
        protected void onPostExecute(Pair<Boolean, String> resultPair) {
            super.onPostExecute(resultPair);
            // The activity is finished before any callback, whatever the outcome, so callbacks
            // must not depend on it.
            activity.finish();
            // On a status of "8000" the branch does nothing, so the caller receives neither a
            // success nor a failure callback for that payment.
            if (resultPair.first) {
                String result = resultPair.second;
                AlipayResult alipayResult = new AlipayResult(result);
                String resultInfo = alipayResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
//                  支付成功
                    PayResult payResult = new PayResult();
                    payResult.setAmount(amount);
                    payResult.setPayIdentify(PayChannel.PAY_TYPE_ALIPAY);
                    // Success reports the amount in hundredths that was given to pay, tagged with
                    // the Alipay pay channel.
                    CallbackHelper.onChargeSuccess(payResult);
                } else if (TextUtils.equals(resultInfo, "8000")) {
//                  支付在等待结果
                } else {
//                  支付失败
                    CallbackHelper.onChargeFailure(-106, mContext.getString(ResourceHelper.getInstance().getStringId("ln4_py_fail")));
                }
            } else {
                // Here the second value is the not-supported message produced in doInBackground,
                // and it is reported with the same -106 code as a payment failure.
                CallbackHelper.onChargeFailure(-106, resultPair.second);
            }

        }
    }

    /**
     * Parses a reply made of ';'-separated parts in the form key={value} into the status, result
     * and memo fields. Any field whose key never appears stays null.
     */
    static class AlipayResult {
        private String resultStatus;
        private String result;
        private String memo;


        public AlipayResult(String rawResult) {
            // On an empty or null reply every field stays null. onPostExecute then sees a null
            // status and takes the failure branch.
            if (TextUtils.isEmpty(rawResult)) {
                return;
            }
            String[] resultParams = rawResult.split(";");
            for (String resultParam : resultParams) {
                if (resultParam.startsWith("resultStatus")) {
                    resultStatus = extractField(resultParam, "resultStatus");
                }
                if (resultParam.startsWith("result")) {
                    result = extractField(resultParam, "result");
                }
                if (resultParam.startsWith("memo")) {
                    memo = extractField(resultParam, "memo");
                }
            }
        }

        private String extractField(String rawResult, String field) {
            String tag = field + "={";
            // Takes the text after "field={" up to the last '}'. For example, "memo={abc}" with
            // field "memo" gives tag "memo={" (length 6), indexOf 0, start 6 and lastIndexOf("}")
            // 9, so the result is "abc".
            return rawResult.substring(rawResult.indexOf(tag) + tag.length(), rawResult.lastIndexOf("}"));
        }

        public String getResult() {
            return result;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
        }

        public String getMemo() {
            return memo;
        }
    }
}
