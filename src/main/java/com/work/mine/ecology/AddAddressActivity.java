/*
 * Form for the user's shipping address. initData fills the four fields from the B2CAddr.Data
 * passed by start(), if there is one. save() checks the fields in order and sends addb2caddress.
 * handlerMessage turns result 0 into RESULT_OK and finishes. The caller sees RESULT_OK for request
 * 111 only after a successful save; leaving with back gives the default cancelled result, and a
 * failed save keeps the form open.
 */
package com.work.mine.ecology;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.B2CAddr;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

/**
 * Edits the shipping address (addb2caddress). Started for result 111; RESULT_OK once saved, so
 * TaobaoConfirmActivity reloads it.
 */
public class AddAddressActivity extends BaseActivity {
    public EditText etName;
    public EditText etPhone;
    public EditText etAddress;
    public EditText etDetail;

    /**
     * data is the current address to edit, or null for an empty form.
     */
    public static void start(Activity activity, B2CAddr.Data data) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 111);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_add_address;
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
    }

    @Override
    public void initView() {
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        etDetail = findViewById(R.id.et_detail);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.bt_commit).setOnClickListener(v -> save());
    }

    @Override
    public void initData() {
        // For a new address the extra was put as null, so this reads null and the form stays
        // empty.
        B2CAddr.Data data = (B2CAddr.Data) getIntent().getSerializableExtra("data");
        if (data != null) {
            etName.setText(data.getConsignee());
            etPhone.setText(data.getConsigneephone());
            etAddress.setText(data.getAddress());
            etDetail.setText(data.getDetailaddress());
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        // Fields are checked top to bottom and only the first empty one is reported. For example,
        // an empty phone and an empty detail show only the phone message. Values are trimmed, so
        // spaces alone count as empty.
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入收货人");
        } else if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号码");
        } else if (TextUtils.isEmpty(address)) {
            showMsg("请输入所在地区");
        } else if (TextUtils.isEmpty(detail)) {
            showMsg("请输入详细地址");
        } else {
            // Closed again at the top of handlerMessage, whatever reply arrives.
            showLoadingDialog();
            ApiHelper.addb2caddress(MyApp.app.getUserId(), name, phone, address, detail, mHandler);
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        // Any other message only closes the loading dialog and leaves the form open for another
        // try.
        if (msg.what != ApiHelper.ADD_B2C_ADDR) return;
        ResultVo resultVo = (ResultVo) msg.obj;
        if (resultVo.getResult() == 0) {
            showMsg("保存成功");
            // Set before finish() so that the opener receives it.
            setResult(RESULT_OK);
            finish();
        } else {
            showMsg(resultVo.getResultNote());
        }
    }
}
