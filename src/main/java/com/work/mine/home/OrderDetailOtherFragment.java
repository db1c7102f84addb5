/*
 * Shows a read-only summary of an OTC order that is passed in as a serialized ProcessOtc.
 * getInstance stores the order in the arguments bundle under "data". initData reads it back and
 * hands it to bindData, which writes the status, amounts, coin icon, order number, seller and
 * creation time into the bound views. The view fields are filled by the paired view binding, so
 * bindData only has an effect between binding and unbinding.
 */
package com.work.mine.home;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import butterknife.BindView;

import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.entity.ProcessOtc;

public class OrderDetailOtherFragment extends BaseFragment {
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.flow_zone)
    public LinearLayout flowZone;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.tv5)
    public TextView tv5;
    @BindView(R.id.tv6)
    public TextView tv6;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.tv_type)
    public TextView tvType;

    /**
     * Puts the order into the arguments under the key "data", and initData reads the same key, so
     * both must change together. Keeping the order in arguments instead of a field lets it survive
     * the fragment being recreated.
     */
    public static OrderDetailOtherFragment getInstance(ProcessOtc processOtc) {
        OrderDetailOtherFragment orderDetailOtherFragment = new OrderDetailOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", processOtc);
        orderDetailOtherFragment.setArguments(bundle);
        return orderDetailOtherFragment;
    }

    public void bindData(ProcessOtc processOtc) {
        // Both guards return before any view is touched when the views are not bound yet or have
        // been cleared, because unbind sets every view field to null.
        if (tv1 == null) {
            return;
        }
        if (img1 == null) {
            return;
        }
        ProcessOtc.Data data = processOtc.getData();
        // Frozen codes map to a status text and icon: 2 is cancelled, 3 is completed and 4 is
        // locked. Any other value leaves tv1 and img1 as the layout defined them.
        switch (data.getFrozen()) {
            case "2":
                tv1.setText("订单已取消");
                img1.setImageResource(R.drawable.order_canceled);
                break;
            case "3":
                tv1.setText("订单已完成");
                img1.setImageResource(R.drawable.order_complete);
                break;
            case "4":
                tv1.setText("订单已锁定");
                img1.setImageResource(R.drawable.order_locked);
                break;
        }
        // The amount gets a yuan-sign prefix, e.g. amount "100.00" is shown as "¥100.00".
        tv2.setText(new StringBuilder("¥").append(data.getAmount()).toString());
        tv3.setText(data.getNumber());
        tv4.setText(data.getPrice());
        // Only the five listed coin types set an icon. An unknown type keeps img2's layout image,
        // while tv5 still shows the raw type string.
        switch (data.getCointype()) {
            case "BTC":
                img2.setImageResource(R.drawable.btc);
                break;
            case "ETH":
                img2.setImageResource(R.drawable.eth);
                break;
            case "LTC":
                img2.setImageResource(R.drawable.ltc);
                break;
            case "BGY":
                img2.setImageResource(R.drawable.bgy);
                break;
            case "USDT":
                img2.setImageResource(R.drawable.usdt);
                break;
        }
        tv5.setText(data.getCointype());
        tv6.setText(data.getNo());
        // Html.fromHtml renders the level as a coloured suffix, e.g. nickname "abc" and level 2
        // appear as abc followed by a blue V2.
        tv7.setText(Html.fromHtml(data.getSellusernickname() + " <font color='#2B98D0'>V" + data.getBuylevel() + "</font>"));
        tv8.setText(data.getSellusername());
        tv9.setText(data.getCreatetime());
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        // A null order skips binding and leaves the layout's defaults on screen.
        ProcessOtc processOtc = (ProcessOtc) getArguments().getSerializable("data");
        if (processOtc != null) {
            bindData(processOtc);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {

    }

    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_order_detail_other;
    }
}
