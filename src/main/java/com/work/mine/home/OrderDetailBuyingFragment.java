/*
 * Shows the buyer's view of one OTC order, passed in as a serialized ProcessOtc: seller, amount
 * and status fields, the seller's payee account, and a countdown to the order's end time. initView
 * reads the argument and calls bindData, which fills the views through initBasic and initOstatus
 * and then starts the timer. selectedPayMethod is shared state: initPayZone or selectMethodDone
 * set it, and the QR viewer, the save task and the payment confirmation dialog read it. Cancel and
 * mark-paid requests go through ApiHelper with mHandler, and their replies reach handlerMessage.
 * On success, handlerMessage asks the hosting OrderDetailActivity to refresh, as do the timer's
 * end, onResume and the refresh icon.
 */
package com.work.mine.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.work.mine.widgets.LineView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetailBuyingFragment extends BaseFragment {
	@BindView(R.id.order_no)
	public TextView orderNo;
	@BindView(R.id.name)
	public TextView name;
	@BindView(R.id.btn1)
	public Button btn1;
	@BindView(R.id.btn2)
	public Button btn2;
	@BindView(R.id.btn3)
	public Button btn3;
	@BindView(R.id.cp_bt)
	public ImageView cpBt;
	@BindView(R.id.btn_zone)
	public LinearLayout btnZone;
	/**
	 * Set from the fragment arguments and again by each bindData call; handlers read
	 * processOtc.getData().getId() to tell the activity which order to reload.
	 */
	public ProcessOtc processOtc;
	@BindView(R.id.tv1)
	public TextView tv1;
	@BindView(R.id.tv2)
	public TextView tv2;
	@BindView(R.id.tv3)
	public TextView tv3;
	@BindView(R.id.tv4)
	public TextView tv4;
	@BindView(R.id.tv5)
	public TextView tv5;
	@BindView(R.id.tv6)
	public TextView tv6;
	@BindView(R.id.cardno)
	public TextView cardno;
	@BindView(R.id.tv_pay)
	public TextView tvPay;
	@BindView(R.id.imgt)
	public ImageView imgt;
	@BindView(R.id.namet)
	public TextView namet;
	@BindView(R.id.bankt)
	public TextView bankt;
	@BindView(R.id.tv44)
	public TextView tv44;
	@BindView(R.id.st1)
	public TextView st1;
	@BindView(R.id.st2)
	public TextView st2;
	@BindView(R.id.st3)
	public TextView st3;
	@BindView(R.id.st4)
	public TextView st4;
	@BindView(R.id.st11)
	public LineView st11;
	@BindView(R.id.st22)
	public LineView st22;
	@BindView(R.id.st33)
	public LineView st33;
	@BindView(R.id.tv_status)
	public TextView tvStatus;
	@BindView(R.id.cp2)
	public ImageView cp2;
	@BindView(R.id.qr_ll)
	public LinearLayout qrLl;
	@BindView(R.id.cp3)
	public TextView cp3;
	@BindView(R.id.refresh_ico)
	public ImageView refreshIco;
	@BindView(R.id.main_zone)
	public LinearLayout mainZone;
	@BindView(R.id.select_pay_ll)
	public LinearLayout selectPayLl;
	@BindView(R.id.flow_zone)
	public LinearLayout flowZone;
	@BindView(R.id.qrcode_iv)
	public ImageView qrcodeIv;

	/**
	 * At most one timer runs at a time, because countDownTimer() cancels the old one before making
	 * a new one; onPause and a successful request also cancel and clear it.
	 */
	public CountDownTimer countDownTimer;
	/**
	 * The order's end time string must match this pattern, or parsing fails and no countdown is
	 * shown.
	 */
	public SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Null until initPayZone or selectMethodDone runs; initPayZone can set it back to null.
	 */
	public ProcessOtc.PayMethod selectedPayMethod;
	public BaseNiceDialog dialog;


	/**
	 * The order is stored under the "data" key that initView reads back, so the fragment should be
	 * created through this method.
	 */
	public static OrderDetailBuyingFragment getInstance(ProcessOtc processOtc){
		OrderDetailBuyingFragment orderDetailAFragment=new OrderDetailBuyingFragment();
		Bundle bundle=new Bundle();
		bundle.putSerializable("data",processOtc);
		orderDetailAFragment.setArguments(bundle);
		return orderDetailAFragment;
	}

	@Override
	public int layoutId() {
		return R.layout.fragment_buyer_order_detail;
	}


	@Override
	public void initView(View view) {
		processOtc= (ProcessOtc) getArguments().getSerializable("data");
		if(processOtc!=null){
			bindData(processOtc);
		}
	}

	/**
	 * Public so the order can be rebound with fresh data; the countdown restarts from the new end
	 * time because the previous timer is cancelled first.
	 */
	public void bindData(ProcessOtc processOtc){
		this.processOtc =processOtc;
		ProcessOtc.Data data=processOtc.getData();
		initBasic(data);
		countDownTimer(data.getEndtime());

	}

	private void initBasic(ProcessOtc.Data data) {
		orderNo.setText(data.getNo());
		// The level is wrapped in a font tag so only it is coloured; for example, nickname "ab"
		// and level 3 render as "ab  V3" with "V3" in blue.
		tv1.setText(Html.fromHtml(data.getSellusernickname()+"  <font color='#2B98D0'>V"+data.getSelllevel()+"</font>"));
		tv2.setText(data.getSellusername());
		tv3.setText("¥"+data.getAmount());
		tv4.setText(data.getNumber());
		tv5.setText(data.getPrice());
		tv6.setText(data.getCreatetime());
		tv44.setText(data.getAmountcharge());
		initOstatus(data.getOstatus());
	}

	/**
	 * ostatus must not be null, because a Java switch on a null String throws
	 * NullPointerException; for values other than "1" to "4", tvStatus keeps its text from the
	 * layout.
	 */
	private void initOstatus(String ostatus) {
		switch (ostatus){
			case "1":
				tvStatus.setText("等待付款");
				tvStatus.setTextColor(getResources().getColor(R.color.btn_red));
				break;
			case "2":
				tvStatus.setText("已支付，等待放币");
				tvStatus.setTextColor(getResources().getColor(R.color.status_green));
				// Status "2" lights the second and third flow steps and turns off the two
				// connecting line views.
				Drawable drawable = getResources().getDrawable(R.drawable.flow_on);
				st2.setBackground(drawable);
				st3.setBackground(drawable);
				st11.showLine(false);
				st22.showLine(false);
				break;
			case "3":
				tvStatus.setText("已付款");
				tvStatus.setTextColor(getResources().getColor(R.color.btn_red));
				break;
			case "4":
				tvStatus.setText("等放币");
				tvStatus.setTextColor(getResources().getColor(R.color.btn_red));
				break;
		}

		// Status "1" lets the buyer pick an account; without a server-chosen paymethod it falls
		// back to the first otcaccout entry, so that list must not be empty.
		if("1".equals(ostatus)){
			selectPayLl.setVisibility(View.VISIBLE);
			ProcessOtc.PayMethod paymethod = processOtc.getPaymethod();
			if(paymethod!=null){
				initPayZone(paymethod);
			}else{
				initPayZone(processOtc.getOtcaccout().get(0));
			}
			btnZone.setVisibility(View.VISIBLE);
			btn3.setVisibility(View.GONE);
		}else{
			selectPayLl.setVisibility(View.GONE);
			initPayZone(processOtc.getPaymethod());
			btnZone.setVisibility(View.GONE);
			btn3.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void initData() {
	}

	/**
	 * The timer's length is the end time minus now; for an end time of 10:05:00 at 10:00:00 it
	 * runs 300000 ms and ticks every 1000 ms. A length of zero or less makes CountDownTimer call
	 * onFinish as soon as it starts.
	 */
	private void countDownTimer(String targetTime){
		if(TextUtils.isEmpty(targetTime)){
			return;
		}
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
		try {
			Date date=dateFormat.parse(targetTime);
			countDownTimer = new CountDownTimer(date.getTime()-System.currentTimeMillis(), 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// Guards against the bound views being null when a tick arrives.
					if(btn1!=null&&btn3!=null){
						// A visible btn3 means the order is not awaiting payment, so the countdown
						// goes on btn3; otherwise it goes on the cancel button, btn1. Both receive
						// whole seconds.
						if (btn3.getVisibility()==View.VISIBLE) {
							btn3.setText("已付款，等待放币 " +Utils.formatLongToTimeStr(millisUntilFinished / 1000));
						}else{
							btn1.setText("取消订单 " +Utils.formatLongToTimeStr(millisUntilFinished / 1000));
						}
					}
				}
				@Override
				public void onFinish() {
					// When the time runs out, the order is reloaded through the activity so its
					// new state is shown.
					if (getActivity() != null && getActivity() instanceof OrderDetailActivity) {
						((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
					}
				}
			};
			countDownTimer.start();
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onPause() {
		super.onPause();
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}


	/**
	 * 恢复时设置刷新
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the first display, so the order is reloaded each time
		// the screen comes back.
		if (getActivity() != null && getActivity() instanceof OrderDetailActivity) {
			((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
		}
	}

	@Override
	public void handlerMessage(Message msg) {
		dismissLoadingDialog();
		switch (msg.what) {
			case ApiHelper.CANCEL_OTC_ORDER:
			case ApiHelper.OTC_UPDATE_ORDER:
				ResultVo result= (ResultVo) msg.obj;
				if(result.getResult()==0){
					if (countDownTimer != null) {
						countDownTimer.cancel();
						countDownTimer = null;
					}
					if (getActivity() != null && getActivity() instanceof OrderDetailActivity) {
						((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
					}
				}else{
					showToast(result.getResultNote());
				}
				break;
		}
	}

	@Override
	public void setListener() {
		// btn3 gets no listener, so it only shows the countdown text.
		Utils.setOnClickListeners(onClickListener,cp2,cpBt,btn1,btn2,tvPay,cp3,name,cardno,refreshIco,qrcodeIv);
	}

	@Override
	public void initTitle() {
	}

	public View.OnClickListener onClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// A second tap within the debounce window of Utils.isFastClick is ignored.
			if(Utils.isFastClick()){
				return;
			}
			switch (v.getId()) {
				// Only types "1" and "2" have a QR image to enlarge; bank cards do nothing here.
				case R.id.qrcode_iv:
					if(selectedPayMethod!=null){
						switch (selectedPayMethod.getType()){
							case "1":
								WatchImageActivity.start(context,"支付宝",selectedPayMethod.getOtcimage(),false);
								break;
							case "2":
								WatchImageActivity.start(context,"微信",selectedPayMethod.getOtcimage(),false);
								break;
						}
					}
					break;
				case R.id.refresh_ico:
					if (getActivity() != null && getActivity() instanceof OrderDetailActivity) {
						((OrderDetailActivity) getActivity()).refresh(processOtc.getData().getId());
					}
					break;
				case R.id.btn1:
					confirmCancel();
					break;
				case R.id.btn2:
					confirmDialog();
					break;
				case R.id.name:
					Utils.onClickCopy(context,name.getText().toString());
					break;
				case R.id.cardno:
					Utils.onClickCopy(context,cardno.getText().toString());
					break;
				case R.id.cp2:
					if (processOtc != null) {
						// Copies the order amount from the data instead of the text shown in tv3,
						// which has a "¥" prefix.
						Utils.onClickCopy(context, processOtc.getData().getAmount());
					}
					break;
				case R.id.cp_bt:
					Utils.onClickCopy(context, orderNo.getText().toString());
					break;
				case R.id.cp3:
					saveQrCode();
					break;
				case R.id.tv_pay:
					selectPayMethodDialog();
				break;
			}
		}
	};

	/**
	 * Builds one row per otcaccout entry in a bottom sheet; tapping outside closes it.
	 */
	private void selectPayMethodDialog() {
		dialog = new NiceDialog()
				.setLayoutId(R.layout.dialog_select_pay_method)
				.setTheme(R.style.MyDialog)
				.setConvertListener(new ViewConvertListener() {
					@Override
					public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
						LayoutInflater inflater= LayoutInflater.from(context);
						LinearLayout container=holder.getView(R.id.container);
						if(processOtc!=null){
							List<ProcessOtc.PayMethod> otcAccouts=processOtc.getOtcaccout();
							for (ProcessOtc.PayMethod otcAccout : otcAccouts) {
								// Inflated without a parent, so the row gets default layout params
								// when it is added to the container.
								@SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.dialog_pay_method_item, null);
								// The account is kept in the row's tag so the shared click handler
								// can read it back.
								inflate.setTag(otcAccout);
								ImageView imgd= inflate.findViewById(R.id.imgd);
								TextView tv0=inflate.findViewById(R.id.tv0);
								TextView tv1=inflate.findViewById(R.id.tv1);
								// An unknown type leaves the row's icon and label as in the
								// layout, but the account number is still shown.
								switch (otcAccout.getType()){
									case "1":
										imgd.setImageResource(R.drawable.alipay);
										tv0.setText("支付宝");
										break;
									case "2":
										imgd.setImageResource(R.drawable.wechatpay);
										tv0.setText("微信");
										break;
									case "3":
										imgd.setImageResource(R.drawable.card);
										tv0.setText(otcAccout.getOpenbank());
										break;
								}
								tv1.setText(otcAccout.getOtcno());
								inflate.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										selectMethodDone((ProcessOtc.PayMethod) v.getTag());
										dialog.dismiss();
									}
								});
								container.addView(inflate);
							}
						}
						holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
					}
				})
				.setDimAmount(0.6f)
				.setGravity(Gravity.BOTTOM)
				.setAnimStyle(R.style.BottomAnimation)
				.setOutCancel(true)
				.show(getChildFragmentManager());
	}

	/**
	 * Unlike initPayZone, an unknown type changes only the name and number fields; for a bank
	 * card, tvPay shows the opening bank, not a fixed label.
	 */
	private void selectMethodDone(ProcessOtc.PayMethod payMethod){
		selectedPayMethod=payMethod;
		switch (payMethod.getType()){
			case "1":
				qrLl.setVisibility(View.VISIBLE);
				imgt.setImageResource(R.drawable.alipay);
				namet.setText("支付宝");
				bankt.setVisibility(View.GONE);
				tvPay.setText("支付宝");
				Glide.with(context).load(selectedPayMethod.getOtcimage()).into(qrcodeIv);
				break;
			case "2":
				qrLl.setVisibility(View.VISIBLE);
				imgt.setImageResource(R.drawable.wechatpay);
				namet.setText("微信");
				bankt.setVisibility(View.GONE);
				tvPay.setText("微信");
				Glide.with(context).load(selectedPayMethod.getOtcimage()).into(qrcodeIv);
				break;
			case "3":
				qrLl.setVisibility(View.GONE);
				imgt.setImageResource(R.drawable.card);
				namet.setText("银行卡");
				bankt.setVisibility(View.VISIBLE);
				bankt.setText(payMethod.getOpenbank());
				tvPay.setText(payMethod.getOpenbank());
				break;
		}
		name.setText(payMethod.getUsername());
		cardno.setText(payMethod.getOtcno());
	}

	/**
	 * 初始化付款账号
	 * @param payMethod 支付账号
	 */
	private void initPayZone(ProcessOtc.PayMethod payMethod){
		// The field is assigned before the null check, so a null argument clears any earlier
		// selection; every type other than "1" and "2" is shown as a bank card.
		selectedPayMethod=payMethod;
		if(selectedPayMethod==null){
			return;
		}
		name.setText(selectedPayMethod.getUsername());
		String type = selectedPayMethod.getType();
		if ("1".equals(type)) {
				// 支付宝
				tvPay.setText("支付宝");
				namet.setText("支付宝");
				name.setText(selectedPayMethod.getUsername());
				cardno.setText(selectedPayMethod.getOtcno());
				bankt.setVisibility(View.GONE);
				imgt.setImageResource(R.drawable.alipay);
				qrLl.setVisibility(View.VISIBLE);
				Glide.with(context).load(selectedPayMethod.getOtcimage()).into(qrcodeIv);

		} else if ("2".equals(type)) {
				tvPay.setText("微信");
				namet.setText("微信");
				name.setText(selectedPayMethod.getUsername());
				cardno.setText(selectedPayMethod.getOtcno());
				bankt.setVisibility(View.GONE);
				imgt.setImageResource(R.drawable.wechatpay);
				qrLl.setVisibility(View.VISIBLE);
				Glide.with(context).load(selectedPayMethod.getOtcimage()).into(qrcodeIv);

		} else {
				tvPay.setText("银行卡");
				namet.setText("银行卡");
				name.setText(selectedPayMethod.getUsername());
				cardno.setText(selectedPayMethod.getOtcno());
				bankt.setText(selectedPayMethod.getOpenbank());
				bankt.setVisibility(View.VISIBLE);
				imgt.setImageResource(R.drawable.card);
				qrLl.setVisibility(View.GONE);
		}
	}

	/**
	 * 保存到相册
	 */
	private void saveQrCode() {
		// With storage permission the save starts at once; otherwise it starts after the storage
		// group is granted. If there is no image URL, nothing happens.
		if(PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			if(selectedPayMethod!=null&&!TextUtils.isEmpty(selectedPayMethod.getOtcimage())){
				new SaveQrTask().execute(selectedPayMethod.getOtcimage());
			}
		}else{
			PermissionUtils.permission(Manifest.permission_group.STORAGE).callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
				@Override
				public void onGranted() {
					if(selectedPayMethod!=null&&!TextUtils.isEmpty(selectedPayMethod.getOtcimage())){
						new SaveQrTask().execute(selectedPayMethod.getOtcimage());
					}
				}

				@Override
				public void onDenied() {
					showToast("该功能需要存储权限");
				}
			}).request();
		}

	}

	/**
	 * submit().get() blocks until Glide delivers the bitmap, so the load runs on the background
	 * thread; any failure yields null and nothing is saved.
	 */
	private class SaveQrTask extends AsyncTask<String, Void, Bitmap> {
		@Override
		public Bitmap doInBackground(String... url) {
			FutureTarget<Bitmap> submit = Glide.with(getActivity()).asBitmap().load(url[0]).submit();
			Bitmap bitmap=null;
			try {
				bitmap=submit.get();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if(bitmap!=null){
				return bitmap;
			}
			return null;
		}

		@Override
		public void onPostExecute(Bitmap bitmap) {
			super.onPostExecute(bitmap);
			// Saves only while the activity still exists and is not finishing.
			if (getActivity() != null && !getActivity().isFinishing()&&bitmap!=null) {
				Utils.saveImageToGallery(getActivity(),bitmap);
			}
		}
	}

	/**
	 * Needs a non-null selectedPayMethod, since its type is read when the dialog is built; it
	 * cannot be dismissed by tapping outside.
	 */
	private void confirmDialog() {
		new NiceDialog().setLayoutId(R.layout.confirm_put_money_dialog).setTheme(R.style.MyDialog)
				.setConvertListener(new ViewConvertListener() {
					@SuppressLint("SetTextI18n")
					@Override
					public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
						TextView tt1=holder.getView(R.id.tt1);
						TextView tt2=holder.getView(R.id.tt2);
						switch (selectedPayMethod.getType()){
							case "1":
								tt1.setText("支付宝");
								break;
							case "2":
								tt1.setText("微信");
								break;
							case "3":
								tt1.setText(selectedPayMethod.getOpenbank());
								break;
						}
						tt2.setText(processOtc.getData().getAmount());
						holder.getView(R.id.confirm).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								showLoadingDialog();
								// Sends the order id, status "2", the string stored under the
								// "sp_abcd" key and the chosen account's id; the reply arrives in
								// handlerMessage.
								ApiHelper.updateotcorder(processOtc.getData().getId(), "2",SPUtils.getInstance().getString("sp_abcd"),selectedPayMethod.getId(), mHandler);
								baseNiceDialog.dismiss();
							}
						});
						holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								baseNiceDialog.dismiss();
							}
						});
					}
				})
				.setDimAmount(0.6f)
				.setGravity(Gravity.BOTTOM)
				.setAnimStyle(R.style.BottomAnimation)
				.setOutCancel(false)
				.show(getChildFragmentManager());

	}

	/**
	 * The confirm button sends the cancel request and closes the dialog, and the reply arrives in
	 * handlerMessage; both the cancel and close buttons only dismiss it.
	 */
	private void confirmCancel() {
		new NiceDialog().setLayoutId(R.layout.confirm_cancel_layout).setTheme(R.style.MyDialog)
				.setConvertListener(new ViewConvertListener() {
					@SuppressLint("SetTextI18n")
					@Override
					public void convertView(ViewHolder holder, final BaseNiceDialog baseNiceDialog) {
						TextView textView = holder.getView(R.id.tip);
						// Shows the buyer's remaining cancel count in blue; for example, a count
						// of "3" appears as a blue 3 inside the warning text.
						textView.setText(Html.fromHtml("您当前还有 <font color='#2B98D0'>" + processOtc.getData().getBuycancel() + "</font> 次取消机会，同一账户累计取消超过5次，将被禁止OTC交易"));
						holder.getView(R.id.confirm).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								showLoadingDialog();
								ApiHelper.cancelotcorder(processOtc.getData().getId(), mHandler);
								baseNiceDialog.dismiss();
							}
						});
						holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								baseNiceDialog.dismiss();
							}
						});
						holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								baseNiceDialog.dismiss();
							}
						});
					}
				})
				.setDimAmount(0.6f)
				.setGravity(Gravity.BOTTOM)
				.setAnimStyle(R.style.BottomAnimation)
				.setOutCancel(false)
				.show(getChildFragmentManager());

	}

}
