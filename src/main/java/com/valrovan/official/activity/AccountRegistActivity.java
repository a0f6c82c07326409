/*
 * Shows an account-and-password registration screen whose taps all go through one inner listener,
 * which sends registration to a register presenter and guest login to an account-list presenter.
 * On a successful registration it builds a UserBean of type 11, reports the registration through
 * CallbackHelper with a small JSON payload, then passes the bean to the account-list presenter's
 * updateAccount. onAccountLoaded, the account-list view callback, reports the login through
 * checkCert and closes the screen. Back and the mobile-registration link each open another screen
 * and finish this one. Flags in SdkState.initialResult decide whether the guest link and the
 * protocol checkbox are shown.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.AccountListContract;
import com.valrovan.official.contract.RegisterContract;
import com.valrovan.official.presenter.AccountListPresenterImpl;
import com.valrovan.official.presenter.RegisterPresenterImpl;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.vo.UserBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountRegistActivity extends BaseActivity implements RegisterContract.View, AccountListContract.View {
	
	private ImageButton backBtn;
	private EditText accountEdt;
	private EditText passwordEdt;
	private CheckBox showPswChk;
	private TextView protocolTxt;
	private CheckBox protocolChk;
	private Button submitBtn;
	private TextView guestTxt;
	private TextView mobileRegistTxt;
	
	/**
	 * One listener object handles every click and the show-password toggle; onBackPressed also
	 * reuses its returnToIndex.
	 */
	private AccountRegistListener clickListener = new AccountRegistListener();
	/**
	 * Both presenters are built during field initialisation with this activity as context and
	 * view, so they exist before onCreate runs.
	 */
	private RegisterContract.Presenter registPresenter = new RegisterPresenterImpl(this, this);
	/**
	 * This presenter handles both guest login and saving the newly registered account.
	 */
	private AccountListContract.Presenter loginPresenter = new AccountListPresenterImpl(this, this);
	
	
	@Override
	public void onBackPressed() {
		// Back does not simply pop this screen: it starts IndexActivity and then finishes this
		// one.
		clickListener.returnToIndex();
	}
	
	@Override	
	protected void onCreate(Bundle savedInstanceState) {	
	    super.onCreate(savedInstanceState);	    
	    // Views are looked up by resource name through the BaseActivity helpers, so the layout
	    // must be set before initViews runs.
	    setContentView(layout("ln4_account_regist"));	    
	    initViews();	    
	}
	
//----- start ----------------------Public Methods----------------------------
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, AccountRegistActivity.class);
		activity.startActivity(intent);
	}
	
	
//----- start ----------------------Private Methods---------------------------	
	private void initViews() {
		backBtn = (ImageButton) findViewById(id("ln4_account_regist_back_ibtn"));
		accountEdt = (EditText) findViewById(id("ln4_account_regist_accout_edt"));
		passwordEdt = (EditText) findViewById(id("ln4_account_regist_psw_edt"));
		showPswChk = (CheckBox) findViewById(id("ln4_account_regist_psw_chk"));
		protocolTxt = (TextView) findViewById(id("ln4_account_regist_protocal_txt"));
		protocolChk = (CheckBox) findViewById(id("ln4_account_regist_protocal_chk"));
		submitBtn = (Button) findViewById(id("ln4_account_regist_submit_btn"));
		guestTxt = (TextView) findViewById(id("ln4_account_regist_guest_txt"));
		mobileRegistTxt = (TextView) findViewById(id("ln4_account_regist_mobile_regist_txt"));
		
		backBtn.setOnClickListener(clickListener);
		showPswChk.setOnCheckedChangeListener(clickListener);
		protocolTxt.setOnClickListener(clickListener);
		submitBtn.setOnClickListener(clickListener);
		guestTxt.setOnClickListener(clickListener);
		mobileRegistTxt.setOnClickListener(clickListener);
		
		// 是否显示快速登录
		if (!SdkState.initialResult.isGuest) {
			guestTxt.setVisibility(View.GONE);
		}
		
		// When isValroVan is false, the protocol counts as accepted: the checkbox is pre-checked
		// and hidden together with its text, so isProtocolAgreed returns true without any user
		// action.
		if (!SdkState.initialResult.isValroVan) {
			protocolTxt.setText(string("ln4_account_regist_protocal_brief"));
			protocolChk.setChecked(true);
			protocolTxt.setVisibility(View.GONE);
			protocolChk.setVisibility(View.GONE);
		}
		else {
			// Otherwise the user must tick the box explicitly before it reads as agreed.
			protocolChk.setChecked(false);
		}
		
	}
	
	@Override
	public boolean isProtocolAgreed() {
		// Reads the checkbox even when it is hidden, which is why initViews pre-checks it in that
		// case.
		return protocolChk.isChecked();
	}
	
	@Override
	public void onRegisterSuccess(String account, String pwd) {
		
		UserBean bean = new UserBean();
		
		bean.setAccount(account);
		bean.setPassword(pwd);
		bean.setType(11);
		
		// Both values are strings, so is_update is the text "true" rather than a boolean. A
		// JSONException is only printed, and the callback still fires with whatever was put.
		JSONObject json = new JSONObject();
		try {
			json.put("type", "account");
			json.put("is_update", "true");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CallbackHelper.onRegisterSuccess(account, json);
		
		// The bean carries the plain account and password passed to onRegisterSuccess, and it is
		// handed on only after the registration callback has fired.
		loginPresenter.updateAccount(bean);
	}
	
	@Override
	public void onAccountLoaded(UserBean userBean) {
		// 返回登陆结果
		checkCert(userBean);
		// checkCert has already fired the login callback and set SdkState.loggedIn, so finish only
		// closes this screen.
		finish();
	}
	
//----- start ----------------------Inner Classes-----------------------------
	private class AccountRegistListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
		
		void returnToIndex() {
			IndexActivity.start(AccountRegistActivity.this);
			finish();
		}
		
		void guestLogin() {
			loginPresenter.loadAccount();
		}
		
		void goToMobileRegist() {
			MobileRegistActivity.start(AccountRegistActivity.this);
			finish();
		}
		
		void openProtocol() {
			// The protocol URL comes from the initial result, so it is opened only once the SDK
			// reports that it is initialized; otherwise a toast is shown instead.
			if (SdkState.isInitialized()) {
			NoticeDialogActivity.start(AccountRegistActivity.this, SdkState.initialResult.protocalUrl, null);
			}
			else {
				Toast.makeText(AccountRegistActivity.this, string("ln4_account_regist_protocol_fail"), Toast.LENGTH_SHORT).show();
			}
		}
		
		void submitRegist() {
			// The raw field text is passed on as typed; no checks on it are made in this class.
			registPresenter.register(accountEdt.getText().toString(), passwordEdt.getText().toString());
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Checked shows the password in plain text; unchecked masks it again.
			if (buttonView.getId() == showPswChk.getId()) {
				passwordEdt.setTransformationMethod(isChecked ? 
						HideReturnsTransformationMethod.getInstance() : 
						PasswordTransformationMethod.getInstance());
			}
		}

		@Override
		public void onClick(View v) {
			// Dispatch compares view ids, so each wired view needs a distinct id for its branch to
			// be reached.
			if (v.getId() == backBtn.getId()) {
				returnToIndex();
			}
			else if (v.getId() == protocolTxt.getId()) {
				openProtocol();
			}
			else if (v.getId() == submitBtn.getId()) {
				submitRegist();
			}
			else if (v.getId() == guestTxt.getId()) {
				guestLogin();
			}
			else if (v.getId() == mobileRegistTxt.getId()) {
				goToMobileRegist();
			}
		}
		
	}

}
