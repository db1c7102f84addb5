/*
 * Shows the team structure around one user: entry 0 of the reply's userlist fills the left panel,
 * and the later entries fill the TeamArchItemView rows inside r1. Every load calls
 * ApiHelper.frameworkinfo with MyApp.app.getUserId(), the id of the user to center on, and
 * pagenum. The reply comes back to handlerMessage through mHandler. handlerMessage fills both
 * sides and stores the list in userlist, which the click listener reads to find the member a
 * tapped row shows.
 */
package com.work.mine.team;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.work.mine.R;
import com.work.mine.base.BaseFragment;
import com.work.mine.base.MyApp;
import com.work.mine.entity.FrameworkInfo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.TeamItem;
import com.work.mine.okhttp.ApiHelper;
import com.work.mine.utils.Utils;

import java.util.List;

/**
 * Shows one user on the left and up to five of their members in r1. Tapping a member reloads the
 * view around that member, and mz reloads it for MyApp.app.getUserId().
 */
public class MyTeamArchFragment extends BaseFragment {
    @BindView(R.id.r1)
    public LinearLayout r1;
    @BindView(R.id.img)
    public RoundedImageView img;
    @BindView(R.id.img1)
    public ImageView img1;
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
    @BindView(R.id.tv7)
    public TextView tv7;
    @BindView(R.id.tv8)
    public TextView tv8;
    @BindView(R.id.tv9)
    public TextView tv9;
    @BindView(R.id.item1)
    public TeamArchItemView item1;
    @BindView(R.id.item2)
    public TeamArchItemView item2;
    @BindView(R.id.item3)
    public TeamArchItemView item3;
    @BindView(R.id.item4)
    public TeamArchItemView item4;
    @BindView(R.id.item5)
    public TeamArchItemView item5;
    @BindView(R.id.mz)
    public LinearLayout mz;

    @Override
    public int layoutId() {
        return R.layout.fragment_my_team_arch;
    }

    @Override
    public void initTitle() {
    }

    @Override
    public void setListener() {
        // One shared listener serves mz and the five rows and tells them apart by view id.
        Utils.setOnClickListeners(onClickListener,mz,item1,item2,item3,item4,item5);
    }

    public View.OnClickListener onClickListener= new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.mz:
                    showLoadingDialog();
                    ApiHelper.frameworkinfo(MyApp.app.getUserId(),MyApp.app.getUserId(),pagenum+"",mHandler);
                    break;
                case R.id.item1:
                    // Row item k shows userlist entry k, because entry 0 is the left-hand user. A
                    // tap therefore loads only when the list has more than k entries; before the
                    // first reply, or on a row left empty, it does nothing.
                    if (userlist!=null&&userlist.size()>1){
                        showLoadingDialog();
                        ApiHelper.frameworkinfo(MyApp.app.getUserId(),userlist.get(1).getUserid(),pagenum+"",mHandler);
                    }

                    break;
                case R.id.item2:
                    if (userlist!=null&&userlist.size()>2){
                        showLoadingDialog();
                        ApiHelper.frameworkinfo(MyApp.app.getUserId(),userlist.get(2).getUserid(),pagenum+"",mHandler);
                    }
                    break;
                case R.id.item3:
                    if (userlist!=null&&userlist.size()>3){
                        showLoadingDialog();
                        ApiHelper.frameworkinfo(MyApp.app.getUserId(),userlist.get(3).getUserid(),pagenum+"",mHandler);
                    }
                    break;
                case R.id.item4:
                    if (userlist!=null&&userlist.size()>4){
                        showLoadingDialog();
                        ApiHelper.frameworkinfo(MyApp.app.getUserId(),userlist.get(4).getUserid(),pagenum+"",mHandler);
                    }
                    break;
                case R.id.item5:
                    if (userlist!=null&&userlist.size()>5){
                        showLoadingDialog();
                        ApiHelper.frameworkinfo(MyApp.app.getUserId(),userlist.get(5).getUserid(),pagenum+"",mHandler);
                    }
                    break;
            }
        }
    };
    @Override
    public void initView(View view) {

    }


    public List<TeamItem> userlist;
    @Override
    public void handlerMessage(Message msg) {
        dismissLoadingDialog();
        // Only message code 82 is handled, and the loading dialog is closed first whatever the
        // message.
        if(msg.what== 82){
            ResultVo resultVo= (ResultVo) msg.obj;
            if (resultVo.getResult()==0) {
                final FrameworkInfo frameworkInfo= (FrameworkInfo) resultVo.getDetail();
                // The left side is bound before the right. Only bindRight stores the new list in
                // userlist, so taps use the list from the last successful reply.
                if (frameworkInfo!=null){
                    bindLeft(frameworkInfo);
                    bindRight(frameworkInfo);
                }
            }else{
                // A failed request shows the server's result note as a toast and leaves the shown
                // structure unchanged.
                showToast(resultVo.getResultNote());
            }
        }
    }
    private void  bindLeft(FrameworkInfo frameworkInfo){
        List<TeamItem> userlist= frameworkInfo.getUserlist();
        // The left panel is filled from entry 0 of the list.
        TeamItem item0 =userlist.get(0);
        Utils.loadImage(context,item0.getHeadportraitpath(),img);
        tv1.setText(item0.getNickname());
        // Levels "1" to "4" pick the matching badge; any other value shows the plain vip image.
        switch (item0.getViplevel()){
            case "4":
                img1.setImageResource(R.mipmap.vip4);
                break;
            case "3":
                img1.setImageResource(R.mipmap.vip3);
                break;
            case "2":
                img1.setImageResource(R.mipmap.vip2);
                break;
            case "1":
                img1.setImageResource(R.mipmap.vip1);
                break;
            default:
                img1.setImageResource(R.mipmap.vip);
                break;
        }
        // The phone number is masked by Utils.hidePhoneNo before display.
        tv2.setText(Utils.hidePhoneNo(item0.getPhone()));
        tv3.setText(item0.getStarpower()+" TH");
        // Only an authentication type of exactly "1" reads as 已认证; any other value, null included,
        // reads as 未认证.
        tv4.setText("1".equals(item0.getAuthenticationtype())?"已认证":"未认证");
        tv5.setText(item0.getLevel()+"层");
        tv6.setText(item0.getCreatetime());
        // These totals come from the reply itself, not from any one user entry.
        tv7.setText(frameworkInfo.getTotalnumber());
        tv8.setText(frameworkInfo.getDirecttotalpower());
        tv9.setText(frameworkInfo.getTodaydirectpower());
    }
    private void bindRight(FrameworkInfo frameworkInfo){
        userlist = frameworkInfo.getUserlist();
        // Child i-1 of r1 gets entry i of userlist while such an entry exists and is emptied
        // otherwise. For example, with 3 entries and 5 children, children 0 and 1 show entries 1
        // and 2, and children 2 to 4 are emptied.
        for (int i = 1; i <=r1.getChildCount(); i++) {
            TeamArchItemView itemView= (TeamArchItemView) r1.getChildAt(i-1);//ui上存在
            if (i<=userlist.size()-1){
                itemView.bindData(userlist.get(i));
            }else{
               itemView.emptyView();
            }
        }
    }
    /**
     * Sent with every frameworkinfo request as its decimal string.
     */
    public int pagenum=1;
    @Override
    public void initData() {
        // Like a tap on mz, the first load passes MyApp.app.getUserId() as both ids.
        ApiHelper.frameworkinfo(MyApp.app.getUserId(),MyApp.app.getUserId(),pagenum+"",mHandler);
    }

}
