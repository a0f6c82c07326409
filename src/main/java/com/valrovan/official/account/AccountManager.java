/*
 * Handles the SDK's account work: it checks user input locally, keeps saved accounts in an
 * AccountStore, and sends registration, SMS, phone-binding, certification and login requests
 * through OkHttpAsyncTask. All network methods except submitCertification and queryBindStatus
 * first check SdkState and, if the SDK is not ready, report Code.NOT_INIT to the callback instead
 * of sending. The three login methods go through LoginTask. Its LoginCallback turns the response
 * into a UserBean, writes it into the global SdkState and the store, and clears the "is_logout"
 * flag that logout sets and getCurrentUser reads. It then shows the protocol dialog, and the
 * certification screen if needed, before the caller's callback gets the user.
 */
package com.valrovan.official.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.valrovan.official.activity.CertActivity;
import com.valrovan.official.activity.ProtocalDialogActivity;
import com.valrovan.official.observable.Emitter;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.common.ValrovanConfig.StringRes;
import com.valrovan.official.dto.BaseResponse;
import com.valrovan.official.dto.CertificationResponse;
import com.valrovan.official.dto.IsBindMobileResponse;
import com.valrovan.official.dto.LoginResponse;
import com.valrovan.official.exception.ConfigErrorException;
import com.valrovan.official.exception.SdkException;
import com.valrovan.official.oknet.NetMsgHandler;
import com.valrovan.official.oknet.OkHttpAsyncTask;
import com.valrovan.official.open.Code;
import com.valrovan.official.storage.AccountStore;
import com.valrovan.official.storage.DbAccountStore;
import com.valrovan.official.storage.PrefAccountStore;
import com.valrovan.official.util.Base64Util;
import com.valrovan.official.util.DeviceUtil;
import com.valrovan.official.util.KeyValueStore;
import com.valrovan.official.vo.CertResult;
import com.valrovan.official.vo.InitialResult;
import com.valrovan.official.vo.UserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 账号管理
 */

public class AccountManager {

	/**
	 * Backing store for saved accounts, chosen once in the constructor. LoginCallback also writes
	 * to it through its accountManager reference, so logins and the account-list methods share the
	 * same data.
	 */
	AccountStore    store;
	
	private static AccountManager  instance;
	/**
	 * Synchronized so that two first calls at the same time still build only one instance. Only
	 * the Context from the first call is used to create the store; contexts passed later are
	 * ignored.
	 */
	public synchronized static AccountManager getInstance(Context context){
		if( instance==null ){
			instance    = new AccountManager(context);
		}
		return instance;
	}
	
	private AccountManager(Context context){
		// Uses the database store when the device supports it and DbAccountStore.create does not
		// throw; any exception falls back to the preference-backed store, so store is set on every
		// path.
		if ( DeviceUtil.isDatabaseSupported() ) {
    		try {
    			store    = DbAccountStore.create(context);
    		} catch (Exception e) {
    			store    = PrefAccountStore.create(context);
    		}
		} else {
			store	= PrefAccountStore.create(context);
		}
	}
	
	/**
	 * Returns false when SdkState is not STATE_READY, so callers can return before sending a
	 * request. The NOT_INIT error is only delivered when a callback is given; with a null callback
	 * the check just fails quietly.
	 */
	private boolean ensureInitialized(Emitter<?> callback){
        if ( SdkState.sdkState!=SdkState.STATE_READY ) {
            if ( callback!=null ){
                callback.onError( new ConfigErrorException(Code.NOT_INIT) );
            }
            return false;
        }
        return true;
    }
	
	/**
     * 获取已保存的账号列表
     */
	public List<UserBean> getAccounts(){
		List<UserBean> users	= store.getUsers();
		// Replaces a null from the store with an empty list, so callers such as getFirstAccount
		// never get null.
		return users==null ? new ArrayList<UserBean>() : users;
	}
	
	/**
	 * 获取已保存的账号列表的副本
	 */
	@Deprecated
	public List<UserBean> copyAccounts(){
		// Builds a new ArrayList, but the UserBean elements are the same objects returned by
		// getUsers, not clones.
		List<UserBean> list	= new ArrayList<UserBean>();
		List<UserBean> stored	= store.getUsers();
		if ( stored!=null ) {
			for (int i = 0; i < stored.size(); i++) {
				list.add(stored.get(i));
			}
		}
		return list;
	}
	
	
	/**
	 * 获取最后一次登录的账号;如果没有或已登出,则返回null
	 * 
	 * @param context 用于读取自动登录状态
	 * @return 最后一次登录的账号,如果没有返回null
	 */
	public UserBean getCurrentUser(Context context){
	    // Returns a user only when the SDK is ready, a last user exists, its login token is not
	    // blank, and the "autologin" store's "is_logout" flag is false. logout sets that flag, and
	    // LoginCallback.onNext clears it.
	    if ( SdkState.sdkState==SdkState.STATE_READY ) {
	        UserBean userBean   = store.getLastUser();
	        if ( userBean!=null ) {
	            String login_token= userBean.getLogin_token();
	            if ( login_token!=null && !"".equals(login_token.trim()) && !new KeyValueStore(context, "autologin").getBoolean("is_logout", false) ){
	                return userBean;
	            }
	        }
	    }
		return null;
	}
	
	/**
	 * 登录成功过的账号信息列表里,第一个账号信息UserBean
	 * 
	 * @param context
	 * @return 如果没有返回null
	 */
	public UserBean getFirstAccount(Context context){
	    // getAccounts never returns null, so only the size check matters here; an empty store
	    // gives null.
	    List<UserBean> arry	= getAccounts();
		if ( arry!=null && arry.size()>0 ) {
			return arry.get(0);
		}
		return null;
	}

	
	
	private boolean containsChinese(String accountName) {
	    boolean ret= false;
	    if ( accountName==null || "".equals(accountName.trim()) ) return ret;
		char[] ch = accountName.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			String tmp = String.valueOf(ch[i]);
			if ( Pattern.matches("[\u4e00-\u9fa5]", tmp)) {
				ret=true;
				break;
			}
		}
		return ret;
	}
	
	
    /**
     * The name is lowercased before matching, so upper-case letters are accepted. The pattern asks
     * for 6 to 20 characters from a–z and 0–9: one, then 5 to 19 more. For example, "User01"
     * becomes "user01" and passes, while "abc" fails with userAccountFormat. On success the
     * message in the pair is null.
     */
    private Pair<Boolean, String> checkUsername(String username)
    {

        // 账号错误： 6到20个字符，仅支持字母+数字组合
        boolean isRight = false;
        String errorMsg = null;

        if (TextUtils.isEmpty(username)
                || !username.toLowerCase(Locale.getDefault()).matches("[a-z0-9][a-z0-9]{5,19}")) {
            isRight = false;
            errorMsg = StringRes.userAccountFormat;
        } else if( TextUtils.isEmpty(username) ||  username.length() >20 ) {


            errorMsg = StringRes.userAccountOverlong;


        }else {
            isRight = true;
        }

        return new Pair<Boolean, String>(isRight, errorMsg);
    }
    
    
    //账号注册
    public void registerAccount(
            final Context context,
            final String account,
            final String pwd,
            final Emitter<BaseResponse> callback) {

        // Returns before the request is built when the SDK is not ready. The callback has already
        // been sent NOT_INIT by ensureInitialized.
        if ( !ensureInitialized(callback) ) return;

        OkHttpAsyncTask<BaseResponse> request = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, context);

        // The callback and the BaseResponse class go to OkHttpAsyncTask; which callback methods
        // run on success or failure is decided there.
        request.setCancelAble(true);
        request.execute(NetMsgHandler.createAccountRegRequest(context, account, pwd));
    }
    
    
    @Deprecated
    public void registerByEmail(Context ctx, String email, String pwd, Emitter<BaseResponse> callback){
        if ( !ensureInitialized(callback) ) return;
        
        OkHttpAsyncTask<BaseResponse> request   = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, ctx);
        request.setCancelAble(true);
        request.execute(NetMsgHandler.createEmailRegRequest(ctx, email, pwd));
    }
	
	/**
	 * Ignores its argument and always reports the input as valid, with userCheckOk.
	 */
	public Pair<Boolean, String> checkAlwaysValid(String accountName) {
		return new Pair<Boolean, String>(true, StringRes.userCheckOk);
	}
	
	
	/**
	 * An empty or null email fails with userEmailNull before the pattern is compiled. The pattern
	 * is compiled again on every call.
	 */
	public Pair<Boolean, String> checkEmail(String email) {
        if( TextUtils.isEmpty(email)){
            return new Pair<Boolean, String>(false, StringRes.userEmailNull );
        }
        String match = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern emailRegex = Pattern.compile(match);
        
        Matcher test = emailRegex.matcher(email);
        if( test.matches() ){
            return new Pair<Boolean, String>(true, StringRes.userCheckOk);
        }
        return new Pair<Boolean, String>(false, StringRes.userEmailInvalid);
    }

    public Pair<Boolean, String> checkPassword(String password) {
	    boolean ret=false;
		String errMsg = null;
		// The length limits are inclusive, 6 to 32. Length is checked before content, so a short
		// password with Chinese characters gets the format message, not the invalid-character one.
		if (password == null || password.length() < 6 || password.length() > 32) {
			errMsg = StringRes.userPswFormat;
		} else if( containsChinese(password) ){
			//如果包含中文，就是失败
            errMsg = StringRes.userPswInvalid;
		} else {
		    ret = true;
		}
		
		
		
		return new Pair<Boolean, String>(ret, errMsg);
	}
    
    /**
     * 验证账号密码格式，然后返回一个列表,列表大小为2，第一个是验证账号的状态，true的话就是合法，
     * false为非法，第二个是如果非法的话返回给用户看的信息
     * @param accountName
     * @param password
     * @return List<Pair<Boolean, String>>
     */
	public List<Pair<Boolean, String>> validateCredentials(
			String accountName, String password) {
	    
		// Both checks always run, so the caller gets a message for each field. Index 0 holds the
		// username result and index 1 the password result.
		List<Pair<Boolean, String>> result = new ArrayList<Pair<Boolean,String>>();
		
		Pair<Boolean, String> accountPair = checkUsername(accountName);
		Pair<Boolean, String> passwordPair = checkPassword(password);
		result.add(accountPair);
		result.add(passwordPair);
		
		return result;
	}
	
	public boolean isAccountStored(String accountName){
	    return store.contains( accountName );
	}
	
	public void deleteAccount(String accountName){
	    store.delete( accountName );
	}
	
	/**
	 * 登出
	 * 
	 * @param context 用于隐藏悬浮窗和保存登出状态
	 * @return true 表示登出成功
	 */
	public boolean logout(Context context, UserBean user){
	    
	    // SDK session state is cleared and the floating window hidden only after initialization.
	    // The logout flag below is written either way.
	    if ( SdkState.isInitialized() ) {
	        SdkState.loggedIn = false;
	        SdkState.userBean = null;
	        FloatWindowManager.getInstance(context).hide();
	    }
	    KeyValueStore shared    = new KeyValueStore(context, "autologin");
	    // Once true, this flag makes getCurrentUser return null, and so canAutoLogin return false,
	    // until a later login succeeds and resets it.
	    shared.putBoolean("is_logout", true);
	    
		// The result is always true.
		return true;
	}
	
	
	/**
	 * 自动登录
	 * @return  UserBean
	 */
	public UserBean autoLogin(Context context, UserBean userBean, Emitter<UserBean> callback) {
        // Returns null when the SDK is not ready. Otherwise it returns the same UserBean straight
        // away, before the request finishes; the logged-in user arrives later through the
        // callback.
        if ( !ensureInitialized(callback) ) return null;

        // Passes the saved bean's type on, so the UserBean that LoginCallback rebuilds and saves
        // keeps the type it had before.
        LoginTask request   = new LoginTask(userBean.getType(), callback, context);
        request.setCancelAble(true);
        request.execute(NetMsgHandler.createAutoLoginRequest(userBean.getLogin_token()));
        
        return userBean;
	}
	
	
	//账号密码登陆
	public void login(Context context, UserBean userBean, Emitter<UserBean> callback){
	    if ( !ensureInitialized(callback) ) return;
	    // The type given here, 11, is stored on the UserBean that LoginCallback saves after a
	    // successful login.
	    LoginTask   request  = new LoginTask(11, callback, context);
	    request.setCancelAble(true);
	    request.execute(NetMsgHandler.createLoginRequest(userBean.getAccount(), userBean.getPassword()));
	}
	
	
	//静默登陆
	public boolean canAutoLogin(Context context){
	    if ( !SdkState.isInitialized() )
	        return false;
	    // Silent login needs the server's is_autologin and isGuest flags plus a current user,
	    // which means a token and no logout since the last login.
	    InitialResult initResult    = SdkState.initialResult;
	    if ( initResult.is_autologin && initResult.isGuest && getCurrentUser(context)!=null ) {
	        return true;
	    }
	    return false;
	}
	
	//游客登陆
	public void fusion_guest_login(Context context, Emitter<UserBean> callback){
	    if ( !ensureInitialized(callback) ) return;
	    // Guest logins tag the saved UserBean with type 12.
	    LoginTask   request  = new LoginTask(12, callback, context);
	    request.setCancelAble(true);
        request.execute(NetMsgHandler.createGuestLoginRequest());
	}
	
	/**
	 * Turns a LoginResponse into a UserBean and finishes the login flow. onComplete and onError
	 * are passed straight to the caller's callback, while onNext only reaches the caller after the
	 * protocol dialog, and the certification screen if shown. The callback field is a raw Emitter,
	 * so it is not type-checked against UserBean.
	 */
	private static class LoginCallback  implements Emitter<LoginResponse> {
        
        final Emitter           callback;
        final Context           context;
        final int               type;
        final AccountManager    accountManager;
        
        LoginCallback(AccountManager accountManager, Emitter callback, int type, Context ctx){
            this.accountManager = accountManager;
            this.callback   = callback;
            this.type       = type;
            this.context    = ctx;
        }
        
        @Override
        public void onComplete() {
            if( callback!=null ) callback.onComplete();
        }

        @Override
        public void onNext(LoginResponse loginResponse) {
            UserBean userBean = new UserBean();
            
            userBean.setAccount( loginResponse.data.getAccount() );
            userBean.setLogin_token( loginResponse.data.getToken() );
            userBean.setUnion_uid( loginResponse.data.getUid() );
            userBean.setType(type);
            try {
                // The password comes Base64-encoded and is decoded as UTF-8. If decoding fails,
                // the error is printed and the bean is saved without a password.
                userBean.setPassword( new String(Base64Util.decode(loginResponse.data.getPasswd()), "UTF-8") );
            } catch (Exception e) {
                e.printStackTrace();
            }
            userBean.setBind( "1".equals(loginResponse.data.getIs_bind()) );
            userBean.setGuest( "1".equals(loginResponse.data.getIs_guest()) );
            
            // Global session state is set here, before the protocol dialog. A later onClose
            // reports an error but does not undo it, nor the save below.
            SdkState.loggedIn = true;
            SdkState.userBean = userBean;
            SdkState.certResult	= CertResult.parseResult(loginResponse.data.getIs_force_cert(), loginResponse.data.getForce_cert_status());

            // The first time a certified account logs in while anti-addiction is on, a toast is
            // shown. A per-account flag in the "ln4_auth" store keeps it from showing again.
            if( SdkState.certResult.getForce_cert_status() != 0 && SdkState.initialResult.isAntiAddiction){
            	KeyValueStore shared    = new KeyValueStore(context, "ln4_auth");
            	boolean toastShown = shared.getBoolean(loginResponse.data.getAccount(), false);
            	if ( !toastShown ) {
            		Toast.makeText(context, "您的实名信息已认证，可以正常登录游戏", Toast.LENGTH_SHORT).show();
            		shared.putBoolean(loginResponse.data.getAccount(), true);
				}
            }
            
            KeyValueStore   shared   = new KeyValueStore(context, "autologin");
            // Clears the logout flag so getCurrentUser can return this user again.
            shared.putBoolean("is_logout", false);
                                    
            accountManager.store.save(userBean);
            
            // Passes this callback, the bean and the response to the dialog listener, which then
            // decides whether the caller gets the user.
            ProtocalDialogActivity.start(context, userBean.getAccount(), SdkState.initialResult.protocalUrl, new ProtocolCallback(this, userBean, loginResponse));
        }

        @Override
        public void onError(SdkException e) {
            if( callback!=null ) callback.onError(e);
        }
        
        /**
         * Receives the user's answer to the protocol dialog for one login.
         */
        static class ProtocolCallback implements ProtocalDialogActivity.ProtocolListener {
            
            final LoginCallback  loginCallback;
            final UserBean       bean;
            final LoginResponse  response;
            
            ProtocolCallback(LoginCallback loginCallback, final UserBean bean, final LoginResponse response){
                this.loginCallback  = loginCallback;
                this.bean           = bean;
                this.response       = response;
            }
            
            @Override
            public void onAgree() {
                
              //如果账号没有认证
                if(SdkState.initialResult.isAntiAddiction && SdkState.certResult.getForce_cert_status() == 0){
                    CertResult.setCertCallback(new CertCloseCallback(this) );
                    // The fifth argument is true when current_time has reached or passed
                    // expire_time.
                    CertActivity.start(loginCallback.context, response.data.getCert_msg(), response.data.getCurrent_time(), response.data.getExpire_time(), response.data.getCurrent_time()>=response.data.getExpire_time(), false);
                    
                } else {
                    // With no certification needed, agreeing ends the login and hands the saved
                    // bean to the caller.
                    if( loginCallback.callback!=null ) loginCallback.callback.onNext(bean);
                }                
            }

            @Override
            public void onClose() {
                if ( loginCallback.callback!=null && loginCallback.callback!=null ) {
                    // Closing the protocol dialog is reported as CERT_FAIL with
                    // loginDisableMessage.
                    loginCallback.callback.onError(new SdkException(Code.CERT_FAIL, StringRes.loginDisableMessage));
                }
            }
            
            /**
             * Maps the certification screen's result to the caller's callback once it closes.
             */
            static class CertCloseCallback  implements CertResult.CertCallback{
                
                final ProtocolCallback  protocolCallback;
                
                CertCloseCallback(ProtocolCallback protocolCallback){
                    this.protocolCallback   = protocolCallback;
                }

                @Override
                public void onClose(boolean isLoginSucc, boolean isJunior, boolean isContinueLogin, String msg) {
                    
                    // If certification succeeded and continuing is allowed, the caller gets the
                    // bean. If it succeeded but continuing is not allowed, the caller gets
                    // CERT_FAIL with msg. If it did not succeed, the caller still gets the bean.
                    if( isLoginSucc ){
                        if( isContinueLogin ){
                            if( protocolCallback.loginCallback.callback!=null ) protocolCallback.loginCallback.callback.onNext(protocolCallback.bean);
                        } else {//不允许继续登录下去
                            if( protocolCallback.loginCallback.callback!=null ) protocolCallback.loginCallback.callback.onError(new SdkException(Code.CERT_FAIL,  msg));
                        }
                    } else {
                        //未完成认证时按登录成功处理
                        if( protocolCallback.loginCallback.callback!=null ) protocolCallback.loginCallback.callback.onNext(protocolCallback.bean);
                    }
                }

            }//End Class CertCloseCallback
            
        }//End Class ProtocolCallback
        
	}//End Class LoginCallback

	
	
   /**
     * 校验验证码是否6位
     */
    public Pair<Boolean, String> checkVerifyCode(String verifyCode) {

    	boolean ret=false;
        String errMsg = StringRes.userCheckOk;

        // Only the length is checked, so any six characters pass, for example "12345a". "12345"
        // fails with userAuthcodeInvalid. Unlike checkUsername, the success message is userCheckOk
        // rather than null.
        if (verifyCode == null || verifyCode.length() !=6) {
            errMsg = StringRes.userAuthcodeInvalid;
        }else {
            ret = true;
        }
        return new Pair<Boolean, String>(ret, errMsg);
    }
	
	
	//手机注册
	public void registerMobile(Context context, String mobile, String code, String pwd, Emitter<BaseResponse> callback) {
        if ( !ensureInitialized(callback) ) return;

        OkHttpAsyncTask<BaseResponse> request = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, context);

        request.setCancelAble(true);
        request.execute(NetMsgHandler.createMobileRegRequest(context, mobile, code, pwd));
    }
	
    
  //绑定手机
    public void bindPhone(
            final Context       context,
            final String        phoneNo,
            final String        verifyCode,
            final Emitter<BaseResponse> callback) {

        if ( !ensureInitialized(callback) ) return;
        
        OkHttpAsyncTask<BaseResponse> request = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, context);
        request.setCancelAble(true);
        // Reads the token from SdkState.userBean, so this needs a login that has already set the
        // global user.
        request.execute(NetMsgHandler.createBindPhoneNoRequest(phoneNo, verifyCode, SdkState.userBean.getLogin_token()));
    }
	
	
    /**
	 * 发送短信验证码, type=1
     * 
     * @param mobile 手机号
	 */
	public void sendSmsType1(Context ctx, String mobile, Emitter<BaseResponse> callback){
	    if ( !ensureInitialized(callback) ) return;
	    
        OkHttpAsyncTask<BaseResponse> request  = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, ctx);
        request.setCancelAble(true);
        // sendSmsType1 to sendSmsType4 are the same except for the type string, "1" to "4", sent
        // with the request.
        request.execute(NetMsgHandler.createSendSmsRequest(ctx, mobile, "1") );
	}
    /**
     * 发送短信验证码, type=2
     * 
     * @param mobile 手机号
     */
    public void sendSmsType2(Context ctx, String mobile, Emitter<BaseResponse> callback){
        if ( !ensureInitialized(callback) ) return;
        
        OkHttpAsyncTask<BaseResponse> request   = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, ctx);
        request.setCancelAble(true);
        request.execute(NetMsgHandler.createSendSmsRequest(ctx, mobile, "2") );
    }
    /**
     * 发送短信验证码, type=3
     * 
     * @param mobile 手机号
     */
    public void sendSmsType3(Context ctx, String mobile, Emitter<BaseResponse> callback){
        if ( !ensureInitialized(callback) ) return;
        
        OkHttpAsyncTask<BaseResponse> request   = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, ctx);
        request.setCancelAble(true);
        request.execute(NetMsgHandler.createSendSmsRequest(ctx, mobile, "3") );
    }

    /**
     * 发送短信验证码, type=4
     * 
     * @param mobile 手机号
     */
    public void sendSmsType4(Context ctx, String mobile, Emitter<BaseResponse> callback){
        if ( !ensureInitialized(callback) ) return;
        
        OkHttpAsyncTask<BaseResponse> request   = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, ctx);
        request.setCancelAble(true);
        request.execute(NetMsgHandler.createSendSmsRequest(ctx, mobile, "4") );
    }
	
    //忘记密码
    public void forgotPassword(Context ctx, String mobile, String code, String pwd, Emitter<BaseResponse> callback) {
        if ( !ensureInitialized(callback) ) return;
        
        OkHttpAsyncTask<BaseResponse> request = new OkHttpAsyncTask<BaseResponse>(callback, BaseResponse.class, ctx);
        request.setCancelAble(true);
        // The mobile, code and new password all go in one request; this class does not check their
        // format.
        request.execute(NetMsgHandler.createForgotPwdRequest(ctx, mobile, code, pwd));
    }

    
    /**
     * 实名制接口
     */
    public void submitCertification(Context ctx, String name, String mobile, String idNumber, String type, Emitter<CertificationResponse> callback){
        
        // Unlike the other requests, it skips the initialization check and does not call
        // setCancelAble.
        OkHttpAsyncTask<CertificationResponse>    request = new OkHttpAsyncTask<CertificationResponse>(callback, CertificationResponse.class, ctx);
        request.execute(NetMsgHandler.createCertificationRequest(name, mobile, idNumber, type));
    }


    /**
     * 查询是否绑定手机
     */
    public void queryBindStatus(final Context context, final String token, final Emitter<IsBindMobileResponse> callback){
        // Like submitCertification, it skips the initialization check and cancelable setting. The
        // token is passed in by the caller, not read from SdkState.
        OkHttpAsyncTask<IsBindMobileResponse> request   = new OkHttpAsyncTask<IsBindMobileResponse>(callback, IsBindMobileResponse.class, context);
        request.execute( NetMsgHandler.createQueryIsBindRequest(token) );

    }
    
    
    /**
     * An inner class, not a static one, so it can pass AccountManager.this to LoginCallback, which
     * needs it to reach store.
     */
    class LoginTask extends OkHttpAsyncTask<LoginResponse> {

        public LoginTask(int type, Emitter<UserBean> callback, Context ctx) {
            // Wraps the caller's UserBean emitter, so OkHttpAsyncTask sends the parsed
            // LoginResponse to LoginCallback and not straight to the caller.
            super(new LoginCallback(AccountManager.this, callback, type, ctx), LoginResponse.class, ctx);
        }
    }
    
}
