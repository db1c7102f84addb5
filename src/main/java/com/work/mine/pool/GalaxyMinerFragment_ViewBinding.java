/*
 * Binds GalaxyMinerFragment's annotated views by id from the inflated layout and routes tv10
 * clicks to clickEvt. The constructor must run before the fragment uses any bound field; unbind
 * nulls them all and can run only once.
 */
package com.work.mine.pool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sunfusheng.marqueeview.MarqueeView;
import com.work.mine.R;

public class GalaxyMinerFragment_ViewBinding implements Unbinder {
  public GalaxyMinerFragment target;

  /**
   * Holds the tv10 view so unbind can remove the click listener set on it.
   */
  public View view7f090453;

  @UiThread
  public GalaxyMinerFragment_ViewBinding(final GalaxyMinerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv9, "field 'tv9'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.tv10, "field 'tv10' and method 'clickEvt'");
    target.tv10 = Utils.castView(view, R.id.tv10, "field 'tv10'", TextView.class);
    view7f090453 = view;
    // The debouncing listener drops taps that come in quick succession before calling clickEvt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickEvt(clicked);
      }
    });
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv12, "field 'tv12'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalaxyMinerFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv9 = null;
    target.tv10 = null;
    target.tv11 = null;
    target.tv12 = null;
    target.pieChart = null;
    target.lineChart = null;

    view7f090453.setOnClickListener(null);
    view7f090453 = null;
  }
}
