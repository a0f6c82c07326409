/*
 * Lets the user pick a payment channel for one order and acts as the view of a PayContract
 * presenter. start packs the order details into intent extras; onCreate reads them into fields,
 * binds the views with the root hidden, and asks the presenter for channels. The presenter calls
 * back into showPayNotice, onPayChannelLoaded and showPayChannels, and after a channel click
 * creates an order it calls startWebPay, startUnionPay or startAlipay. Outcomes reach the SDK
 * caller through CallbackHelper: -102 for cancel, -106 for failure, and a PayResult for success.
 */
package com.valrovan.official.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valrovan.official.alipay.AlipayOrder;
import com.valrovan.official.common.SdkState;
import com.valrovan.official.contract.PayContract;
import com.valrovan.official.presenter.PayPresenterImpl;
import com.valrovan.official.open.CallbackHelper;
import com.valrovan.official.util.DeviceUtil;
import com.valrovan.official.util.StringUtils;
import com.valrovan.official.vo.PayChannel;
import com.valrovan.official.vo.PayResult;

import java.lang.reflect.Method;
import java.util.List;

public class PyActivity extends BaseActivity implements PayContract.View {
	public static final String KEY_ORDER_ID = "orderId";
	public static final String KEY_GOOD_NAME = "goodName";
	public static final String KEY_AMOUNT = "amount";// 单位是分
	public static final String KEY_SERVER_NO = "serverNo";
	public static final String KEY_ROLE_ID = "roleId";
	public static final String KEY_ROLE_NAME = "roleName";
	public static final String KEY_ROLE_LEVEL = "role_level";
	public static final String KEY_EXTENSION = "extension";
	public static final String KEY_IS_FIXED = "is_fixed";

	/**
	 * Besides being the portrait limit, VISIBLE_COUNT is the baseline that the unit width and the
	 * root layout's extra width in showPayChannels are computed from.
	 */
	private static final int VISIBLE_COUNT = 3;// 正常多少个渠道可见
	private static final int LARGE_VISIBLE_COUNT = 5;// 屏幕宽大于高时可见渠道数量

	public static void start(Context context, String orderID, String goodName, long amount,
			String serverNo, String roleID, String roleName, String roleLevel, String extension, boolean isFixed) {
		Intent mIntent = new Intent(context, PyActivity.class);
		mIntent.putExtra(KEY_ORDER_ID, orderID);
		mIntent.putExtra(KEY_GOOD_NAME, goodName);
		mIntent.putExtra(KEY_AMOUNT, amount);
		mIntent.putExtra(KEY_SERVER_NO, serverNo);
		mIntent.putExtra(KEY_ROLE_NAME, roleName);
		mIntent.putExtra(KEY_EXTENSION, extension);
		mIntent.putExtra(KEY_IS_FIXED, isFixed);
		mIntent.putExtra(KEY_ROLE_LEVEL, roleLevel);
		mIntent.putExtra(KEY_ROLE_ID, roleID);
		context.startActivity(mIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent means no result to handle, and the activity stays open.
		if (data == null)
			return;
		// Any non-null result finishes the activity; values other than success, fail and cancel
		// (compared ignoring case) finish it without a callback.
		String resultStr = data.getExtras().getString("pay_result");
		if (null != resultStr) {
			if (resultStr.equalsIgnoreCase("success")) {
				PayResult result = new PayResult();
				// Uses the amount field, which showPayChannels may have replaced with the
				// presenter's value.
				result.setAmount(amount);
				result.setPayIdentify(PayChannel.PAY_TYPE_UPACP);
				CallbackHelper.onChargeSuccess(result);
			} else if (resultStr.equalsIgnoreCase("fail")) {
				CallbackHelper.onChargeFailure(-106, string("ln4_py_fail"));
			} else if (resultStr.equalsIgnoreCase("cancel")) {
				CallbackHelper.onChargeFailure(-102, string("ln4_py_cancel"));
			}
			finish();
		}
	}

	private PayContract.Presenter payPresenter;

	{
		// An instance initializer runs during construction, before onCreate, so the presenter
		// already exists when onCreate calls loadPayChannels; this activity is passed to it twice.
		payPresenter = new PayPresenterImpl(this, this);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Reported after super.onBackPressed has begun finishing the activity, with the same code
		// and text the close button uses.
		CallbackHelper.onChargeFailure(-102, string("ln4_py_cancel"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout("ln4_py"));
		readIntentExtras();
		bindViews();
		// The amount in fen is sent as a decimal string, for example 1999 becomes "19.99" and 500
		// becomes "5.0".
		payPresenter.loadPayChannels(String.valueOf(amount / 100d));
	}

	/**
	 * 获取启动器传递过来的数据
	 */
	private void readIntentExtras() {
		orderId = getIntent().getStringExtra(KEY_ORDER_ID);
		goodName = getIntent().getStringExtra(KEY_GOOD_NAME);
		amount = getIntent().getLongExtra(KEY_AMOUNT, 0);
		serverNo = getIntent().getStringExtra(KEY_SERVER_NO);
		roleName = getIntent().getStringExtra(KEY_ROLE_NAME);
		extension = getIntent().getStringExtra(KEY_EXTENSION);
		// A missing flag counts as true, while a missing amount reads as 0.
		isFixed = getIntent().getBooleanExtra(KEY_IS_FIXED, true);
		roleLevel = getIntent().getStringExtra(KEY_ROLE_LEVEL);
		roleId = getIntent().getStringExtra(KEY_ROLE_ID);
	}
	
	private RelativeLayout rootLayout;// 该项总宽度会随着渠道数量动态变化
	private ImageButton closeButton;
	private TextView goodNameView;
	private TextView amountView;
	private TextView accountView;// 用户的账号
	private HorizontalScrollView scrollView;
	private LinearLayout channelContainer;// 渠道父容器布局
	private ImageButton leftButton;
	private ImageButton rightButton;
	private TextView tipsView;
	private TextView qqView;
	private TextView weixinView;
	private TextView phoneView;

	/**
	 * 关联视图
	 * */
	private void bindViews() {
		rootLayout = (RelativeLayout) findViewById(id("ln4_py_bg_layout"));
		closeButton = (ImageButton) findViewById(id("ln4_py_close_btn"));
		goodNameView = (TextView) findViewById(id("ln4_py_info_goodname_txt"));
		amountView = (TextView) findViewById(id("ln4_py_info_amount_txt"));
		accountView = (TextView) findViewById(id("ln4_py_info_account_txt"));
		scrollView = (HorizontalScrollView) findViewById(id("ln4_py_scroll"));
		channelContainer = (LinearLayout) findViewById(id("ln4_py_scroll_layout"));
		leftButton = (ImageButton) findViewById(id("ln4_py_left_btn"));
		rightButton = (ImageButton) findViewById(id("ln4_py_right_btn"));
		tipsView = (TextView) findViewById(id("ln4_py_tips_txt"));
		qqView = (TextView) findViewById(id("ln4_py_qq_txt"));
		weixinView = (TextView) findViewById(id("ln4_py_weixin_txt"));
		phoneView = (TextView) findViewById(id("ln4_py_phone_txt"));

		ActionClickListener actionListener = new ActionClickListener();
		closeButton.setOnClickListener(actionListener);

		goodNameView.setText(goodName);
		// Shown with the same fen-to-decimal conversion as the presenter request, for example 1250
		// shows as "12.5" after the symbol prefix.
		amountView.setText("\uffe5" + String.valueOf(amount / 100d));
		accountView.setText(SdkState.userBean == null ? "" : SdkState.userBean.getAccount());
		// Each contact line is hidden when its value is null or empty; otherwise it shows label
		// and value and becomes clickable. The listener tells the three apart by view ID.
		if (SdkState.initialResult.qq == null || "".equals(SdkState.initialResult.qq)) {
			qqView.setVisibility(View.GONE);
		} else {
			qqView.setText(SdkState.initialResult.txt_qq + "："+ SdkState.initialResult.qq);
			qqView.setOnClickListener(actionListener);
		}
		if (SdkState.initialResult.weixin == null || "".equals(SdkState.initialResult.weixin)) {
			weixinView.setVisibility(View.GONE);
		} else {
			weixinView.setText(SdkState.initialResult.txt_weixin + "："+ SdkState.initialResult.weixin);
			weixinView.setOnClickListener(actionListener);
		}
		if (SdkState.initialResult.phone == null || "".equals(SdkState.initialResult.phone)) {
			phoneView.setVisibility(View.GONE);
		} else {
			phoneView.setText(SdkState.initialResult.txt_phone + "："+ SdkState.initialResult.phone);
			phoneView.setOnClickListener(actionListener);
		}

		// 先隐藏起来，等待位置及大小调整好后再显示出来
		rootLayout.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Dispatches by comparing view IDs, so the contact views and the close button need distinct
	 * IDs in the layout.
	 */
	private class ActionClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (closeButton.getId() == v.getId()) {
				// 关闭按钮
				finish();
				// Cancels with the same -102 code as the back key.
				CallbackHelper.onChargeFailure(-102, string("ln4_py_cancel"));
			} else if (qqView.getId() == v.getId()) {
				copyAndToast(SdkState.initialResult.qq, SdkState.initialResult.txt_qq);
			} else if (weixinView.getId() == v.getId()) {
				copyAndToast(SdkState.initialResult.weixin, SdkState.initialResult.txt_weixin);
			} else if (phoneView.getId() == v.getId()) {
				callPhone(SdkState.initialResult.phone);
			}
		}

		/**
		 * Dials through systemCall, inherited from the base activity.
		 */
		void callPhone(String phone) {
			systemCall(phone);
		}

		/**
		 * Copies through the inherited systemCopy, then toasts a confirmation string followed by
		 * the contact's label.
		 */
		void copyAndToast(String value, String label) {
			systemCopy(value);
			Toast.makeText(PyActivity.this,
					string("ln4_py_copied") + label,
					Toast.LENGTH_SHORT).show();
		}
	}

	// ===========================以下为付款方式相关的========================================

	private String orderId;
	private String goodName;
	private long amount;
	private String serverNo;
	private String roleName;
	private String extension;
	private boolean isFixed;
	private String roleLevel;
	private String roleId;

	@Override
	public void showPayNotice(String notice) {
		// A null notice opens nothing; otherwise the notice text opens as HTML content with no
		// close listener.
		if (notice != null)
			NoticeDialogActivity.startWithContent(this, string("ln4_py_bulletin"), notice, null);
	}

	@Override
	public void startWebPay(String url, String scriptUrl, long amount, String payIdentify) {
		// This screen finishes right after launching the web payment, so that activity takes over
		// reporting the outcome.
		PyWebViewActivity.start(this, url, scriptUrl, amount, payIdentify);
		finish();
	}

	@Override
	public void onPayChannelLoaded(PayChannel channel) {
		tipsView.setText(channel.getLnTips());
	}

	@Override
	public void startUnionPay(String tn, String mode, long amount, String payIdentify) {
		// The class and method names are built from char code arrays by StringUtils.fromCharCodes,
		// and a static method taking a Context and four Strings is called with nulls in its second
		// and third slots. Any exception, whether the class or method is absent or the call fails,
		// is reported as -106.
		try {
			Class<?> sdkClass = Class.forName(StringUtils.fromCharCodes(new int[] {
				99, 111, 109, 46, 117, 110, 105, 111, 110, 112, 97, 121, 46, 85, 80, 80, 97, 121, 65, 115, 115, 105, 115, 116, 69, 120
			}));
			Method payMethod = sdkClass.getMethod(StringUtils.fromCharCodes(new int[] {
				115, 116, 97, 114, 116, 80, 97, 121	
			}),
					Context.class, String.class, String.class, String.class,
					String.class);
			payMethod.invoke(null, this, null, null, tn, mode);
		} catch (Exception e) {
			e.printStackTrace();
			CallbackHelper.onChargeFailure(-106, string("ln4_py_up_not_support"));
		}
	}

	@Override
	public void startAlipay(String tradeOrderId, String pid, String sellerId, String privateKey, String notifyUrl,
			String returnUrl, long amount, String payIdentify) {
		// 支付宝
		sellerId = sellerId == null ? sellerId : sellerId.trim();
		tradeOrderId = tradeOrderId == null ? tradeOrderId : tradeOrderId.trim();
		AlipayOrder alipayOrder = AlipayOrder.create(this,
				pid == null ? pid : pid.trim(), sellerId, privateKey, notifyUrl, returnUrl);
		// Pays with the amount argument from the presenter, not the field, and uses the product
		// name read from the intent.
		alipayOrder.pay(tradeOrderId, goodName, string("ln4_py_py_tips"), amount);
	}

	private class ChannelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The tag set in showPayChannels holds this channel's ChannelInfo.
			PayChannel.ChannelInfo clickedItem = (PayChannel.ChannelInfo) v
					.getTag();
			// SDK channels are routed by identifier to the matching order request. Every non-SDK
			// channel goes through createWebOrder with the same order fields.
			if (clickedItem.isSdk()) {
				// 调用三方平台支付
				if (PayChannel.PAY_TYPE_UPACP.equals(clickedItem.getIdentify())) {
					// 银联
					payPresenter.createUnionPayOrder(orderId, goodName, amount,
							clickedItem.getClientIdentify(), serverNo, roleId, roleName, roleLevel, extension);
				} else if (PayChannel.PAY_TYPE_ALIPAY.equals(clickedItem.getIdentify())) {
					// 支付宝官方订单
					payPresenter.createAlipayOrder(orderId, goodName, amount,
							clickedItem.getClientIdentify(), serverNo, roleId, roleName, roleLevel, extension);
				} else if (PayChannel.PAY_TYPE_WECHAT.equals(clickedItem.getIdentify())) {
					// 微信
				}
			} else {
				payPresenter.createWebOrder(orderId, goodName, amount,
						clickedItem.getClientIdentify(), serverNo, roleId, roleName, roleLevel, extension);
			}
		}
	}

	/**
	 * 用于将数据填充到视图并显示出来<br>
	 * 在加载好了数据，视图已尺寸适配后，设置父容器大小，并显示出来<br>
	 */
	@Override
	public void showPayChannels(long amount, List<PayChannel.ChannelInfo> data) {
		// In landscape up to LARGE_VISIBLE_COUNT channels are shown without arrows; in portrait
		// the limit is VISIBLE_COUNT.
		boolean widthGreaterThanHeight  = DeviceUtil.getScreenWidth(this) > DeviceUtil.getScreenHeight(this);
		int visibleCount = widthGreaterThanHeight ? LARGE_VISIBLE_COUNT : VISIBLE_COUNT;// 代表最多显示的渠道数
		// Overwrites the intent amount so that orders and the result in onActivityResult use the
		// presenter's value.
		this.amount = amount; // 方便后期与渠道一起创建订单
		// Always divides by VISIBLE_COUNT, even in landscape, and needs the scroll view already
		// laid out (getWidth is 0 before layout); for example a width of 900 gives 300 per item.
		int unitWidth = scrollView.getWidth() / VISIBLE_COUNT;// 单个渠道项的宽度

		ChannelClickListener channelClickListener = new ChannelClickListener();
		
		// Cleared first so a repeated call does not duplicate channel items.
		channelContainer.removeAllViews();
		for (PayChannel.ChannelInfo item : data) {
			View convertView = getLayoutInflater().inflate(layout("ln4_py_selector"), null);
			ImageView img = (ImageView) convertView.findViewById(id("ln4_py_selector_img"));
			TextView txt = (TextView) convertView.findViewById(id("ln4_py_selector_txt"));
			// A bitmap icon wins over the resource ID when present.
			if (item.getIconResBmp() == null) {
				img.setImageResource(item.getIconResId());
			} else {
				img.setImageBitmap(item.getIconResBmp());
			}
			img.setScaleType(ImageView.ScaleType.FIT_CENTER);
			txt.setText(item.getName());
			convertView.setTag(item);
			convertView.setLayoutParams(new LinearLayout.LayoutParams(
					unitWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
			channelContainer.addView(convertView);

			convertView.setOnClickListener(channelClickListener);
		}
		// Example with unitWidth 300 in landscape: 2 channels are centred with arrows hidden; 4
		// widen the root by 300 minus both arrow widths; 7 are left-aligned, widen the root by 600
		// and show arrows. In portrait visibleCount equals VISIBLE_COUNT, so the middle branch is
		// never taken.
		int channelSize = data.size();// 渠道数量
		// 设置ScrollView内容居中并调整父容器适应ScrollView内容的大小，主要针是是支付渠道不足的情况
		// 做这样的处理可以在改变渠道数量时，自适应layout还有左右箭头的位置，看不到ScrollView的边框
		if  (channelSize <= VISIBLE_COUNT) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			channelContainer.setLayoutParams(layoutParams);
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
		} else if (channelSize <= visibleCount) {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			channelContainer.setLayoutParams(layoutParams);
			// The arrows' current widths are taken back from the root and their layout widths set
			// to 0, so their space goes to the extra channels.
			rootLayout.getLayoutParams().width += unitWidth * (channelSize - VISIBLE_COUNT)
					- leftButton.getWidth() - rightButton.getWidth();
			leftButton.setVisibility(View.INVISIBLE);
			rightButton.setVisibility(View.INVISIBLE);
			leftButton.getLayoutParams().width = 0;
			rightButton.getLayoutParams().width = 0;
		} else {
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			channelContainer.setLayoutParams(layoutParams);
			rootLayout.getLayoutParams().width += unitWidth * (visibleCount - VISIBLE_COUNT);
			leftButton.setVisibility(View.VISIBLE);
			rightButton.setVisibility(View.VISIBLE);
		}
		// Built with the channel count so clicks can work out one channel's width from the
		// container width.
		ScrollArrowListener scrollArrowListener = new ScrollArrowListener(
				data.size());
		leftButton.setOnClickListener(scrollArrowListener);
		rightButton.setOnClickListener(scrollArrowListener);

		// On API 9 and later the overscroll effect is turned off; older versions drop the fading
		// edge instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			scrollView.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
		} else {
			scrollView.setFadingEdgeLength(0);
		}
		// 适配已绑定到视图中，可以显示出来了。
		rootLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * ScrollView左右的按钮<br>
	 * 按钮点击时可控制滚动到渠道的左右边界
	 */
	private class ScrollArrowListener implements View.OnClickListener {
		private int channelCount;

		public ScrollArrowListener(int channelCount) {
			this.channelCount = channelCount;
		}

		/**
		 * Arrows and scroll view are disabled, then re-enabled by a runnable posted 250 ms later
		 * on the scroll view.
		 */
		private void disableScrollButtons() {
			leftButton.setEnabled(false);
			rightButton.setEnabled(false);
			scrollView.setEnabled(false);
			scrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					leftButton.setEnabled(true);
					rightButton.setEnabled(true);
					scrollView.setEnabled(true);
				}
			}, 250);
		}

		@Override
		public void onClick(View v) {
			// Example: a 2100 px container with 7 channels gives 300 px pieces; at scrollX 450 the
			// deviation is 150.
			int channelPieceWidth = channelContainer.getWidth() / channelCount;
			int scrolledX = scrollView.getScrollX();
			int deviationX = scrolledX % channelPieceWidth;// 距离前一个渠道点的偏差X
			if (v.getId() == leftButton.getId()) {
				// 如果有偏差，首先移到上一个渠道点，然后再移动到再上一个渠道点
				// 如果没有偏差，直接移动到前一个渠道点
				// deviationX代表移到前面渠道点的距离
				int deviationX2 = deviationX == 0 ? channelPieceWidth : deviationX
						+ channelPieceWidth;
				// 移动到上一个渠道点的距离公式为：deviationX2-channelPieceWidth=deviationX
				scrollView.smoothScrollBy(-deviationX2, 0);
				// In the example, left scrolls by 150 + 300 = 450, landing at 0, two channel
				// points back from 450.
				disableScrollButtons();
			} else if (v.getId() == rightButton.getId()) {
				// In the example, right scrolls by 600 - 150 = 450, landing at 900; with no
				// deviation, for example at 600, it moves one piece to 900.
				disableScrollButtons();
				// 如果有偏差，直接移动到下一个渠道点
				// 如果没有偏移，移动到再下一个渠道点
				scrollView.smoothScrollBy(
						deviationX != 0 ? (channelPieceWidth + channelPieceWidth)
								- deviationX : channelPieceWidth, 0);
			}
		}
	}
}
