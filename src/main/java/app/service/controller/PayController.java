/*
 * Adapts the base request flow to a payment for one MzBuyInfo and reports through a pay listener.
 * The direct launch and the bound call both send the purchase extended with the app id and key,
 * and the direct bundle adds transaction_type 10002. Every listener call carries the purchase as a
 * bundle.
 */
package app.service.controller;

import app.game.aidl.AccountAidl;
import app.game.aidl.AccountCallback;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.AccountExtraInfo;
import com.meizu.gamesdk.model.model.MzBuyInfo;
import com.meizu.gamesdk.model.model.MzBuyInfoExtend;
import com.meizu.gamesdk.model.model.PayResultCode;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class PayController extends BaseController {
    private MzBuyInfo buyInfo;
    private MzPayListener payListener;

    public PayController(Activity activity, MzPayListener payListener, AccountExtraInfo config, MzBuyInfo buyInfo) {
        super(activity, config);
        this.payListener = payListener;
        this.buyInfo = buyInfo;
        if(this.payListener == null || this.buyInfo == null) {
            throw new IllegalArgumentException("Params cant be null!");
        }
    }

    @Override  // app.service.controller.BaseController
    public final void onResult(Bundle data) {
        // Any result without paySuccess counts as a failure with code 101.
        if(data.containsKey("paySuccess")) {
            this.payListener.onPayResult(0, this.buyInfo.toBundle(), null);
            return;
        }
        this.payListener.onPayResult(101, this.buyInfo.toBundle(), "游戏服务发生异常");
    }

    @Override  // app.service.controller.BaseController
    public final void onServiceException() {
        Log.e("PayController", "service exception.");
        this.payListener.onPayResult(100, this.buyInfo.toBundle(), "游戏服务发生异常");
    }

    @Override  // app.service.controller.BaseController
    protected final Bundle createRequestBundle() {
        String pkg = this.activity.getPackageName();
        // MzBuyInfoExtend joins the purchase with the config's app id and key before it is
        // flattened to a bundle.
        MzBuyInfoExtend buyInfoEx = new MzBuyInfoExtend(this.buyInfo, sdkConfig.getAppId(), sdkConfig.getAppKey());
        Bundle data = buyInfoEx.toBundle();
        data.putInt("transaction_type", 10002);
        data.putString("packageName", pkg);
        return data;
    }

    @Override  // app.service.controller.BaseController
    public final void onError(int errorCode, String errorMsg) {
        Log.e("PayController", "service error : " + errorMsg + " , " + errorCode);
        // PayResultCode.fixCode maps the raw service code before it reaches the listener.
        this.payListener.onPayResult(PayResultCode.fixCode(errorCode), this.buyInfo.toBundle(), errorMsg);
    }

    @Override  // app.service.controller.BaseController
    protected final void performRequest(AccountAidl binder, AccountCallback callback) throws RemoteException {
        String pkg = this.activity.getPackageName();
        MzBuyInfoExtend buyInfoEx = new MzBuyInfoExtend(this.buyInfo, sdkConfig.getAppId(), sdkConfig.getAppKey());
        Bundle data = buyInfoEx.toBundle();
        data.putString("packageName", pkg);
        putUiVisibility(data);
        binder.pay(data, callback);
    }
}
