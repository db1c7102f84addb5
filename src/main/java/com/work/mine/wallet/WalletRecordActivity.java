/*
 * Shows the user's wallet records as a paged list that can be filtered by type. The search icon
 * opens a bottom dialog whose entries pick a type; picking one, pulling to refresh and the initial
 * load each request page 1 for the current type, while load-more increments pagenum and requests
 * the next page. Requests go through ApiHelper with mHandler, and handlerMessage stops the refresh
 * or load-more animation, then replaces the list on page 1 or appends to it on later pages. type,
 * pagenum and itemList are shared by these paths, and the adapter renders itemList directly, so
 * each change is followed by notifyDataSetChanged.
 */
package com.work.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.work.mine.base.BaseActivity;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ProfitRecord;
import com.work.mine.entity.ProfitRecordWrapper;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.WalletRecordItem;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WalletRecordActivity extends BaseActivity {

  @BindView(R.id.iv_back)

  public ImageView ivBack;
  @BindView(R.id.recyclerview)

  public RecyclerView recyclerview;
  @BindView(R.id.refreshlayout)

  public SmartRefreshLayout refreshlayout;

  /**
   * Filter dialog shown most recently, or null before the first search; kept so a filter tap can
   * dismiss it.
   */
  public BaseNiceDialog dialog;
  /**
   * Type filter sent with each request; the empty string is what the "all" entry selects.
   */
  public String type = "";
  /**
   * Page last requested, starting at 1; values of 1 or less mark a refresh and higher values a
   * load-more.
   */
  public int pagenum = 1;
  public MyAdapter myAdapter;

  /**
   * Backing list shared with myAdapter and changed in place, so the adapter sees each update.
   */
  public List<WalletRecordItem> itemList = new ArrayList<>();
  /**
   * Click handler for every entry of the filter dialog, including its close icon.
   */
  public View.OnClickListener onClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {

      // Close only dismisses the dialog and leaves the filter and paging untouched.
      if (view.getId() == R.id.iv_close) {
        if (dialog != null) {
          dialog.dismiss();
        }
        return;
      }

      // Any filter choice restarts paging, and load-more is re-enabled because an earlier reply
      // may have turned it off.
      pagenum = 1;
      refreshlayout.setEnableLoadMore(true);

      // An unrecognised id keeps the previous type. For example, tapping tv3 sets type to "3" and
      // requests page "1" for it.
      switch (view.getId()) {
        case R.id.tv_all:
          type = "";
          break;
        case R.id.tv1:
          type = "1";
          break;
        case R.id.tv2:
          type = "2";
          break;
        case R.id.tv3:
          type = "3";
          break;
        case R.id.tv4:
          type = "4";
          break;
        case R.id.tv5:
          type = "5";
          break;
        case R.id.tv6:
          type = "6";
          break;
        case R.id.tv7:
          type = "7";
          break;
        case R.id.tv8:
          type = "8";
          break;
      }

      // The loading dialog is shown only on this path, but handlerMessage dismisses it on every
      // reply.
      showLoadingDialog();
      ApiHelper.financeprofitrecord(MyApp.app.getUserId(), type, pagenum + "", mHandler);
      if (dialog != null) {
        dialog.dismiss();
      }
    }
  };


  public static void start(Context context) {
    context.startActivity(new Intent(context, WalletRecordActivity.class));
  }

  @OnClick({R.id.iv_back, R.id.iv_search})
  public void handleClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_search:
        //搜索
        searchDialog();
        break;
      default:
    }
  }

  /**
   * Builds and shows a new dialog on each call and stores it in dialog; convertView wires all its
   * entries to the shared onClickListener.
   */
  private void searchDialog() {
    dialog = new NiceDialog()
        .setLayoutId(R.layout.dialog_search_wallet)
        .setTheme(R.style.MyDialog)
        .setConvertListener(new ViewConvertListener() {
          @Override
          public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
            TextView tvAll = holder.getView(R.id.tv_all);
            TextView tv1 = holder.getView(R.id.tv1);
            TextView tv2 = holder.getView(R.id.tv2);
            TextView tv3 = holder.getView(R.id.tv3);
            TextView tv4 = holder.getView(R.id.tv4);
            TextView tv5 = holder.getView(R.id.tv5);
            TextView tv6 = holder.getView(R.id.tv6);
            TextView tv7 = holder.getView(R.id.tv7);
            TextView tv8 = holder.getView(R.id.tv8);
            ImageView ivClose = holder.getView(R.id.iv_close);

            Utils.setOnClickListeners(onClickListener, tvAll, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, ivClose);

          }
        })
        .setDimAmount(0.6f)
        .setGravity(Gravity.BOTTOM)
        .setAnimStyle(R.style.BottomAnimation)
        .setOutCancel(true)
        .show(getSupportFragmentManager());
  }


  @Override
  public void setListener() {
    refreshlayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh keeps the current type and reloads from page 1.
        pagenum = 1;
        refreshlayout.setEnableLoadMore(true);
        ApiHelper.financeprofitrecord(MyApp.app.getUserId(), type, pagenum + "", mHandler);
      }
    });
    refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so handlerMessage sees the page that was just asked for;
        // after page 2 has loaded, the next load-more asks for "3".
        pagenum++;
        ApiHelper.financeprofitrecord(MyApp.app.getUserId(), type, pagenum + "", mHandler);
      }
    });
  }

  @Override
  public void initTitle() {
    Utils.setStatusBarFullTransparent(this);
  }

  @Override
  public void initData() {
    // The first load uses the initial values: an empty type and page 1.
    ApiHelper.financeprofitrecord(MyApp.app.getUserId(), type, pagenum + "", mHandler);
  }

  @Override
  public int layoutRes() {
    return R.layout.activity_wallet_record;
  }

  @Override
  public void initView() {
    refreshlayout.setEnableRefresh(true);
    refreshlayout.setEnableAutoLoadMore(true);
    refreshlayout.setEnableLoadMore(true);

    myAdapter = new MyAdapter(R.layout.item_wallet_record, itemList);
    // A grid with a span of 1 lays the items out as a single-column list.
    recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
    recyclerview.setNestedScrollingEnabled(false);
    recyclerview.setAdapter(myAdapter);

    // The adapter shows this view while itemList is empty.
    View view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false);
    myAdapter.setEmptyView(view);

  }

  private static class MyAdapter extends BaseQuickAdapter<WalletRecordItem, BaseViewHolder> {

    public MyAdapter(int layoutResId, List<WalletRecordItem> data) {
      super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, WalletRecordItem item) {
      // Each record fills four text views: operation, number, status and creation time.
      helper.setText(R.id.type, item.getOperation());
      helper.setText(R.id.left, item.getNumber());
      helper.setText(R.id.mid, item.getStatus());
      helper.setText(R.id.right, item.getCreatetime());
    }
  }


  @Override
  public void handlerMessage(Message msg) {
    // Dismissed before msg.what is checked, even when no dialog was shown.
    dismissLoadingDialog();
    switch (msg.what) {
      case ApiHelper.FINANCE_PROFIT_RECORD:
        // Stops the animation that matches the request: refresh for page 1, load-more for later
        // pages.
        if (pagenum <= 1)
          refreshlayout.finishRefresh();
        else
          refreshlayout.finishLoadMore();
        ResultVo resultVo = (ResultVo) msg.obj;
        // Any non-zero result is treated as a failure: the list is kept and load-more is switched
        // off.
        if (resultVo.getResult() != 0) {
          refreshlayout.setEnableLoadMore(false);
          break;
        }
        ProfitRecordWrapper profitRecordWrapper = (ProfitRecordWrapper) resultVo.getDetail();
        ProfitRecord profitRecord = profitRecordWrapper.getProfitRecord();
        if (profitRecord == null) {
          refreshlayout.setEnableLoadMore(false);
          break;
        }
        // Last page reached: with totalPage 3, page 3 disables load-more, but its items are still
        // added below.
        if (profitRecord.getTotalPage() <= pagenum) {
          refreshlayout.setEnableLoadMore(false);
        }

        List<WalletRecordItem> list = profitRecord.getResults();
        // An empty first page clears the old rows so the empty view appears; an empty later page
        // keeps the rows already shown.
        if (list == null || list.isEmpty()) {
          if (pagenum <= 1) {
            itemList.clear();
            myAdapter.notifyDataSetChanged();
          }
          refreshlayout.setEnableLoadMore(false);
          break;
        }
        // Page 1 replaces the list; later pages append to it.
        if (pagenum <= 1) {
          itemList.clear();
        }
        itemList.addAll(list);
        myAdapter.notifyDataSetChanged();
        break;
      default:

    }
  }
}
