/*
 * Runs the account login form: an account field with a drop-down of saved accounts, a password
 * field, and links to guest login, password reset and the entry screen. The password field holds
 * either a typed password or, in token mode, a masked placeholder with the login token kept in its
 * tag. The form is filled from intent extras or the presenter's current user, and picking a saved
 * account refills it through fillAccount. The account TextWatcher, the password focus handler and
 * fillAccount together decide whether submitLogin sends a password through updateAccount or the
 * token through loginAccount. Loaded accounts come back through onAccountLoaded.
 */
package com.valrovan.official.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.AccountListContract;
import com.valrovan.official.presenter.AccountListPresenterImpl;
import com.valrovan.official.util.ResourceHelper;
import com.valrovan.official.vo.UserBean;

import java.util.List;

/*
    LoginActivity的任务
    快速登录
    游客登录
    忘记密码
    返回首页按钮
    记录下拉框
      显示Window
      成员：ListView
      点击
      删除
 */
public class LoginActivity extends BaseActivity implements AccountListContract.View {
    /**
     * Both extras are written together by start(Activity, UserBean) and read together in
     * initFromIntent.
     */
    private static final String EXTRA_USERNAME = "extra_username";
    private static final String EXTRA_TOKEN = "extra_token";

    private RelativeLayout accountLayout;
    private EditText accountEdit;
    private CheckBox accountCheck;
    private EditText passwordEdit;
    private CheckBox passwordCheck;
    private Button submitButton;
    private TextView guestText;
    private TextView forgetPasswordText;
    private ImageButton backButton;

    private PopupWindow recordWindow;
    private RecordAdapter recordAdapter;

    private LoginListener loginListener = new LoginListener();
    /**
     * Built as a field, before onCreate, because initViews already needs its account list for the
     * drop-down adapter.
     */
    private AccountListContract.Presenter presenter = new AccountListPresenterImpl(this, this);

    /**
     * When true, submitLogin sends the typed password even while the eye checkbox is hidden. The
     * account watcher sets it and fillAccount clears it.
     */
    private boolean useToken = false;//判断是否用token
    /**
     * Account text captured in beforeTextChanged, so onTextChanged can compare the old and new
     * values.
     */
    private String lastAccount = "";


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the password reset screen reports success, the login screen closes as well.
        if (requestCode==ForgetPasswordActivity.REQUEST_FORGET && resultCode==ForgetPasswordActivity.RESULT_SUCCESS){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back starts a new entry screen, since that screen closed itself when it opened this one.
        loginListener.backToIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout("ln4_login"));
        initViews();
        bindListeners();
        // Must run after initViews and bindListeners, because fillAccount writes into the views
        // and the account watcher must already be attached.
        initFromIntent();
    }

    private void initFromIntent() {
        Intent intent = getIntent();
        // Without both extras the form is prefilled from the presenter's current user, if any;
        // with both extras it is filled with the passed account and token.
        if (!intent.hasExtra(EXTRA_USERNAME) || !intent.hasExtra(EXTRA_TOKEN)) {
            UserBean currentUser = presenter.getCurrentUser();
            if (currentUser != null) {
                loginListener.fillAccount(currentUser);
            }
        } else {
            // An extra put with a null value still counts as present; fillAccount then treats a
            // null token as no token.
            UserBean userBean = new UserBean();
            userBean.setAccount(intent.getStringExtra(EXTRA_USERNAME));
            userBean.setLogin_token(intent.getStringExtra(EXTRA_TOKEN));
            loginListener.fillAccount(userBean);
        }
    }

    private void bindListeners() {
        submitButton.setOnClickListener(loginListener);
        guestText.setOnClickListener(loginListener);
        forgetPasswordText.setOnClickListener(loginListener);
        backButton.setOnClickListener(loginListener);

        accountCheck.setOnClickListener(loginListener);
        // The eye checkbox reacts to checked changes to switch masking, while the account checkbox
        // reacts to clicks and opens the drop-down.
        passwordCheck.setOnCheckedChangeListener(loginListener);

        // Focus on the password field is how token mode is left; see onFocusChange.
        passwordEdit.setOnFocusChangeListener(loginListener);
    }

    private void initViews() {
        accountLayout = (RelativeLayout) findViewById(id("ln4_login_account_layout"));
        accountEdit = (EditText) findViewById(id("ln4_login_accout_edt"));
        accountCheck = (CheckBox) findViewById(id("ln4_login_account_chk"));

        passwordEdit = (EditText) findViewById(id("ln4_login_psw_edt"));
        passwordCheck = (CheckBox) findViewById(id("ln4_login_psw_chk"));

        submitButton = (Button) findViewById(id("ln4_login_submit_btn"));
        guestText = (TextView) findViewById(id("ln4_login_guest_txt"));
        forgetPasswordText = (TextView) findViewById(id("ln4_login_forget_psw_txt"));
        backButton = (ImageButton) findViewById(id("ln4_login_back_ibtn"));

        if (!SdkState.initialResult.isGuest) {
            guestText.setVisibility(View.GONE);
        }
        /*
          初始化Popup
         */
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(layout("ln4_login_record_window"), null);
        ListView recordListView = (ListView) view.findViewById(id("ln4_login_record_list"));
        // The adapter keeps the list object returned by the presenter at this point, and row
        // deletions remove entries from that same object.
        recordAdapter = new RecordAdapter(presenter.getAccountList());
        recordListView.setAdapter(recordAdapter);

        // 创建PopupWindow
        recordWindow = new PopupWindow(view, 0, 0, true);
        // 设置点击外部可以隐藏消失
        recordWindow.setOutsideTouchable(true);
        // An empty background drawable is set so the outside-touch setting can dismiss the window.
        recordWindow.setBackgroundDrawable(new BitmapDrawable((Resources) null, (Bitmap) null));
        recordWindow.setAnimationStyle(style("ln4_style_window_dropdown"));
        // However the window closes, onDismiss unchecks the account checkbox.
        recordWindow.setOnDismissListener(loginListener);

        /**
         * 增加EditView事件
         */
        accountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                lastAccount = s.toString();
                Log.e("test", "2-" + s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the account text drops a filled token: the password is cleared and
                // the eye shown, which puts submitLogin on the password path.
                passwordEdit.setText("");
                passwordCheck.setVisibility(View.VISIBLE);
                // useToken turns true only when a non-empty text is set again to the same value,
                // for example setText of the same account; fillAccount resets it.
                if (!lastAccount.equals("") && lastAccount.equals(s.toString())) {
                    useToken = true;
                }
                Log.e("test", "1-" + s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("test", "3-" + s.toString());
            }
        });

    }

    public static void start(Activity activity) {
        // Delegates with no user, so no extras are put and initFromIntent fills the form from the
        // current user.
        start(activity, null);
    }

    /**
     * Contract callback for the loaded account, reached after guest, password or token login.
     * checkCert gets the account before this screen closes.
     */
    @Override
    public void onAccountLoaded(UserBean userBean) {
        checkCert(userBean);
        finish();
    }


    public static void start(Activity activity, UserBean userBean) {
        Intent intent = new Intent(activity, LoginActivity.class);
        if (userBean != null) {
            intent.putExtra(EXTRA_USERNAME, userBean.getAccount());
            intent.putExtra(EXTRA_TOKEN, userBean.getLogin_token());
        }
        activity.startActivity(intent);
    }

    /**
     * 统一处理点击、勾选、焦点变化和下拉框关闭事件
     */
    private class LoginListener
            implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener,
            View.OnFocusChangeListener,
            PopupWindow.OnDismissListener {

        @Override
        public void onClick(View v) {
            // Views are told apart by id. The account checkbox opens the saved-account drop-down.
            if (v.getId() == submitButton.getId()) {
                submitLogin();
            } else if (v.getId() == guestText.getId()) {
                presenter.loadAccount();
            } else if (v.getId() == forgetPasswordText.getId()) {
                goForgetPassword();
            } else if (v.getId() == backButton.getId()) {
                backToIndex();
            } else if (v.getId() == accountCheck.getId()) {
                showRecordWindow();
            } else if (v.getId() == passwordEdit.getId()) {
                onFocusChange(passwordEdit, true);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == passwordCheck.getId()) {
                // Checked shows the password as plain text; unchecked masks it.
                TransformationMethod transformationMethod = isChecked ?
                        HideReturnsTransformationMethod.getInstance() :
                        PasswordTransformationMethod.getInstance();
                passwordEdit.setTransformationMethod(transformationMethod);
            }
        }

        // 密码框获得焦点并且没有显示眼睛的时候我们就先把密码框变白去掉
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // isShown is false while fillAccount has hidden the eye for a token. Focus then clears
            // the placeholder and switches to password entry, and once the eye is visible later
            // focus changes do nothing here.
            if (v.getId() == passwordEdit.getId() && hasFocus && !passwordCheck.isShown()) {
                passwordEdit.setText("");
                passwordCheck.setVisibility(View.VISIBLE);
            }
        }

        // 下拉框关闭时取消勾选
        @Override
        public void onDismiss() {
            accountCheck.setChecked(false);
        }


        void backToIndex() {
            IndexActivity.start(LoginActivity.this);
            finish();
        }

        void goForgetPassword() {
            ForgetPasswordActivity.start(LoginActivity.this);
        }

        void showRecordWindow() {

            if (recordWindow != null) {
                // The size is set on every show because the window was created at 0 by 0. The
                // width is the account row's width less 10, shifted 5 right, so a 600 px row gives
                // a 590 px list inset 5 px on each side and 1 px below.
                recordWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                recordWindow.setWidth(accountLayout.getWidth() - 10);
                recordWindow.showAsDropDown(accountLayout, 5, 1);
                // Forces the checkbox checked while the list is open, whatever state the click
                // toggled it to; onDismiss unchecks it.
                accountCheck.setChecked(true);
            }
        }

        /**
         * 密码框可见或 useToken 为真时用密码登录，否则用保存的 token 登录
         */
        void submitLogin() {
            UserBean userBean = new UserBean();
            userBean.setAccount(accountEdit.getText().toString());
            if (passwordCheck.isShown()) {//如果密码框是显示的，那么我们就用密码框里面的内容
                userBean.setPassword(passwordEdit.getText().toString());
                presenter.updateAccount(userBean);
                Log.e("test", "可见");
            } else if (useToken) {
                userBean.setPassword(passwordEdit.getText().toString());
                presenter.updateAccount(userBean);
                Log.e("test", "token1");
            } else {
                // Token mode: the field's text is only the account placeholder, so the token comes
                // from the tag set in fillAccount. The tag is null if fillAccount never stored
                // one.
                userBean.setLogin_token((String) passwordEdit.getTag());
                presenter.loginAccount(userBean);
                Log.e("test", "token2");
            }
        }

        /**
         * 填入账号：有 token 时把 token 存到密码框并隐藏眼睛，否则清空密码框
         */
        void fillAccount(UserBean userBean) {
            // The account text is set first and useToken reset after it, because the account
            // watcher clears the password and may set useToken during setText. Writing the
            // password fields afterwards keeps them intact.
            accountEdit.setText(userBean.getAccount());
            useToken = false;
            // A null, empty or blank token means password entry with an empty field.
            if (userBean.getLogin_token() == null || "".equals(userBean.getLogin_token().trim())) {
                passwordEdit.setText("");
                passwordCheck.setVisibility(View.VISIBLE);
            } else {
                passwordEdit.setTag(userBean.getLogin_token());
                // The account name serves as a masked placeholder so the field looks filled; the
                // token itself stays in the tag.
                passwordEdit.setText(userBean.getAccount());
                passwordCheck.setVisibility(View.GONE);
            }
            // Focus is dropped so that the next tap on the field fires onFocusChange, which can
            // leave token mode.
            passwordEdit.clearFocus();
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordCheck.setChecked(false);
            // Closing the drop-down after a pick also unchecks the account checkbox through
            // onDismiss.
            if (recordWindow != null && recordWindow.isShowing()) {
                recordWindow.dismiss();
            }

        }

        // 从记录中删除账号
        void deleteAccount(String account) {
            presenter.deleteAccount(account);
        }
    }

    /*PopupWindow中的ListView数据适配器。*/
    private class RecordAdapter extends BaseAdapter {
        /**
         * The list object passed in; removals below change it directly.
         */
        List<UserBean> accounts;
        Context context;

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position comes from the tag set in getView.
                int position = (Integer) v.getTag();
                loginListener.fillAccount(getItem(position));

            }
        };

        class RecordHolder {
            TextView accountText;
            ImageButton removeButton;
        }

        View.OnClickListener removeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes through the presenter by account name, then removes the row locally and
                // redraws. notifyDataSetChanged rebinds the rows, so the position tags match the
                // shorter list.
                int position = (Integer) v.getTag();
                loginListener.deleteAccount(getItem(position).getAccount());
                accounts.remove(position);
                notifyDataSetChanged();

            }
        };

        public RecordAdapter(List<UserBean> accounts) {
            this.accounts = accounts;
            context = LoginActivity.this;
        }

        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public UserBean getItem(int i) {
            return accounts.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids shift after a removal.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View ret;
            RecordHolder holder;
            // Rows are inflated once and reused, and the holder cached in the row's tag avoids
            // repeated view lookups.
            if (view == null) {
                holder = new RecordHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                ResourceHelper resourceHelper = ResourceHelper.getInstance();
                int layoutId = resourceHelper.getLayoutId("ln4_login_record_row");
                ret = inflater.inflate(layoutId, null);
                holder.accountText = (TextView) ret.findViewById(id("ln4_login_record_txt"));
                holder.removeButton = (ImageButton) ret.findViewById(id("ln4_login_record_remove_ibtn"));
                ret.setTag(holder);
            } else {
                holder = (RecordHolder) view.getTag();
                ret = view;
            }
            // Text, listeners and position tags are set on every bind, because a reused row may
            // have shown another position.
            holder.accountText.setText(accounts.get(i).getAccount());
            holder.accountText.setOnClickListener(itemClickListener);
            holder.accountText.setTag(i);

            holder.removeButton.setOnClickListener(removeClickListener);
            holder.removeButton.setTag(i);
            return ret;
        }
    }

}
