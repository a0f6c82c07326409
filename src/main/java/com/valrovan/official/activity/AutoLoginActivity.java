/*
 * Acts as a transitional screen before automatic login: onCreate asks the bind presenter whether
 * binding is needed, then counts down SdkState.initialResult.login_sec seconds. When the countdown
 * ends, a UserBean already delivered through showBindTip leads to presenter.loadBindInfo; without
 * one, the manual LoginActivity opens. Tapping the submit layout, pressing back or any error jumps
 * straight to manual login. showUserInfo reports a successful login through checkCert and closes
 * the screen. The userBean field, set by showBindTip, is the state shared between the presenter
 * callbacks and the timer.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.UserBindContract;
import com.valrovan.official.presenter.UserBindPresenterImpl;
import com.valrovan.official.vo.UserBean;

/**
 * 自动登录的过渡页
 */
public class AutoLoginActivity extends BaseActivity implements UserBindContract.View {

	private TextView accountTxt;
	private TextView timerTxt;
	private LinearLayout submitLayout;
	
	private AutoLoginListener clickListener = new AutoLoginListener();
	private CountDownTimer countDownTimer;
	private UserBindContract.Presenter presenter = new UserBindPresenterImpl(this, this);
	
	private UserBean userBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	 
		setContentView(layout("ln4_auto_login"));
		initViews();
		
		presenter.checkNeedBind();
		
		startCountdown();
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity, then loginManually cancels the timer, starts
		// LoginActivity and calls finish again.
		super.onBackPressed();
		loginManually();
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, AutoLoginActivity.class);
		activity.startActivity(intent);
	}
	
	private void startCountdown() {
		int time = SdkState.initialResult.login_sec; // 跳转时间
		// With zero seconds no timer is created and loadBindInfo runs at once, even if showBindTip
		// has not yet supplied a bean.
		if (time == 0) {
			// 直接登录
			presenter.loadBindInfo();
		}
		else {
			countDownTimer = new CountDownTimer(time*1000, 500) {
				
				@Override
				public void onTick(long millisUntilFinished) {
					// The +1 rounds the display up: with 2400 ms left, 2400 / 1000 gives 2 and the
					// label shows 3.
					int second = ((int) millisUntilFinished / 1000) + 1;
					timerTxt.setText(String.valueOf(second));
				}
				
				@Override
				public void onFinish() {
					// Blocks a late tap from starting manual login once the timer has picked a
					// path.
					submitLayout.setClickable(false);
					if (userBean != null) {
						// 自动登录
						presenter.loadBindInfo();
					} else {
						loginManually();
					}
				}
			};
			countDownTimer.start();	
		}
	}
	
	private void initViews() {
		accountTxt = (TextView) findViewById(id("ln4_auto_login_account_txt"));
		timerTxt = (TextView) findViewById(id("ln4_auto_login_timer_txt"));
		submitLayout = (LinearLayout) findViewById(id("ln4_auto_login_submit_layout"));
		
		submitLayout.setOnClickListener(clickListener);
	}
	
	@Override
	public void showBindTip(UserBean userBean) {
		this.userBean = userBean;
		if (this.userBean != null && this.userBean.getAccount() != null) {
			accountTxt.setText(this.userBean.getAccount());
		}
	}
	
	@Override
	public void showError(String errMsg) {
		super.showError(errMsg);
		loginManually();
	}
	
	@Override
	public void showUserInfo(UserBean userBean) {
		// 自动登录成功
		checkCert(userBean);
		finish();
	}
	
	void loginManually() {
		// no timer exists when login_sec is 0
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		LoginActivity.start(this, userBean);
		finish();
	}
	
	private class AutoLoginListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.getId() == submitLayout.getId()) {
				loginManually();
			}
		}
	}

}
