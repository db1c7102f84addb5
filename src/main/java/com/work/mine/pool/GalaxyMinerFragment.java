/*
 * Shows a mining-pool dashboard: a scrolling notice marquee, a pie chart of today's asset shares
 * and a line chart of pool total against dividend for a chosen week. Every server reply comes back
 * through mHandler into handlerMessage, keyed by message.what, which fills the views and the
 * fields. On load, the period reply stores the selected year and week and then requests the line
 * chart for them, so the line chart arrives in a second round trip. A bus event from the period
 * picker requests the line chart directly instead. The fields divRank, viewPeriod, curWeek and
 * linechartdata carry the latest replies between handlerMessage, the click handlers and the chart
 * formatters.
 */
package com.work.mine.pool;

import android.graphics.Color;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.sunfusheng.marqueeview.MarqueeView;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.entity.DivRank;
import com.work.mine.entity.LineChartData;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.TodayAsset;
import com.work.mine.entity.ViewPeriod;
import com.work.mine.event.PeriodArgEvt;
import com.work.mine.home.DividenRankActivity;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the selection listener for both charts, but both callbacks are empty and the line chart
 * has touch disabled, so selecting a value changes nothing.
 */
public class GalaxyMinerFragment extends BaseFragment implements OnChartValueSelectedListener {

    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv9)
    public MarqueeView<String> tv9;
    @BindView(R.id.tv10)
    public TextView tv10;
    @BindView(R.id.tv11)
    public TextView tv11;
    @BindView(R.id.tv12)
    public TextView tv12;
    @BindView(R.id.pie_chart)
    public PieChart pieChart;
    @BindView(R.id.line_chart)
    public LineChart lineChart;

    /**
     * Latest dividend ranking, kept so a marquee tap can open the ranking screen with it; it stays
     * null until the first successful reply.
     */
    public DivRank divRank;
    /**
     * Latest period reply; tv10 clicks are ignored while it is null.
     */
    public ViewPeriod viewPeriod;
    /**
     * Week currently shown, as text; set from the period reply or the picker's bus event and
     * passed back to the picker on tv10 clicks.
     */
    public String curWeek;
    /**
     * Points of the current line chart; the x-axis formatter reads it by index, so it has to be
     * replaced together with the chart data.
     */
    public List<LineChartData.Item> linechartdata;

    @Override
    public int layoutId() {
        return R.layout.fragment_galaxy_miner;
    }

    @Override
    public void initTitle() {
        // The ranking is requested here and not in initData, so a reload on becoming visible
        // refreshes assets and charts but not the marquee.
        ApiHelper.dividendranking(mHandler);
    }

    @Override
    public void initView(View view) {
        initPieChart();
        initLineChart();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lets periodSelectedDone receive "event_period_selected_done" events; it is
        // undone only in onDestroy.
        BusUtils.register(this);
    }

    @Override
    public void initData() {
        // Both replies reach handlerMessage; the period reply then triggers the line chart
        // request.
        ApiHelper.todayAssets(mHandler);
        ApiHelper.viewperiod("", mHandler);

    }

    @Override
    public void setListener() {
        tv9.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Rapid repeat taps are dropped so the ranking screen is not opened twice.
                if (Utils.isFastClick()) return;
                if (divRank != null) {
                    DividenRankActivity.start(context, divRank);
                }
            }
        });
    }

    @Override
    public void handlerMessage(Message message) {
        // Runs for every reply, so the dialog shown by userVisibleHint closes at the first reply
        // to arrive, even while others are pending.
        dismissLoadingDialog();
        switch (message.what) {
            // dividend ranking
            case ApiHelper.DIVIDEND_DRANDING: {
                final ResultVo resultVo = (ResultVo) message.obj;
                // A result of 0 means success; any other value shows the server note and leaves
                // the earlier fields unchanged.
                if (resultVo.getResult() == 0) {
                    divRank = (DivRank) resultVo.getDetail();
                    if (divRank != null) {
                        // Any running flip is stopped before startWithList loads the new notices.
                        if (tv9!=null&&tv9.isFlipping()){
                            tv9.stopFlipping();
                        }
                        List<String> list = new ArrayList<>();
                        List<DivRank.Item> divRankList = divRank.getData();
                        if (divRankList !=null&&!divRankList.isEmpty()){
                            for (DivRank.Item item:divRankList) list.add(item.getNotice());
                        }else {
                            list.add("暂无公告");
                        }
                        tv9.startWithList(list);
                    }
                } else {
                    showToast(resultVo.getResultNote());
                }
            }
            break;
            // today's assets
            case ApiHelper.TODAY_ASSETS: {
                final ResultVo resultVo = (ResultVo) message.obj;
                if (resultVo.getResult() == 0) {
                    final TodayAsset todayAsset = (TodayAsset) resultVo.getDetail();
                    if (todayAsset != null) {
                        tv1.setText(todayAsset.getTime());
                        tv2.setText(todayAsset.getTotalmoney());
                        // The pie is rebuilt from scratch on each successful reply.
                        setPieData(todayAsset);
                    }

                } else {
                    showToast(resultVo.getResultNote());
                }
            }
            break;
            // selected period
            case ApiHelper.VIEW_PERIOD: {
                final ResultVo resultVo = (ResultVo) message.obj;
                if (resultVo.getResult() == 0) {
                    viewPeriod = (ViewPeriod) resultVo.getDetail();
                    if (viewPeriod!=null){
                        // The raw week text is kept so the picker can later be opened at the same
                        // week.
                        curWeek =viewPeriod.getSelectedweek();
                        // The label is year, then week, joined by fixed connecting text;
                        // periodSelectedDone builds the same label.
                        tv10.setText(viewPeriod.getSelectedyear()+"年第"+viewPeriod.getSelectedweek()+"周");
                        // Chained request: the line chart is loaded only once the period is known.
                        ApiHelper.linechartdata(viewPeriod.getSelectedyear(),viewPeriod.getSelectedweek(),mHandler);
                    }
                } else {
                    showToast(resultVo.getResultNote());
                }
            }
            break;
            // line chart data
            case ApiHelper.LINE_CHART_DATA: {
                final ResultVo resultVo = (ResultVo) message.obj;
                if (resultVo.getResult() == 0) {
                    LineChartData chartData = (LineChartData) resultVo.getDetail();
                    if (chartData!=null){
                        tv11.setText(chartData.getTotalmoney());
                        tv12.setText(chartData.getShare());

                        linechartdata = chartData.getLinechartdata();
                        // A missing or empty list hides the chart (INVISIBLE keeps its space)
                        // rather than drawing an empty plot; the axis formatter then falls back to
                        // raw numbers.
                        if (linechartdata!=null&&!linechartdata.isEmpty()){
                            lineChart.setVisibility(View.VISIBLE);
                            setLineData(linechartdata);
                            lineChart.requestLayout();
                        }else {
                            lineChart.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // A failed reply also hides the chart, so lines from an earlier request are
                    // not left on screen.
                    lineChart.setVisibility(View.INVISIBLE);
                    showToast(resultVo.getResultNote());
                }
            }
            break;
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The marquee stops while the fragment is stopped; userVisibleHint restarts it.
        if (tv9!=null) tv9.stopFlipping();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑 注册
        BusUtils.unregister(this);
    }

    @OnClick(R.id.tv10)
    public void clickEvt(View view) {
        switch (view.getId()) {
            case R.id.tv10:
                // Before the first period reply there is nothing to hand the picker, so the click
                // does nothing.
                if (viewPeriod!=null)
                SelectTimeActivity.start(context, viewPeriod,curWeek);
                break;
        }
    }

    /**
     * Becoming visible restarts the marquee, shows the loading dialog and reloads assets and
     * period, and through the period the line chart; becoming hidden only stops the marquee.
     */
    public void userVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (tv9!=null&&!tv9.isFlipping()){
                tv9.startFlipping();
            }
            showLoadingDialog();
            initData();
        }else {
            if (tv9!=null) tv9.stopFlipping();
        }
    }


    private void initLineChart(){
        lineChart.setOnChartValueSelectedListener(this);

        lineChart.getDescription().setEnabled(false);

        // With touch off, the drag, scale and highlight settings below are not reachable by the
        // user.
        lineChart.setTouchEnabled(false);

        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(false);

        lineChart.animateX(1500);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.WHITE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // X values are the list indices set in setLineData, so the cast recovers the item
                // position.
                int pos = (int) value;
                if (linechartdata != null && pos >= 0 && pos < linechartdata.size()) {
                    LineChartData.Item item = linechartdata.get(pos);
                    String timeStr = item.getCreatetime();
                    // The label is the creation time without its first five characters; positions
                    // outside the list, or no list yet, print the raw float instead.
                    return timeStr.substring(5);
                } else {
                    return String.valueOf(value);
                }
            }
        });

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextColor(Color.parseColor("#aaaaaa"));
        yAxis.setTextSize(10f);

        // The Y axis always starts at 0 whatever the data.
        yAxis.setAxisMinimum(0);
        yAxis.setDrawGridLines(true);
        yAxis.setGranularityEnabled(true);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    private void initPieChart() {
        // With percentage values on, each slice is drawn as its share of the sum of all six
        // entries, and the value formatter receives that percentage instead of the raw entry.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(35,5, 35, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        //设置中间圆为空
        pieChart.setDrawHoleEnabled(false);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        //设置中圆的半径大小
        pieChart.setHoleRadius(58f);
        //设置中圆的透明度半径大小
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(false);

        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        pieChart.setOnChartValueSelectedListener(this);

        pieChart.animateY(1000, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        // entry label styling
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTextSize(10f);

    }

    private void setPieData(TodayAsset asset) {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // toFloat strips any "%" before parsing, so each share string becomes a plain number.
        final float bgyF = toFloat(asset.getBgyholder());
        final float jackF = toFloat(asset.getJackpot());
        final float xF = toFloat(asset.getXholder());
        final float minebonusF = toFloat(asset.getHoldminemachine());
        final float straboomF = toFloat(asset.getBlackholepool());
        final float straheadF = toFloat(asset.getStraightaheadfive());

        // Entries are added in a fixed order, each labelled with its name followed by its share
        // text; the colours below are applied in the same order.
        entries.add(new PieEntry(jackF, "巨富星" + asset.getJackpot()));

        entries.add(new PieEntry(bgyF, "BGY持有者" + asset.getBgyholder()));

        entries.add(new PieEntry(straboomF,
                "暴富星" + asset.getBlackholepool()));

        entries.add(new PieEntry(xF, "X币持有者"
                + asset.getXholder()));

        entries.add(new PieEntry(minebonusF, "矿机之星"
                + asset.getHoldminemachine()));

        entries.add(new PieEntry(straheadF, "推荐达人"
                + asset.getStraightaheadfive()));


        PieDataSet dataSet = new PieDataSet(entries, "Label");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(0f);

        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(2f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(Color.parseColor("#1f538f"));
        colors.add(Color.parseColor("#2764a7"));
        colors.add(Color.parseColor("#3778c0"));
        colors.add(Color.parseColor("#4b94e3"));
        colors.add(Color.parseColor("#559de9"));

        colors.add(Color.parseColor("#73b4f7"));


        // Six colours for six slices, so each slice gets its own shade.
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(1f);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The shares are re-parsed from the captured asset on every call rather than
                // reusing the outer locals.
                final float bgyF = toFloat(asset.getBgyholder());
                final float jackF = toFloat(asset.getJackpot());
                final float xF = toFloat(asset.getXholder());
                final float minebonusF = toFloat(asset.getHoldminemachine());
                final float straboomF = toFloat(asset.getBlackholepool());
                final float straheadF = toFloat(asset.getStraightaheadfive());
                // round the percentage to two decimals to match it to its share
                float temp = Math.round(value * 100) / 100f;

                // The rounded percentage is matched against each share in turn: for example
                // 12.3456 becomes Math.round(1234.56) = 1235, then 12.35, and if getBgyholder() is
                // "12.35%" the slice label is getBgyholdernumber(). Equal shares resolve to the
                // first match in this order, and a value that matches no share prints an empty
                // label.
                if (temp == bgyF) {
                    return asset.getBgyholdernumber();
                } else if (temp == jackF) {
                    return asset.getJackpotnumber();
                } else if (temp == xF) {
                    return asset.getXholdernumber();
                } else if (temp == minebonusF) {
                    return asset.getHoldminemachinenumber();
                } else if (temp == straboomF) {
                    return asset.getBlackholepoolnumber();
                } else if (temp == straheadF) {
                    return asset.getStraightaheadfivenumber();
                } else {
                    return "";
                }
            }
        });
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // Redraws the pie with the new data.
        pieChart.invalidate();

    }

    /**
     * Removes every "%" and parses the rest; a string that is not numeric makes Float.valueOf
     * throw NumberFormatException, which is not caught here.
     */
    private float toFloat(String value) {
        String temp = value.replace("%", "");
        return Float.valueOf(temp);
    }

    private void setLineData(List<LineChartData.Item> items) {
        if (items==null||items.isEmpty()) return;
        ArrayList<Entry> values1 = new ArrayList<>();
        ArrayList<Entry> values2 = new ArrayList<>();
        // Each item's index becomes its x value, which the x-axis formatter maps back to the item;
        // total and bonus are parsed into two parallel series.
        for (int i = 0; i < items.size(); i++) {
            values1.add(new Entry(i, Float.valueOf(items.get(i).getTotal())));
            values2.add(new Entry(i, Float.valueOf(items.get(i).getBonus())));
        }
        // When the chart already holds data, both sets are updated in place and keep their
        // styling; this branch expects set 0 to be the total and set 1 the bonus, as created
        // below.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);

            set1.setValues(values1);
            set2.setValues(values2);

            // The data recomputes its bounds and the chart its axes before the redraw, so new
            // values outside the old range are not clipped.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, "矿池总额");

            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.WHITE);
            set1.setCircleColor(Color.WHITE);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setDrawFilled(true);
            set1.setFillAlpha(65);
            set1.setFillDrawable(ContextCompat.getDrawable(context,R.drawable.fade_fill_white));

            set1.setDrawCircleHole(false);

            set1.setHighLightColor(Color.rgb(244, 117, 117));

            LineDataSet set2;
            set2 = new LineDataSet(values2, "BGY分红");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(ColorTemplate.getHoloBlue());
            set2.setCircleColor(ColorTemplate.getHoloBlue());
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setDrawFilled(true);
            set2.setFillDrawable(ContextCompat.getDrawable(context,R.drawable.fade_fill1));
            set2.setDrawCircleHole(false);
            set2.setHighLightColor(Color.rgb(244, 117, 117));

            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            data.setDrawValues(true);
            // Highlighting is off for the data, in line with touch being disabled on the chart.
            data.setHighlightEnabled(false);
            // set data
            lineChart.setData(data);
        }
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }

    @BusUtils.Bus(tag = "event_period_selected_done")
    public void periodSelectedDone(PeriodArgEvt evt){
        if (evt!=null){
            // The week is stored as text to match the form that the period reply gives.
            curWeek = evt.selectedWeek + "";
            tv10.setText(evt.selectedYear+"年第"+evt.selectedWeek+"周");
            // This path skips viewperiod and requests the line chart straight for the picked year
            // and week, so viewPeriod keeps its earlier value.
            ApiHelper.linechartdata(evt.selectedYear,evt.selectedWeek+"",mHandler);
        }
    }
}
