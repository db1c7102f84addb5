/*
 * Shows the final verification step: the user's name with a success message, refreshed from the
 * server each time the fragment resumes. The queried user is stored back in MyApp, and the change
 * button is shown only when its certification mark is "2". Pressing it opens a confirmation dialog
 * whose OK sends a confirm-modify request, and a successful reply returns the host
 * BasicAuthActivity to page 1.
 */
package com.work.mine.home;

import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.UserEbo;
import com.work.mine.entity.UserWrapper;
import com.work.mine.okhttp.ApiHelper;

public class BasicAuthStep3Fragment extends BaseFragment {
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.btn1)
    public Button btn1;

    @Override
    public int layoutId() {
        return R.layout.fragment_basic_auth_step3;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView(View view) {
        // Fills in the cached user's name at once; the query started in onResume may later rewrite
        // it with fresh data.
        if (MyApp.app.hasLogin()) {
            tv1.setText(MyApp.app.getUser().getName() + "\n恭喜您认证通过");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MyApp.app.hasLogin()) {
            // Runs on every resume, not only the first, so the name and button visibility follow
            // the latest server state.
            ApiHelper.queryuser(MyApp.app.getUserId(), mHandler);
        }
    }

    @Override
    public void handlerMessage(Message msg) {
        // QUERY_USER is sent without opening the loading dialog; it is the CONFIRM_MODIFY reply
        // that closes the one opened from the confirm dialog.
        dismissLoadingDialog();
        switch (msg.what) {
            case ApiHelper.QUERY_USER:
                ResultVo resultVo = (ResultVo) msg.obj;
                // A failed query changes nothing, and a null user inside a successful reply is
                // skipped, so the cached user stays as it was.
                if (resultVo.getResult() == 0) {
                    UserEbo user = ((UserWrapper) resultVo.getDetail()).getUser();
                    if(null != user){
                        MyApp.app.setUser(user);
                        // Only mark "2" exposes the change button; any other value, including
                        // null, hides it.
                        if("2".equals(user.getCertificationmark())){
                            btn1.setVisibility(View.VISIBLE);
                        }else{
                            btn1.setVisibility(View.GONE);
                        }
                        tv1.setText(user.getName() + "\n恭喜您认证通过");
                    }
                }
                break;
            // Once the server accepts the modify request the host activity is switched to page 1;
            // a failure leaves the page and shows the server's note.
            case ApiHelper.CONFIRM_MODIFY:
                ResultVo resultVo1 = (ResultVo) msg.obj;
                if(resultVo1.getResult() == 0){
                    if(getActivity() != null && getActivity() instanceof BasicAuthActivity){
                        ((BasicAuthActivity)getActivity()).showPage(1);
                    }
                }else{
                    showToast(resultVo1.getResultNote());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void setListener() {
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog();
            }
        });
    }

    private void confirmDialog() {
        // OK sends the request before dismissing, cancel only dismisses, and setOutCancel(false)
        // is passed so an outside tap is not a way out.
        new NiceDialog().setLayoutId(R.layout.confirm_layout).setTheme(R.style.MyDialog).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                TextView tv_title = holder.getView(R.id.title);
                TextView tv_content = holder.getView(R.id.message);
                tv_title.setText("提示");
                tv_content.setText("您有一次更改实名认证机会，是否继续操作？");
                holder.getView(R.id.ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading dialog opened here is closed when the CONFIRM_MODIFY reply
                        // reaches handlerMessage.
                        showLoadingDialog();
                        ApiHelper.confirmmodify(MyApp.app.getUserId(), mHandler);
                        dialog.dismiss();
                    }
                });
                holder.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.6f).setGravity(Gravity.CENTER).setMargin(36).setOutCancel(false).show(getChildFragmentManager());
    }

}
