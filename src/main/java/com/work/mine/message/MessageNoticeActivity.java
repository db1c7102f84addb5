/*
 * Lists either system notices or the user's own messages. isNotice, derived from the "kind" extra,
 * picks one list request and one detail request. List responses replace itemList, which the
 * adapter shows directly. Detail responses open an AlertDialog with the item's title, text and
 * time. Pull to refresh repeats initData, and both kinds of response are told apart in
 * handlerMessage by msg.what.
 */
package com.work.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MessageById;
import com.work.mine.entity.MessageItem;
import com.work.mine.entity.NoticeList;
import com.work.mine.entity.ResultVo;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The system notices ("notice") or the user's one-to-one messages ("message"). A row opens the
 * full item, fetched by its id, in a dialog.
 */
public class MessageNoticeActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvTitle;
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;
    public MyAdapter myAdapter;

    /**
     * True only for the kind "notice"; any other or a missing kind gives the message mode.
     */
    public boolean isNotice;
    public List<MessageItem> itemList = new ArrayList<>();

    public static void start(Context context, String kind) {
        Intent starter = new Intent(context, MessageNoticeActivity.class);
        starter.putExtra("kind", kind);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_message_notice;
    }

    @Override
    public void initTitle() {
        // "notice".equals keeps a missing extra from throwing, since equals on the literal accepts
        // null.
        isNotice = "notice".equals(getIntent().getStringExtra("kind"));
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        refreshlayout = findViewById(R.id.refreshlayout);
        recyclerview = findViewById(R.id.recyclerview);
        tvTitle.setText(isNotice ? "系统消息" : "我的消息");
        // Each list request returns the whole list, so only pull to refresh is offered.
        refreshlayout.setEnableLoadMore(false);
        // The adapter shares itemList, so replacing its contents and notifying is enough to
        // redraw.
        myAdapter = new MyAdapter(R.layout.item_message_notice, itemList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(myAdapter);
        // The adapter shows this view while itemList is empty.
        myAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.empty_view, null, false));
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(v -> finish());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                initData();
            }
        });
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When Utils.isFastClick reports true the tap is ignored, so it starts no detail
            // request.
            if (Utils.isFastClick()) return;
            // position indexes itemList, the list the adapter was built on.
            String id = itemList.get(position).id;
            showLoadingDialog();
            // The notice detail also sends the user id; the message detail sends only the item id.
            if (isNotice) ApiHelper.getnoticebyid(id, MyApp.app.getUserId(), mHandler);
            else ApiHelper.getmymessagebyid(id, mHandler);
        });
    }

    @Override
    public void initData() {
        // Serves both the first load and every pull to refresh.
        if (isNotice) ApiHelper.getnoticelist(MyApp.app.getUserId(), mHandler);
        else ApiHelper.getmymessagelist(MyApp.app.getUserId(), mHandler);
    }

    @Override
    public void handlerMessage(Message msg) {
        // Dismissed for every message, also for list responses that opened no loading dialog.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.MY_MESSAGE_LIST: // getmymessagelist
            case ApiHelper.NOTICE_LIST: { // getnoticelist
                // Called before the result check, so the refresh indicator stops on failure too.
                refreshlayout.finishRefresh();
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() != 0) {
                    showMsg(resultVo.getResultNote());
                    break;
                }
                List<MessageItem> list = ((NoticeList) resultVo.getDetail()).getData();
                // Cleared before adding, so a null list leaves the screen empty instead of showing
                // stale rows.
                itemList.clear();
                if (list != null) itemList.addAll(list);
                myAdapter.notifyDataSetChanged();
                break;
            }
            case ApiHelper.MY_MESSAGE_BY_ID: // getmymessagebyid
            case ApiHelper.NOTICE_BY_ID: { // getnoticebyid
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() != 0) {
                    showMsg(resultVo.getResultNote());
                    break;
                }
                MessageItem item = ((MessageById) resultVo.getDetail()).getData();
                // A dialog needs a live window, so none is opened once the screen is finishing.
                if (item == null || isFinishing()) break;
                new AlertDialog.Builder(this)
                        .setTitle(item.title)
                        .setMessage(item.message + "\n\n" + item.createtime)
                        .setPositiveButton("确定", null)
                        .show();
                break;
            }
        }
    }

    /**
     * Static, so the adapter holds no reference to the activity.
     */
    private static class MyAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<MessageItem> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MessageItem item) {
            // Each row shows the item's title, text and creation time as given.
            helper.setText(R.id.title, item.title);
            helper.setText(R.id.content, item.message);
            helper.setText(R.id.time, item.createtime);
        }
    }
}
