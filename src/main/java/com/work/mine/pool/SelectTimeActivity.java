/*
 * Lets the user pick a week of a year from a tag grid and reports the pick back through the
 * BusUtils bus. The launching screen passes a ViewPeriod and an optional preselected week via
 * start, and initView reads them so bindData can fill the week tags, the year label and the year
 * list. Choosing a year in the bottom dialog, or tapping locate, calls ApiHelper.viewperiod with
 * mHandler, and handlerMessage passes a successful VIEW_PERIOD reply back into bindData. Tapping a
 * week tag posts a PeriodArgEvt under "event_period_selected_done" and closes the screen.
 */
package com.work.mine.pool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseActivity;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.ViewPeriod;
import com.work.mine.event.PeriodArgEvt;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class SelectTimeActivity extends BaseActivity {
    /**
     * Year of the data last shown by bindData, held without the 年 suffix; a tag click reports it,
     * and the year label falls back to it when a reload fails.
     */
    public String seletYear;
    public LayoutInflater inflater;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.year)
    public TextView year;
    @BindView(R.id.week)
    public TextView week;
    @BindView(R.id.tag_flow)
    public TagFlowLayout tagFlow;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    /**
     * Labels backing tagAdapter; bindData refills this list in place, so the adapter keeps its
     * reference and only needs notifyDataChanged.
     */
    public List<String> weeks = new ArrayList();
    public TagAdapter<String> tagAdapter;
    public ViewPeriod viewPeriod;
    /**
     * Week requested by the caller; bindData uses it once in preference to the reply's selected
     * week and then empties it, so later reloads follow the reply.
     */
    public String selWeek;
    @BindView(R.id.locate)
    public TextView locate;

    public View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.year:
                    //选择年份
                    selectYearDialog();
                    break;
                //定位到今天所在的日期
                case R.id.locate:
                    ApiHelper.viewperiod("", mHandler);
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    };

    public BaseNiceDialog yearDialog;
    public MyAdapter myAdapter;
    /**
     * Years offered in the year dialog; bindData replaces its contents and the dialog adapter
     * wraps this same list, so item click positions index straight into it.
     */
    public List<ViewPeriod.Item> itemList = new ArrayList<>();

    /**
     * selWeek may be null or empty, in which case bindData falls back to the week selected in
     * viewPeriod.
     */
    public static void start(Context context, ViewPeriod viewPeriod, String selWeek) {
        Intent intent = new Intent(context, SelectTimeActivity.class);
        intent.putExtra("viewPeriod", viewPeriod);
        intent.putExtra("selWeek", selWeek);
        context.startActivity(intent);
    }

    @Override
    public void initTitle() {
        Utils.setStatusBarFullTransparent(this);
        tvTitle.setText("选择时段");
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_select_time;
    }

    @Override
    public void initView() {
        inflater = LayoutInflater.from(context);
        tagAdapter = new TagAdapter<String>(weeks) {
            @Override
            public View getView(FlowLayout parent, int position, String weekStr) {
                TextView textView = (TextView) inflater.inflate(R.layout.tag_tv, tagFlow, false);
                textView.setText(weekStr);
                return textView;
            }
        };

        tagFlow.setAdapter(tagAdapter);
        // Read after the adapter is attached, because bindData calls tagAdapter.setSelectedList
        // and notifyDataChanged.
        viewPeriod = (ViewPeriod) getIntent().getSerializableExtra("viewPeriod");
        selWeek = getIntent().getStringExtra("selWeek");
        bindData(viewPeriod);
    }

    @Override
    public void setListener() {
        tagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                PeriodArgEvt periodArgEvt = new PeriodArgEvt();
                periodArgEvt.selectedYear = seletYear;
                // Positions are zero-based while weeks start at 1, so tapping the first tag
                // reports week 1.
                periodArgEvt.selectedWeek = position + 1;
                BusUtils.post("event_period_selected_done", periodArgEvt);
                finish();
                return true;
            }
        });

        Utils.setOnClickListeners(onClickListener, ivBack, year, locate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.VIEW_PERIOD:
                ResultVo resultVo = (ResultVo) msg.obj;
                if (resultVo.getResult() == 0) {
                    bindData((ViewPeriod) resultVo.getDetail());
                } else {
                    // On failure the year label is reset to the year still shown, because the year
                    // dialog has already written the tapped year into it before the request.
                    showMsg(resultVo.getResultNote());
                    if (seletYear != null)
                        year.setText(seletYear + "年");
                }
                break;
        }
    }

    private void bindData(ViewPeriod viewPeriod) {
        if (viewPeriod != null) {
            seletYear = viewPeriod.getSelectedyear();
            Calendar calendar = Calendar.getInstance();
            int curYear = calendar.get(Calendar.YEAR);
            // The locate button shows only when the shown year equals the calendar's current year
            // as a string; INVISIBLE keeps its space in the layout.
            if (seletYear.equals(curYear + "")) {
                locate.setVisibility(View.VISIBLE);
            } else {
                locate.setVisibility(View.INVISIBLE);
            }
            weeks.clear();
            // Bigweek must parse as an integer and gives the number of week tags, so a value of 0
            // or less leaves weeks empty and shows tvEmpty.
            int mBigweek = Integer.valueOf(viewPeriod.getBigweek());
            for (int i = 1; i <= mBigweek; i++) {
                // Weeks 1 to 9 get a space on each side, padding one-digit labels out towards the
                // length of two-digit ones such as 第12周.
                if (i < 10) {
                    weeks.add(" " + "第" + i + "周" + " ");
                } else {
                    weeks.add("第" + i + "周");
                }
            }
            if (weeks.isEmpty())
                tvEmpty.setVisibility(View.VISIBLE);
            else
                tvEmpty.setVisibility(View.GONE);

            // A non-empty caller week wins over the reply's week; for selWeek "5", tag index 4 is
            // marked selected and the label ends with 第5周. Whichever value is used must parse as
            // an integer.
            String selectedweek = TextUtils.isEmpty(selWeek) ? viewPeriod.getSelectedweek() : selWeek;
            selWeek = "";
            if (!TextUtils.isEmpty(selectedweek)) {
                week.setText("当前选择: " + viewPeriod.getSelectedyear() + "年" + " " + "第" + selectedweek + "周");
                tagAdapter.setSelectedList(Integer.valueOf(selectedweek) - 1);
            } else {
                week.setText("当前选择: " + viewPeriod.getSelectedyear() + "年");
                // An empty set clears any earlier selection when no week is chosen.
                tagAdapter.setSelectedList(new HashSet<Integer>());
            }
            tagAdapter.notifyDataChanged();

            year.setText(viewPeriod.getSelectedyear() + "年");
            itemList.clear();
            // Only the list contents change here; a year dialog opened later builds its adapter
            // over this refreshed list.
            itemList.addAll(viewPeriod.getYearlist());
        }
    }

    /**
     * 选择年份对话框
     */
    private void selectYearDialog() {
        // Each opening builds a fresh dialog and adapter, and yearDialog is kept so the click
        // handlers below can dismiss it.
        yearDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_year_list)
                .setTheme(R.style.MyDialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.recyclerview);

                        // The year to highlight is the year label's text minus its 年 suffix, which
                        // is the text bindData or a year click last wrote there.
                        myAdapter = new MyAdapter(R.layout.year_item_view, itemList, year.getText().toString().replace("年", ""));
                        //设置网格布局
                        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                        //禁止 recyclerView 嵌套滚动
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(myAdapter);
                        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
                        myAdapter.setEmptyView(emptyView);
                        myAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                String tag = itemList.get(position).getYear();
                                // The label changes before the request completes; handlerMessage
                                // restores it from seletYear if the request fails.
                                year.setText(tag + "年");
                                ApiHelper.viewperiod(tag, mHandler);
                                yearDialog.dismiss();
                            }
                        });
                        holder.getView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                yearDialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(R.style.BottomAnimation)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Draws the year equal to selYear in white and the rest in gray; selYear is fixed at
     * construction, so the highlight does not follow later label changes while the dialog is open.
     */
    private static class MyAdapter extends BaseQuickAdapter<ViewPeriod.Item, BaseViewHolder> {

        public String selYear;

        public MyAdapter(int layoutResId, List<ViewPeriod.Item> data, String selYear) {
            super(layoutResId, data);
            this.selYear = selYear;
        }

        @Override
        public void convert(BaseViewHolder helper, ViewPeriod.Item item) {
            helper.setText(R.id.name_tv, item.getYear());
            if (item.getYear().equals(selYear)) {
                helper.setTextColor(R.id.name_tv, Color.parseColor("#ffffff"));
            } else {
                helper.setTextColor(R.id.name_tv, Color.parseColor("#aaaaaa"));
            }
        }
    }
}
