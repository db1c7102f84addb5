/*
 * Lists the notices carried in by a MainShowEbo, without any network request. start passes the
 * object as an extra, and initView reads it back and fills the adapter's list. The handler and
 * initData hooks are empty, so the screen shows only what was passed in.
 */
package com.work.mine.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.MainShowEbo;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    public MyAdapter myAdapter;
    /**
     * Backing list shared with the adapter; it is filled once in initView.
     */
    public List<MainShowEbo.NoticeEbo> itemList = new ArrayList<>();

    public static void start(Context context, MainShowEbo ebo) {
        Intent starter = new Intent(context, NoticeListActivity.class);
        // Stored under the key "data", the same key initView reads back with getSerializableExtra.
        starter.putExtra("data",ebo);
        context.startActivity(starter);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_notice_list;
    }

    @Override
    public void handlerMessage(Message msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        tvTitle.setText("公告");
    }

    @Override
    public void initView() {
        myAdapter = new MyAdapter(R.layout.item_notice,itemList);
        recyclerview.setLayoutManager(new GridLayoutManager(this,1));
        recyclerview.setAdapter(myAdapter);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view,null,false);
        myAdapter.setEmptyView(emptyView);
        // The adapter and empty view are set up first, so adding the notices and calling
        // notifyDataSetChanged shows them; an empty notice list leaves the empty view visible.
        MainShowEbo ebo = (MainShowEbo) getIntent().getSerializableExtra("data");
        itemList.addAll(ebo.getNewnotice());
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Static adapter that fills each row with a notice's title, content and creation time.
     */
    private static class MyAdapter extends BaseQuickAdapter<MainShowEbo.NoticeEbo, BaseViewHolder> {
        public MyAdapter(int resId, List<MainShowEbo.NoticeEbo> datas) {
            super(resId,datas);
        }
        @Override
        public void convert(BaseViewHolder helper, MainShowEbo.NoticeEbo item) {
            helper.setText(R.id.title,item.getTitle());
            helper.setText(R.id.content,item.getContent());
            helper.setText(R.id.time,item.getCreatetime());
        }
    }
}
