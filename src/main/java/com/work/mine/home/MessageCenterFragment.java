package com.work.mine.home;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.MainMessage;
import com.work.mine.entity.ResultVo;
import com.work.mine.message.CourseExplainActivity;
import com.work.mine.message.LongImageActivity;
import com.work.mine.message.MessageNoticeActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-消息页
 */
public class MessageCenterFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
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
    @BindView(R.id.ll_system)
    public LinearLayout llSystem;
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.ll_message)
    public LinearLayout llMessage;
    @BindView(R.id.recyclerview1)
    public RecyclerView recyclerview1;
    @BindView(R.id.recyclerview2)
    public RecyclerView recyclerview2;
    @BindView(R.id.recyclerview3)
    public RecyclerView recyclerview3;

    /**
     * These lists are the adapters' backing data. They are cleared and refilled in place and never
     * replaced, so the adapters keep seeing the current contents.
     */
    public List<MainMessage.SmNotice> itemList1 = new ArrayList<>();
    public List<MainMessage.SmNotice> itemList2 = new ArrayList<>();
    public List<MainMessage.SmNotice> itemList3 = new ArrayList<>();

    /**
     * Created in initView. handlerMessage calls notifyDataSetChanged on all three without a null
     * check.
     */
    public MyAdapter myAdapter1, myAdapter2, myAdapter3;

    @OnClick({R.id.ll_system, R.id.ll_message})
    public void clickEvt(View view) {
        switch (view.getId()) {
            case R.id.ll_system:
                MessageNoticeActivity.start(context, "notice");
                break;
            case R.id.ll_message:
                MessageNoticeActivity.start(context, "message");
                break;
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading dialog is dismissed for every message, whatever its what code.
        dismissLoadingDialog();
        if (msg.what == ApiHelper.MAIN_MESSAGE) {//首页消息
            ResultVo<MainMessage> result = (ResultVo<MainMessage>) msg.obj;
            if (result.getResult() == 0) {
                // tv1 is null once the views are unbound. A reply that arrives after the view is
                // gone is dropped before any view is touched.
                if (tv1 == null) {
                    return;
                }

                MainMessage mainMessage = result.getDetail();
                MainMessage.NoticeObj noticeObj = mainMessage.getSmNoticeobj();
                // With no notice object, the previous title, summary and time stay on screen.
                if (noticeObj != null) {
                    tv1.setText(noticeObj.getTitle());//平台最新消息
                    tv2.setText(noticeObj.getMessage());//简要信息
                    tv3.setText(noticeObj.getCreatetime());//时间
                }
                tv4.setText(mainMessage.getMynoticeinfo());//系统消息简要信息
                String mynoticetimes = mainMessage.getMynoticetimes();
                // An empty time uses INVISIBLE so the row keeps its space. The unread counts below
                // use GONE so their badge collapses.
                if (!TextUtils.isEmpty(mynoticetimes)) {
                    tv5.setText(mynoticetimes);//系统消息时间
                    tv5.setVisibility(View.VISIBLE);
                } else {
                    tv5.setVisibility(View.INVISIBLE);
                }


                int mynoticecount = mainMessage.getMynoticecount();//系统消息未阅读数量
                // A count of zero or less hides the badge instead of showing "0".
                if (mynoticecount > 0) {
                    tv6.setText(mynoticecount + "");
                    tv6.setVisibility(View.VISIBLE);
                } else {
                    tv6.setVisibility(View.GONE);
                }

                tv7.setText(mainMessage.getMymescontent());//一对一消息简要信息
                String mymestimes = mainMessage.getMymestimes();

                if (!TextUtils.isEmpty(mymestimes)) {
                    tv8.setText(mymestimes);//时间
                    tv8.setVisibility(View.VISIBLE);
                } else {
                    tv8.setVisibility(View.INVISIBLE);
                }


                int mymescount = mainMessage.getMymescount();//一对一消息未阅读数量
                LogUtils.e("MEssage coutn=>" + mymescount);
                if (mymescount > 0) {
                    tv9.setText(mymescount + "");
                    tv9.setVisibility(View.VISIBLE);
                } else {
                    tv9.setVisibility(View.GONE);
                }

                List<MainMessage.SmNotice> list = mainMessage.getSmnotice();
                itemList1.clear();
                itemList2.clear();
                itemList3.clear();
                // Type "1" goes to the first row and "2" to the second. Any other value, including
                // null, goes to the third.
                for (MainMessage.SmNotice t : list) {
                    if ("1".equals(t.getType())) {
                        itemList1.add(t);
                    } else if ("2".equals(t.getType())) {
                        itemList2.add(t);
                    } else {
                        itemList3.add(t);
                    }
                }
                // All three rows are redrawn, even if only one of them changed.
                myAdapter1.notifyDataSetChanged();
                myAdapter2.notifyDataSetChanged();
                myAdapter3.notifyDataSetChanged();

            } else {
                showToast(result.getResultNote());
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView(View view) {
        // 水平布局
        myAdapter1 = new MyAdapter(R.layout.item_course, itemList1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview1.setLayoutManager(linearLayoutManager);
        recyclerview1.setAdapter(myAdapter1);
        // Each adapter inflates its own empty view, because one view can have only one parent.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter1.setEmptyView(emptyView);
        myAdapter1.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes itemList1 directly because that list is this adapter's data.
            LongImageActivity.start(context, itemList1.get(position).getId());
        });

        // 水平布局
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myAdapter2 = new MyAdapter(R.layout.item_course, itemList2);
        recyclerview2.setLayoutManager(linearLayoutManager);
        recyclerview2.setAdapter(myAdapter2);
        View emptyView2 = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter2.setEmptyView(emptyView2);
        myAdapter2.setOnItemClickListener((adapter, view12, position) -> {
            LongImageActivity.start(context, itemList2.get(position).getId());
        });

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myAdapter3 = new MyAdapter(R.layout.item_course, itemList3);
        recyclerview3.setLayoutManager(linearLayoutManager);
        recyclerview3.setAdapter(myAdapter3);
        View emptyView3 = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter3.setEmptyView(emptyView3);
        myAdapter3.setOnItemClickListener((adapter, view13, position) -> {
            // The third row passes the whole notice, while the first two pass only its id.
            CourseExplainActivity.start(context, itemList3.get(position));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh runs from initData, onResume and when the page becomes visible, so one
        // appearance can send more than one request.
        refresh();
    }

    public void refresh() {
        // No request is sent for a logged-out user, so the page keeps whatever it last showed.
        if (MyApp.app.hasLogin()) {
            LogUtils.e("MessageCenterFragement-messagecenterrefresh");
            ApiHelper.getmainmesage(MyApp.app.getUserId(), mHandler);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refresh();
        }
    }

    /**
     * Static, so the adapter holds no reference to the fragment.
     */
    private static class MyAdapter extends BaseQuickAdapter<MainMessage.SmNotice, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<MainMessage.SmNotice> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MainMessage.SmNotice item) {
            ImageView iv = helper.getView(R.id.img);
            // mContext comes from the base adapter, not from the fragment.
            Utils.loadImage(mContext, item.getImagetitle(), iv);
            helper.setText(R.id.title, item.getTitle());
        }
    }
}
