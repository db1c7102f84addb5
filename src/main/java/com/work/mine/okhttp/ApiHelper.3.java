package com.work.mine.okhttp;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.base.MyApp;
import com.work.mine.entity.B2CAddr;
import com.work.mine.entity.B2CRecommendList;
import com.work.mine.entity.CnyAmount;
import com.work.mine.entity.CourseById;
import com.work.mine.entity.EntrustList;
import com.work.mine.entity.FrameworkInfo;
import com.work.mine.entity.MainMessage;
import com.work.mine.entity.MessageById;
import com.work.mine.entity.NoticeList;
import com.work.mine.entity.OrderList;
import com.work.mine.entity.OtcBanks;
import com.work.mine.entity.OtcCoins;
import com.work.mine.entity.OtcList;
import com.work.mine.entity.PhoneItemInfo;
import com.work.mine.entity.RechargeDenomination;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SellWallet;
import com.work.mine.entity.VideoData;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ApiHelper {
    public static final Gson gson = new Gson();

    public static void frameworkinfo(String userid,
                                 String searchuserid,
                                          String pagenum,
                                 final WeakHandler weakHandler) {

        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("searchuserid", searchuserid);
        params.put("pagenum", pagenum);
        params.put("pagesize", "15");
        map.put("cmd", "frameworkinfo");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<FrameworkInfo> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<FrameworkInfo>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 82;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static <T> T fromJson(String json, Class<T> clasS) {
        return gson.fromJson(json, clasS);
    }

    /**
     * 获取B2C地址
     * @param userid
     * @param weakHandler
     */
    public static void getb2caddress(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getb2caddress");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getb2caddress->"+httpResponse);
                    ResultVo<B2CAddr> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<B2CAddr>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 132;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * B2C每日推荐列表
     * @param pagenum
     * @param btitle
     * @param weakHandler
     */
    public static void getb2cdailyrecommendlist(String pagenum, String btitle, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("pagenum", pagenum);
        params.put("btitle", btitle);
        map.put("cmd", "getb2cdailyrecommendlist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getb2cdailyrecommendlist->"+httpResponse);
                    ResultVo<B2CRecommendList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<B2CRecommendList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 130;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void getcnyamount(String userid, String count,
                                      String cointype,
                                      final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("count", count);
        params.put("cointype", cointype);
        map.put("cmd", "getcnyamount");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<CnyAmount> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<CnyAmount>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 72;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     *微课内容
     * @param coc
     * @param weakHandler
     */
    public static void getcoursebyid(String coc, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("cid", coc);
        map.put("cmd", "getcoursebyid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "cour->"+httpResponse);
                    ResultVo<CourseById> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<CourseById>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 51;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void getentrustlist(String etype, String paytype, String coins,
                                      String pageNum,
                                 final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("etype", etype);
        params.put("paytype", paytype);
        params.put("pagenum", pageNum);
        params.put("coins", coins);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("userid", MyApp.app.getUserId());
        map.put("cmd", "getentrustlist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<EntrustList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<EntrustList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 83;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 话费充值接口
     * @param phone
     * @param weakHandler
     */
    public static void getiteminfo(String phone,
                                 final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("phone", phone);
        map.put("cmd", "getiteminfo");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getiteminfo->"+httpResponse);
                    ResultVo<PhoneItemInfo> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<PhoneItemInfo>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 142;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 用户喜欢的视频列表
     * @param userid
     * @param pageNum
     * @param weakHandler
     */
    public static void getlikevideobyuserid(String userid, String pageNum,
                                 final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("pagenum", pageNum);
        map.put("cmd", "getlikevideobyuserid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<VideoData> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<VideoData>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 22;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 首页消息
     * @param userid
     * @param weakHandler
     */
    public static void getmainmesage(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getmainmesage");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "mainmesg->"+httpResponse);
                    ResultVo<MainMessage> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<MainMessage>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 46;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 用户消息明细
     * @param mid
     * @param weakHandler
     */
    public static void getmymessagebyid(String mid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("mid", mid);
        map.put("cmd", "getmymessagebyid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "video->"+httpResponse);
                    ResultVo<MessageById> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<MessageById>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 48;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 用户消息列表
     * @param userid
     * @param weakHandler
     */
    public static void getmymessagelist(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getmymessagelist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "video->"+httpResponse);
                    ResultVo<NoticeList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<NoticeList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 47;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 公告内容
     * @param nid
     * @param userid
     * @param weakHandler
     */
    public static void getnoticebyid(String nid, String userid,
                                 final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("nid", nid);
        params.put("userid", userid);
        map.put("cmd", "getnoticebyid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<MessageById> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<MessageById>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 50;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 公告列表
     * @param userid
     * @param weakHandler
     */
    public static void getnoticelist(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getnoticelist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<NoticeList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<NoticeList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 49;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 订单列表
     * @param userid
     * @param status
     * @param pageNum
     * @param weakHandler
     */
    public static void getorderlist(String userid, String status, String pageNum, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("status", status);
        params.put("pagenum", pageNum );
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "getorderlist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<OrderList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OrderList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 75;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void getotcbanks(final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        map.put("cmd", "getotcbanks");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<OtcBanks> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OtcBanks>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 66;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void getotccoins(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getotccoins");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<OtcCoins> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OtcCoins>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 67;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void getotclist(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "getotclist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<OtcList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OtcList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 68;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 充值面额列表
     * @param type
     * @param weakHandler
     */
    public static void getrechargedenomination(String type,
                                        final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("type", type);
        map.put("cmd", "getrechargedenomination");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getrechargedenomination->"+httpResponse);
                    ResultVo<RechargeDenomination> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<RechargeDenomination>>(){}.getType());

                    Message msg = weakHandler.obtainMessage();
                    msg.what = 141;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 可售数量
     * @param userid
     * @param weakHandler
     */
    public static void getsellwallet(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "getsellwallet");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String httpResponse = response.body().string();
                    ResultVo<SellWallet> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<SellWallet>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 78;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }
}
