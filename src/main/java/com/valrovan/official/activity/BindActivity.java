/*
 * Runs the phone-binding screen: the user types a phone number, requests an SMS code and submits
 * the number and code. Every click goes through one listener to an SMS-code presenter. The
 * presenter's view callbacks control the code button: onCodeSent disables taps, updateCountDown
 * shows the remaining seconds, and onCountDownFinish restores the label and re-enables taps.
 * onCreate calls presenter.startCountDown right after the views exist. A successful bind only
 * shows a toast and leaves the screen open.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.valrovan.official.contract.SmsCodeContract;
import com.valrovan.official.presenter.SmsCodePresenterImpl;

public class BindActivity extends BaseActivity implements SmsCodeContract.View {

	private ImageButton closeBtn;
	private EditText phoneEdt;
	private EditText codeEdt;
	private Button codeBtn;
	private Button submitBtn;
	
	private BindListener clickListener = new BindListener();
	private SmsCodeContract.Presenter presenter = new SmsCodePresenterImpl(this, this);
	
	@Override
	public void onBackPressed() {
		clickListener.finishPage();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	 
		setContentView(layout("ln4_bind"));
		initViews();
		
		// Runs after initViews because the countdown callbacks write to codeBtn, which is null
		// until then.
		presenter.startCountDown();
	}
	
//----- start ----------------------Public Methods----------------------------
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, BindActivity.class);
		activity.startActivity(intent);
	}

	
//----- start ----------------------Private Methods---------------------------
	private void initViews() {
		closeBtn = (ImageButton) findViewById(id("ln4_bind_close_ibtn"));
		phoneEdt = (EditText) findViewById(id("ln4_bind_phone_edt"));
		codeEdt = (EditText) findViewById(id("ln4_bind_code_edt"));
		codeBtn = (Button) findViewById(id("ln4_bind_code_btn"));
		submitBtn = (Button) findViewById(id("ln4_bind_submit_btn"));	
		
		closeBtn.setOnClickListener(clickListener);
		codeBtn.setOnClickListener(clickListener);
		submitBtn.setOnClickListener(clickListener);
	}
	
	
//----- start ----------------------Inner Classes-----------------------------
	private class BindListener implements View.OnClickListener{

		void finishPage() {
			finish();
		}
		
		void sendCode() {
			// The raw phone text is sent with no format check in this class.
			presenter.sendCode(phoneEdt.getText().toString());
		}
		
		void submit(final String phone, final String code) {
			presenter.verifyCode(phone, code);
		}
		
		@Override
		public void onClick(View v) {
			if (v.getId() == closeBtn.getId()) {
				finishPage();
			}
			else if (v.getId() == codeBtn.getId()) {
				sendCode();
			}
			else if (v.getId() == submitBtn.getId()) {
				submit(phoneEdt.getText().toString(), codeEdt.getText().toString());
			}			
		}
	}


//----- start ----------------------Abstract Implements-----------------------
	@Override
	public void onCodeSent() {
		// setClickable(false) blocks taps without changing the button's look; onCountDownFinish
		// makes it clickable again.
		codeBtn.setClickable(false);
	}
	
	@Override
	public void updateCountDown(int timer) {
		// For example, a timer of 42 shows "  42s  ", padded with two spaces on each side.
		codeBtn.setText("  " + timer + "s  ");
	}
	
	@Override
	public void onCountDownFinish() {
		codeBtn.setText(string("ln4_bind_sms"));
		codeBtn.setClickable(true);
	}
	
	@Override
	public void onPhoneBound(String phoneNum) {
		// phoneNum is not used, and the screen stays open after the toast.
		Toast.makeText(this, string("ln4_bind_success"), Toast.LENGTH_SHORT).show();
	}
}
