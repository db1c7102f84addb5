/*
 * Shows the share screen for one mining machine. start packs a MachineItem and a ShareMachine into
 * the launching Intent, and initData reads them back to fill two text views with the commission,
 * the forwarded total, the online price and the share secret key. initTitle and setListener then
 * set the status bar, the title and the click handling for the back and copy buttons, and the copy
 * button passes the secret key to Utils.onClickCopy.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.MachineItem;
import com.work.mine.entity.ShareMachine;
import com.work.mine.utils.Utils;

/**
 * 分享矿机界面
 * */
public class ShareMachineActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.cp_bt)
    public Button cpBt;
    public MachineItem data;
    public ShareMachine shareMachine;

    /**
     * The extra keys "data" and "shareMachine" must match the keys initData reads back with
     * getSerializableExtra.
     */
    public static void start(Context context, MachineItem data, ShareMachine shareMachine) {
        Intent intent = new Intent(context, ShareMachineActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("shareMachine", shareMachine);
        context.startActivity(intent);
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public void initData() {
        // Both extras are dereferenced below without a null check, so start must be given non-null
        // arguments.
        data = (MachineItem) getIntent().getSerializableExtra("data");
        shareMachine = (ShareMachine) getIntent().getSerializableExtra("shareMachine");
        tv1.setText(new StringBuilder("您当前佣金为").append(shareMachine.getCommission())
                .append(" (合计：").append(data.getForward()).append(" BGY)").toString());
        // Each "\n\n" prefix puts a blank line between the title, the price line and the key line.
        StringBuilder sb = new StringBuilder();
        sb.append("\n\n【在线价格】：").append(data.getUnitprice()).append(" BGY");
        sb.append("\n\n【分享秘钥】：").append(shareMachine.getSecretkey());
        tv2.setText(data.getTitle() + sb.toString());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("分享矿机");
    }

    @Override
    public void setListener() {
        Utils.setOnClickListeners(onClickListener, ivBack, cpBt);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_share_machine;
    }

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cp_bt:
                    // The null check lets a tap on copy do nothing when no ShareMachine was
                    // loaded.
                    if (shareMachine != null)
                        Utils.onClickCopy(context, shareMachine.getSecretkey());
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    };

}
