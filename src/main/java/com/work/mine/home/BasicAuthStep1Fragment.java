/*
 * Collects the first step of identity details for a flow hosted by BasicAuthActivity, switching
 * between a national ID form and a second document form according to the country returned by
 * PickActivity. On submit the inputs are checked, copied into the activity's shared authInfo and
 * sent with ApiHelper.proofidentity. A success reply in handlerMessage's PROOF_IDENTIFY case sends
 * the same authInfo with ApiHelper.authenticationlv1. Success there opens a confirmation dialog
 * whose OK button moves the activity to page 2. The document-type bottom sheet feeds its clicks
 * into the same listener as the main views, so paperstype is set there and read at submit time.
 */
package com.work.mine.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.sahooz.library.Country;
import com.sahooz.library.PickActivity;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.webank.facelight.tools.IdentifyCardValidate;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

public class BasicAuthStep1Fragment extends BaseFragment {
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.ll1)
    public LinearLayout ll1;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_id)
    public EditText etId;
    @BindView(R.id.bt_commit)
    public Button btCommit;
    @BindView(R.id.china)
    public LinearLayout china;
    @BindView(R.id.type)
    public LinearLayout type;
    @BindView(R.id.et_no)
    public EditText etNo;
    @BindView(R.id.et_ming)
    public EditText etMing;
    @BindView(R.id.et_xing)
    public EditText etXing;
    @BindView(R.id.other)
    public LinearLayout other;
    @BindView(R.id.tv_type)
    public TextView tvType;
    /**
     * Last country returned by the picker; it stays null until one is picked, which is why the
     * second form's submit falls back to the fixed Chinese country name.
     */
    public Country country;
    /**
     * Holds the document-type sheet so the iv_close, idcard and passport clicks can dismiss it;
     * the reference is kept after dismissal and replaced each time the sheet opens.
     */
    public BaseNiceDialog baseNiceDialog;
    /**
     * Document type copied into authInfo at submit: "1" after the idcard choice and "2" after
     * passport. It starts at "1", so a submit without opening the sheet sends "1".
     */
    public String paperstype = "1";

    @Override
    public int layoutId() {
        return R.layout.fragment_basic_auth_step1;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView(View parentView) {
        // Restricts input to the name field through the shared helper, with 20 passed as its
        // limit.
        Utils.setEditTextInhibitInputSpeChat(etName, 20);
        // Prefills name and ID number from the cached user; a null user, or a null or empty value,
        // leaves that field as it is.
        UserEbo userEbo = MyApp.app.getUser();
        if (userEbo != null) {
            if (!TextUtils.isEmpty(userEbo.getName())) {
                etName.setText(userEbo.getName());
            }
            if (!TextUtils.isEmpty(userEbo.getPapersnumber())) {
                etId.setText(userEbo.getPapersnumber());
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 111 is the request code used when ll1 opens PickActivity; other codes and non-OK results
        // are ignored, keeping the previous country and form.
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                country = Country.fromJson(data.getStringExtra("country"));
                // Shows the name with every '#' removed, e.g. "#Abc" is shown as "Abc"; authInfo
                // later gets the unedited name.
                tv1.setText(country.name.replace("#", ""));
                // Calling code 86 shows the china form and hides other; any other code does the
                // reverse. Submit picks its branch from china's visibility, so this decides which
                // fields are checked and sent.
                if (country.code == 86) {
                    china.setVisibility(View.VISIBLE);
                    other.setVisibility(View.GONE);
                } else {
                    china.setVisibility(View.GONE);
                    other.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // Hides the spinner shown before each request; it runs before the early return so the
        // spinner is hidden even when the reply is dropped.
        dismissLoadingDialog();
        // Drops replies that arrive once the host activity is finishing or destroyed, so no
        // dialog, toast or follow-up request starts on a closing screen.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        switch (msg.what) {
            case ApiHelper.AUTH_V1: {
                ResultVo resultVo = (ResultVo) msg.obj;
                // Result 0 is success and only opens the confirmation dialog; any other result
                // shows the server's note as a toast and leaves the user on this step.
                if (resultVo.getResult() == 0) {
                    if (getActivity() != null && getActivity() instanceof BasicAuthActivity) {
                        confirmDialog();
                    }
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
            }
            case ApiHelper.PROOF_IDENTIFY: {
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    showLoadingDialog();
                    // authInfo was filled in onClick before proofidentity was sent, so this second
                    // request uses the values from submit time, not the current field contents.
                    BasicAuthActivity.AuthInfo authInfo = ((BasicAuthActivity) getActivity()).authInfo;
                    ApiHelper.authenticationlv1(MyApp.app.getUserId(), authInfo.country, authInfo.ming, authInfo.paperstype, authInfo.xing, authInfo.no, mHandler);
                } else {
                    showToast(resultVo.getResultNote());
                }
                break;
            }
        }
    }

    @Override
    public void setListener() {
        // Only ll1, btCommit and type are registered here; iv_close, idcard and passport get this
        // same listener from selectTypeDialog.
        Utils.setOnClickListeners(onClickListener, ll1, btCommit, type);
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Drops the click entirely whenever Utils.isFastClick returns true.
            if (Utils.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll1:
                    startActivityForResult(new Intent(getActivity(), PickActivity.class), 111);
                    break;
                case R.id.bt_commit:
                    // The view binding's unbind sets china to null, so a submit click after
                    // teardown returns here.
                    if (china == null)
                        return;
                    // China branch: name and ID must be non-empty and pass checkId before authInfo
                    // is touched or any request is sent.
                    if (china.getVisibility() == View.VISIBLE) {
                        String name = etName.getText().toString();
                        if (TextUtils.isEmpty(name)) {
                            showToast("请输入姓名");
                            return;
                        }
                        String id = etId.getText().toString();
                        if (TextUtils.isEmpty(id)) {
                            showToast("请输入身份证号");
                            return;
                        }
                        if (checkId(name, id)) {
                            if (getActivity() != null && getActivity() instanceof BasicAuthActivity) {
                                // Here the country is the fixed Chinese name, the whole name goes
                                // into ming, xing is left empty, and no holds the ID as typed, not
                                // the trimmed form checkId validated.
                                BasicAuthActivity.AuthInfo authInfo = ((BasicAuthActivity) getActivity()).authInfo;
                                authInfo.country = "中国";
                                authInfo.ming = name;
                                authInfo.paperstype = paperstype;
                                authInfo.xing = "";
                                authInfo.no = id;
                                showLoadingDialog();
                                ApiHelper.proofidentity(id, name, MyApp.app.getUserId(), mHandler);
                            }
                        }
                    } else {
                        // Second-form branch checks etNo, then etMing, then etXing, stopping with
                        // a toast at the first empty one; no checksum check is applied to this
                        // number.
                        String no = etNo.getText().toString();
                        if (TextUtils.isEmpty(no)) {
                            showToast("请输入证件号");
                            return;
                        }
                        String ming = etMing.getText().toString();
                        if (TextUtils.isEmpty(ming)) {
                            showToast("请输入名");
                            return;
                        }
                        String xing = etXing.getText().toString();
                        if (TextUtils.isEmpty(xing)) {
                            showToast("请输入姓");
                            return;
                        }
                        if (getActivity() != null && getActivity() instanceof BasicAuthActivity) {
                            BasicAuthActivity.AuthInfo authInfo = ((BasicAuthActivity) getActivity()).authInfo;
                            // Uses the picked country's name unchanged, '#' included, or the fixed
                            // Chinese name when nothing was picked. Only ming, not xing, goes to
                            // proofidentity.
                            authInfo.country = country != null ? country.name : "中国";
                            authInfo.ming = ming;
                            authInfo.paperstype = paperstype;
                            authInfo.xing = xing;
                            authInfo.no = no;
                            showLoadingDialog();
                            ApiHelper.proofidentity(no, ming, MyApp.app.getUserId(), mHandler);
                        }

                    }


                    break;
                case R.id.type:
                    selectTypeDialog();
                    break;
                // These three ids come from the type sheet's layout, not the fragment's; they
                // reach this switch through the listener set in selectTypeDialog.
                case R.id.iv_close:
                    if (baseNiceDialog != null) {
                        baseNiceDialog.dismiss();
                    }
                    break;
                case R.id.idcard:
                    paperstype = "1";
                    tvType.setText("身份证");
                    if (baseNiceDialog != null) {
                        baseNiceDialog.dismiss();
                    }
                    break;
                case R.id.passport:
                    paperstype = "2";
                    tvType.setText("护照");
                    if (baseNiceDialog != null) {
                        baseNiceDialog.dismiss();
                    }
                    break;
            }
        }

    };

    //提示确认dialog
    private void confirmDialog() {
        // OK moves BasicAuthActivity to page 2 and then dismisses; cancel only dismisses, leaving
        // the user on this step with authInfo already filled from the last submit.
        new NiceDialog().setLayoutId(R.layout.confirm_layout)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.title);
                        TextView message = holder.getView(R.id.message);
                        title.setText("提示");
                        message.setText("请确认身份信息是否正确，提交后无法更改");
                        holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (getActivity() != null && getActivity() instanceof BasicAuthActivity) {
                                    ((BasicAuthActivity) getActivity()).showPage(2);
                                }
                                dialog.dismiss();
                            }
                        });
                        holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.CENTER)
                .setMargin(36)
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    private void selectTypeDialog() {
        // convertView wires the sheet's close, idcard and passport views to onClickListener, so
        // their handling lives in onClick, which dismisses the sheet through this field.
        baseNiceDialog = new NiceDialog().setLayoutId(R.layout.dialog_id_type)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        Utils.setOnClickListeners(onClickListener, holder.getView(R.id.iv_close), holder.getView(R.id.idcard), holder.getView(R.id.passport));
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getChildFragmentManager());
    }


    /**
     * Returns true only when validate_effective hands back the normalized ID unchanged; any other
     * returned string counts as invalid and shows a toast. Trimming first means a name or ID made
     * only of spaces passes onClick's isEmpty check but fails here.
     */
    private boolean checkId(String name, String cardId) {
        name = name.trim();
        cardId = cardId.trim();

        // 检测用户姓名参数的合法性
        if (name == null || name.length() == 0) {
            showToast("用户姓名不能为空");
            return false;
        }

        // 检测用户证件号参数的合法性
        if (cardId == null || cardId.length() == 0) {
            showToast("用户证件号不能为空");
            return false;
        }

        // 证件号校验
        if (cardId.contains("x")) {
            cardId = cardId.replace('x', 'X');
        }

        IdentifyCardValidate validater = new IdentifyCardValidate();
        String checkValidate = validater.validate_effective(cardId);
        if (checkValidate.equals(cardId)) {
            return true;
        } else {
            showToast("用户证件号错误");
            return false;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            UserEbo userEbo = MyApp.app.getUser();
            if (userEbo == null) {
                return;
            }
            String name = userEbo.getName();
            String papersnumber = userEbo.getPapersnumber();
            if (!TextUtils.isEmpty(name)) {
                etName.setText(name);
            }
            if (!TextUtils.isEmpty(papersnumber)) {
                etId.setText(papersnumber);
            }
        }
    }
}
