/*
 * Lists team members for MyApp's user id in a two-column grid, with totals above it, as either the
 * direct-push count or the team count depending on the type argument. Requests go out through
 * ApiHelper with the nick and phone filters and pagenum. Replies come back through mHandler to
 * handlerMessage, which updates the totals and either replaces or extends itemList. pagenum, nick
 * and phone are shared by refresh, load-more and the search dialog, so a search filter stays in
 * force for later pages and refreshes until another search changes it.
 */
package com.work.mine.team;

import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.DirectPushTeam;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.TeamItem;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyTeamInfoFragment extends BaseFragment {

    @BindView(R.id.tv0)
    public TextView tv0;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.profit_tv)
    public TextView profitTv;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    public SmartRefreshLayout refreshlayout;
    /**
     * The 1-based page to request. Refresh and search reset it to 1, load-more raises it, and
     * handlerMessage compares it with the reply's total page count to stop paging.
     */
    public int pagenum = 1;
    public MyAdapter myAdapter;
    public List<TeamItem> itemList = new ArrayList<>();
    /**
     * Search filters sent with every request. Both start empty, and only the search dialog changes
     * them.
     */
    public String nick = "", phone = "";
    /**
     * "1" selects the direct-push request, labels and totals; any other value selects the team
     * request. initView replaces the default with the type argument.
     */
    public String type = "1";// 直推人数

    @Override
    public int layoutId() {
        return R.layout.fragment_my_team_info;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initTitle() {
        if ("1".equals(type)) {
            tv0.setText("直推人数");
        } else {
            tv0.setText("团队人数");
        }
    }

    @Override
    public void initView(View v) {

        // A missing "type" key leaves type null, and "1".equals(null) is false, so the team branch
        // is then taken everywhere.
        type = getArguments().getString("type");
        // The adapter is handed itemList itself. handlerMessage changes that list in place and
        // then calls notifyDataSetChanged.
        myAdapter = new MyAdapter(R.layout.item_team_item, itemList, type);
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setAdapter(myAdapter);
        View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
        myAdapter.setEmptyView(view);

        // With hideProfit set, the profit link shows only for a user whose view authority is "1",
        // and it opens PerformanceDataActivity. Without hideProfit, its visibility is left as laid
        // out and it leads to DirectRewardActivity.
        if (getArguments().getBoolean("hideProfit", false)) {
            if (MyApp.app.getUser() == null || !"1".equals(MyApp.app.getUser().getViewauthority())) {
                profitTv.setVisibility(View.GONE);
            } else {
                profitTv.setText("业绩 >");
                profitTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PerformanceDataActivity.start(context);
                    }
                });
            }
        } else {
            profitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks while logged out do nothing. When logged in, only certification marks
                    // "2" and "4" pass; any other mark gets a toast asking for real-name
                    // verification.
                    if (MyApp.app.hasLogin()) {
                        String authenticationtype = MyApp.app.getUser().getCertificationmark();
                        if ("2".equals(authenticationtype) || "4".equals(authenticationtype)) {
                            DirectRewardActivity.start(context);
                        } else {
                            ToastUtils.showShort("请先进行实名认证！");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setListener() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and re-enables load-more, which handlerMessage
                // may have turned off after the last page.
                pagenum = 1;
                refreshlayout.setEnableLoadMore(true);
                loadData();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so handlerMessage's pagenum checks see
                // the page that was asked for.
                pagenum++;
                loadData();
            }
        });
    }

    @OnClick(R.id.iv_search)
    public void clickEvt(View v) {

        if (Utils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_search:

                searchDialog();
                break;
        }
    }

    private void loadData() {
        if ("1".equals(type)) {
            // Only the direct-push request shows the loading dialog here. handlerMessage dismisses
            // it first thing for any message, even one it then ignores.
            showLoadingDialog();
            ApiHelper.directpushteam(MyApp.app.getUserId(), nick, phone, pagenum + "", mHandler);
        } else {
            ApiHelper.teaminfo(MyApp.app.getUserId(), nick, phone, pagenum + "", mHandler);
        }
    }

    private void searchDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_search)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText nickEt = holder.getView(R.id.et_nick);
                        Utils.setEditTextInhibitInputSpeChat(nickEt, 20);
                        final EditText phoneEt = holder.getView(R.id.et_phone);
                        Button button = holder.getView(R.id.bt_commit);
                        ImageView close = holder.getView(R.id.iv_close);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The typed values become the stored filters, so later refreshes
                                // and load-mores reuse them. Empty fields send empty strings.
                                nick = nickEt.getText().toString();
                                phone = phoneEt.getText().toString();
                                showLoadingDialog();
                                // A search starts over at page 1 with load-more re-enabled, as a
                                // refresh does. It calls ApiHelper directly after showing the
                                // loading dialog, so both types show it.
                                pagenum = 1;
                                refreshlayout.setEnableLoadMore(true);
                                if ("1".equals(type)) {
                                    ApiHelper.directpushteam(MyApp.app.getUserId(), nick, phone, pagenum + "", mHandler);
                                } else {
                                    ApiHelper.teaminfo(MyApp.app.getUserId(), nick, phone, pagenum + "", mHandler);
                                }
                                dialog.dismiss();
                            }
                        });
                        close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        if (msg.what != ApiHelper.DIRECT_PUSH_TEAM && msg.what != ApiHelper.TEAM_INFO) {
            return;
        }
        // Returns before touching any view once the activity is finishing or the views have been
        // unbound.
        if (getActivity() == null || getActivity().isFinishing() || refreshlayout == null) {
            return;
        }
        if (pagenum <= 1) {
            refreshlayout.finishRefresh();
        } else {
            refreshlayout.finishLoadMore();
        }
        ResultVo resultVo = (ResultVo) msg.obj;
        if (resultVo.getResult() == 0) {
            // Both request kinds reply with a DirectPushTeam. Only the source of the tv2 and tv3
            // totals differs, chosen by msg.what.
            DirectPushTeam info = (DirectPushTeam) resultVo.getDetail();
            tv1.setText(info.getTotalnumber());

            if (msg.what == ApiHelper.DIRECT_PUSH_TEAM) {
                tv2.setText(info.getDirecttotalpower());
                tv3.setText(info.getTodaydirectpower());
            } else {
                tv2.setText(info.getAlldirecttotalpower());
                tv3.setText(info.getAlltodaydirectpower());
            }

            DirectPushTeam.UserList userlist = info.getUserlist();
            // Paging stops once the page just loaded reaches the total. With getTotalPage() at 3,
            // loading page 3 gives 3 <= 3 and disables load-more.
            if (userlist.getTotalPage() <= pagenum) {
                refreshlayout.setEnableLoadMore(false);
            }

            List<TeamItem> results = userlist.getResults();
            // An empty page 1 clears the list so the empty view shows. An empty later page keeps
            // the rows already loaded. In both cases no further pages are offered.
            if (results == null || results.isEmpty()) {
                if (pagenum <= 1) {
                    itemList.clear();
                    myAdapter.notifyDataSetChanged();
                }
                refreshlayout.setEnableLoadMore(false);
                return;
            }
            // Page 1 replaces the rows and later pages append, so a refresh or search never mixes
            // with older results.
            if (pagenum <= 1) {
                itemList.clear();
            }
            itemList.addAll(results);
            myAdapter.notifyDataSetChanged();

        } else {
            // A failed reply keeps the current rows and only stops further loading. A refresh or
            // search turns loading back on.
            refreshlayout.setEnableLoadMore(false);
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<TeamItem, BaseViewHolder> {
        public String type = "1";

        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<TeamItem> data, String type) {
            super(layoutResId, data);
            this.type = type;
        }

        @Override
        public void convert(BaseViewHolder helper, TeamItem item) {

            Utils.loadImage(mContext, item.getHeadportraitpath(), (ImageView) helper.getView(R.id.img));

            String viplevel = item.getViplevel();
            // Levels "1" to "4" get their own icons; any other string falls to the default vip
            // icon.
            switch (viplevel) {
                case "1":
                    helper.setImageResource(R.id.img1, R.mipmap.vip1);
                    break;
                case "2":
                    helper.setImageResource(R.id.img1, R.mipmap.vip2);
                    break;
                case "3":
                    helper.setImageResource(R.id.img1, R.mipmap.vip3);
                    break;
                case "4":
                    helper.setImageResource(R.id.img1, R.mipmap.vip4);
                    break;
                default:
                    helper.setImageResource(R.id.img1, R.mipmap.vip);
                    break;
            }

            // level_ll is hidden for type "1", whose members are all of the first generation.
            if ("1".equals(type)) {
                helper.setGone(R.id.level_ll, false);
            } else {
                helper.setGone(R.id.level_ll, true);
            }

            helper.setText(R.id.tv1, item.getNickname());
            helper.setText(R.id.tv2, Utils.hidePhoneNo(item.getPhone()));

            helper.setText(R.id.tv3, item.getStarpower());
            // Only authentication type "1" reads as verified; every other value shows unverified.
            helper.setText(R.id.tv4, "1".equals(item.getAuthenticationtype()) ? "已认证" : "未认证");
            helper.setText(R.id.tv5, item.getCreatetime());
            helper.setText(R.id.tv6, item.getGeneration() + "代会员");
            // setGone's second argument means visible, so the mask shows unless effective is "0".
            helper.setGone(R.id.mask, !"0".equals(item.getEffective()));
        }
    }
}
