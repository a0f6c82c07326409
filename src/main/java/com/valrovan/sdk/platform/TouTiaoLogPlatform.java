/*
 * Adapts the abstract SDK agent to the Api singleton. init fills an AppInfo from properties and
 * SdkState, prepares AppInfo2, starts valroVanInit and then registers static user and register
 * listeners that route login results to CallbackHandler or doFusionSdkLogin. Login, logout,
 * lifecycle, charge and role calls forward to mApi and are skipped while it is still null, which
 * is the state until init runs. Along the way the AppLog user id is kept in step with login and
 * logout, and each register callback is reported through GameReportHelper. Api results are
 * converted into the SDK's own value types before they reach the caller's listeners.
 */
package com.valrovan.sdk.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.google.gson.JsonObject;
import com.valrovan.official.appinfo.AppInfo2;
import com.valrovan.official.open.Api;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.AppInfo;
import com.valrovan.official.vo.PayResult;
import com.valrovan.sdk.common.AbstractSdkAgent;
import com.valrovan.sdk.common.SdkState;
import com.valrovan.sdk.facade.SdkManager;
import com.valrovan.sdk.open.CallbackHandler;
import com.valrovan.sdk.vo.GameRoleBean;

import app.patch.install.ContextHelper;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as ValroVanPlatform, plus AppLog user tracking, a register event report and a confirm
 * dialog on game exit. isInit gates pause and resume.
 */
public class TouTiaoLogPlatform extends AbstractSdkAgent {
    /**
     * Set by init from Api.getInstance(); the forwarding methods test it for null, which is how
     * calls made before init are skipped.
     */
    private Api mApi;
    /**
     * Built in init and kept as a field; only init writes or reads it here.
     */
    private AppInfo appInfo;
    /**
     * False until valroVanInit reports success and never reset afterwards; a failed init leaves it
     * false, so onPause and onResume keep skipping the Api.
     */
    private boolean isInit;

    /**
     * 显示一个alertdialog 点击确定退出游戏
     */
    private void showExitDialog(final Activity activity) {
        // The cancel button has a null listener, so it only closes the dialog; the confirm button
        // ends the process with System.exit(0) without calling any exit listener.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("是否退出游戏?")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                System.exit(0);
                            }
                        })
                .setNegativeButton("取消",
                        null)
                .show();
    }


    /**
     * When mApi exists the Api decides between channel exit and game exit; channel exit is passed
     * on to the caller and logged, while game exit shows the confirm dialog. Both branches check
     * onExitListener first, so with a null listener no dialog appears either.
     */
    @Override
    public void exit(final Activity activity, final CallbackHandler.OnExitListener onExitListener) {

        if (mApi != null) {
            mApi.ValroVanExit(activity, new CallbackHelper.OnExitListener() {
                @Override
                public void onChannelExit() {
                    if (null != onExitListener) {
                        onExitListener.onChannelExit();
                        Log.e("valrovan", "channel exit");
                    }

                }

                @Override
                public void onGameExit() {
                    if (null != onExitListener) {
                        // The caller's onGameExit is not called on this path; the game ends only
                        // if the user confirms in the dialog.
                        showExitDialog(activity);
                        Log.e("valrovan", "dialog exit");
                    }
                }
            });

        } else {
            // Before init, mApi is null and the game exit is reported straight to the caller, with
            // no dialog.
            if (null != onExitListener) {
                onExitListener.onGameExit();
                Log.e("valrovan", "game have exit");
            }
        }
    }

    /**
     * Packs the first three arguments, in order, as account, union_uid and login_token; for
     * example ("u1", "42", "tk") gives {"account":"u1","union_uid":"42","login_token":"tk"}. Fewer
     * than three arguments throw ArrayIndexOutOfBoundsException, and extra ones are ignored.
     */
    @Override
    protected JSONObject getLoginParam(String... args) throws JSONException {
        JSONObject param = new JSONObject();
        param.put("account", args[0]);
        param.put("union_uid", args[1]);
        param.put("login_token", args[2]);
        return param;
    }

    /**
     * AppInfo and AppInfo2 are filled before valroVanInit, and the user and register listeners are
     * set right after that call returns. Absent property keys reach the setters as null, since
     * Properties.getProperty returns null for them.
     */
    @Override
    public void init(final Activity activity, Properties properties, final CallbackHandler.OnInitListener initListener) {
        mApi = Api.getInstance();
        appInfo = new AppInfo();
        // 乐牛appid
        appInfo.setAppId(properties.getProperty("ln_appid"));
        // 乐牛appkey
        appInfo.setAppSeceret(properties.getProperty("ln_appkey"));
        // 乐牛融合版本号。
        appInfo.setAdVer(properties.getProperty("ln_fusion_ver"));
        // Host and language come from the SDK's SdkState rather than from properties.
        appInfo.setHost(SdkState.hostRegion);
        appInfo.setLanguage(SdkState.language);
        AppInfo2.init(ContextHelper.getPackageName(activity), ContextHelper.getChannelName(), ContextHelper.getResources(activity), ContextHelper.isDebug(), ContextHelper.getCodePath(activity));

        mApi.valroVanInit(activity, appInfo, new CallbackHelper.OnInitListener() {

            @Override
            public void onFailure(int resultCode, String errOrDesc) {
                if (null != initListener) {
                    initListener.onFailure(resultCode, errOrDesc);
                }
            }

            @Override
            public void onSuccess() {
                // Copies the anti-addiction flag from the SDK's init result into the Api's
                // SdkState before the caller hears of success; full class names are needed because
                // both packages have an SdkState.
                com.valrovan.official.common.SdkState.initialResult.isAntiAddiction = com.valrovan.sdk.common.SdkState.initResult.isAntiAddiction();
                isInit = true;
                if (null != initListener) {
                    initListener.onSuccess();
                }
            }
        });

        // Static registration: this listener holds on to the init activity, and later login and
        // logout events from the Api arrive here.
        CallbackHelper.setOnUserListener(new CallbackHelper.OnUserListener() {
            @Override
            public void onLoginFailure(int code, String des) {
                CallbackHandler.onLoginFailure(code, des);
            }

            @Override
            public void onLoginSuccess(String phone, String uniqueid, String token) {
                // On a repackaged build the AppLog user id is set before doFusionSdkLogin runs;
                // otherwise phone, id and token go straight to CallbackHandler and AppLog is not
                // given the user id.
                if (SdkManager.isRepackaged()) {
                    AppLog.setUserUniqueID(uniqueid);
                    doFusionSdkLogin(activity, phone, uniqueid, token);
                } else {
                    CallbackHandler.onLoginSuccess(phone, uniqueid, token);
                }
            }

            @Override
            public void onLogout() {
                // Clears the AppLog user id so later tracked events are no longer tied to the
                // logged-out user.
                AppLog.setUserUniqueID(null);
                CallbackHandler.onLogoutSuccess();
            }
        });
        CallbackHelper.setOnRegister(new CallbackHelper.OnRegisterListener() {
            @Override
            public void onRegister(String uniqueId, JSONObject extra) {
                // A missing type or is_update key throws JSONException, which is only printed, so
                // the register report below still runs.
                try {
                    String ext = extra.getString("type");
                    boolean isUgVersion = "true".equals(extra.getString("is_update"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reports every register callback as a successful register, tagged "valrovan".
                GameReportHelper.onEventRegister("valrovan", true);
            }

        });
    }

    /**
     * Does nothing before init; the login result arrives through the user listener set in init,
     * not as a return value.
     */
    @Override
    public void login(final Activity activity) {
        if (mApi != null) {
            mApi.valroVanLogin(activity);
        }
    }

    @Override
    public void logout(final Activity activity) {
        if (mApi != null) {
            mApi.valroVanLogout(activity);
        }
    }

    /**
     * Like the other lifecycle hooks, passes its arguments through unchanged once init has created
     * mApi.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mApi != null) {
            mApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(final Activity activity) {
        if (mApi != null) {
            mApi.onCreate(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        if (mApi != null) {
            mApi.onDestroy(activity);
        }
    }

    @Override
    public void onNewIntent(final Intent intent) {
        if (mApi != null) {
            mApi.onNewIntent(intent);
        }
    }

    /**
     * Unlike the other hooks, pause and resume also wait for isInit, so a pause or resume between
     * init and its success callback is dropped, not queued.
     */
    @Override
    public void onPause(final Activity activity) {
        if (mApi != null && isInit) {
            mApi.onPause(activity);
        }
    }

    @Override
    public void onRestart(final Activity activity) {
        if (mApi != null) {
            mApi.onRestart(activity);
        }
    }

    @Override
    public void onResume(final Activity activity) {
        if (mApi != null && isInit) {
            mApi.onResume(activity);
        }
    }

    @Override
    public void onStart(final Activity activity) {
        if (mApi != null) {
            mApi.onStart(activity);
        }
    }

    @Override
    public void onStop(final Activity activity) {
        if (mApi != null) {
            mApi.onStop(activity);
        }
    }

    /**
     * Reads eight fields from jsonParam and starts valroVanCharge; before init it returns without
     * calling onChargeListener, so the caller gets neither success nor failure.
     */
    @Override
    public void parseOrderAndPay(final Context context, final JsonObject jsonParam, final CallbackHandler.OnChargeListener onChargeListener) {
        if (mApi == null) {
            return;
        }
        // Every key must be present, or the getAs call throws before valroVanCharge runs.
        String ext = jsonParam.get("ext").getAsString();
        // gold is read as a long; a JSON number 600 and the string "600" both give 600.
        long gold = jsonParam.get("gold").getAsLong();// 生成订单的钱
        String cp_orderId = jsonParam.get("order_id").getAsString();// 订单号
        String cp_goodName = jsonParam.get("cp_goodName").getAsString(); // 物品名称
        String cp_serverNo = jsonParam.get("cp_serverNo").getAsString(); //服务器id
        String cp_roleName = jsonParam.get("cp_roleName").getAsString();//角色名称
        String cp_rolelevel = jsonParam.get("cp_rolelevel").getAsString();//角色等级
        // A JSON boolean is used as is; a string is parsed, so any text other than "true" in any
        // letter case gives false.
        boolean cp_isFixed = jsonParam.get("cp_isFixed").getAsBoolean();
        // The Api takes the order id first and ext last, unlike the order in which the fields are
        // read.
        mApi.valroVanCharge(context, cp_orderId, cp_goodName, gold, cp_serverNo, cp_roleName, cp_rolelevel, cp_isFixed, ext, new CallbackHelper.OnChargeListener() {
            @Override
            public void onFailure(int resultCode, String errOrDesc) {
                if (null != onChargeListener) {
                    onChargeListener.onFailure(resultCode, errOrDesc);
                }
            }

            @Override
            public void onSuccess(PayResult payResult) {
                if (null != onChargeListener) {
                    // Only amount and pay identify are copied; the full class name is needed
                    // because the imported PayResult is the Api's. With a null listener the result
                    // is dropped.
                    com.valrovan.sdk.vo.PayResult sdkPayResult = new com.valrovan.sdk.vo.PayResult();
                    sdkPayResult.setAmount(payResult.getAmount());
                    sdkPayResult.setPayIdentify(payResult.getPayIdentify());
                    onChargeListener.onSuccess(sdkPayResult);
                }
            }
        });
    }

    /**
     * 设置角色信息
     */
    @Override
    public void setRoleData(Context context, GameRoleBean gameRole) {
        // Copies twelve role fields one by one into the Api's GameRoleBean, named in full because
        // the imported GameRoleBean is the SDK's; nothing is sent before init.
        if (mApi != null) {
            com.valrovan.official.vo.GameRoleBean officialRole = new com.valrovan.official.vo.GameRoleBean();
            officialRole.setBalance(gameRole.getBalance());
            officialRole.setChannel(gameRole.getChannel());
            officialRole.setLevel(gameRole.getLevel());
            officialRole.setMount(gameRole.getMount());
            officialRole.setPartyname(gameRole.getPartyname());
            officialRole.setRoleid(gameRole.getRoleid());
            officialRole.setRolename(gameRole.getRolename());
            officialRole.setServer_id(gameRole.getServer_id());
            officialRole.setSex(gameRole.getSex());
            officialRole.setSword(gameRole.getSword());
            officialRole.setType(gameRole.getType());
            officialRole.setVip(gameRole.getVip());
            mApi.setRoleData(context, officialRole);
        }
    }
}
