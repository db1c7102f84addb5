package com.work.mine.okhttp;

import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.TradeInfo;
import com.work.mine.entity.TransactionStatus;
import com.work.mine.entity.UnifyOrder;
import com.work.mine.entity.ViewPeriod;
import com.work.mine.entity.WalletBalance;
import com.work.mine.entity.WalletOutCost;
import com.work.mine.entity.WalletOutRecord;
import com.work.mine.entity.WatchReward;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@SuppressWarnings("unchecked")
public class ApiHelper {
    public static final Gson gson = new Gson();

    /**
     * 交易记录
     */
    public static void tradeinfo(String id, String userid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "tradeinfo");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("id", id);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<TradeInfo> resultVo = gson.fromJson(content, new TypeToken<ResultVo<TradeInfo>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 92;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 场外交易的时间
     *
     */
    public static void tradeotctime(final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> childParamsMap = new HashMap<>(5);
        params.put("cmd", "tradeotctime");
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 97;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 查询用户交易状态
     *
     */
    public static void transactioninquiry(String userid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "transactioninquiry");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<TransactionStatus> resultVo = gson.fromJson(content, new TypeToken<ResultVo<TransactionStatus>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 114;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 划转币种
     *
     */
    public static void turnotc(String userid, String number, String fromcoin, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "turnotc");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("number", number);
        childParamsMap.put("fromcoin", fromcoin);
        childParamsMap.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    LogUtils.log(Log.ERROR, "xyz->", content);
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 95;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 统一下单
     *
     */
    public static void unifiedorder(String userid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "unifiedorder");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "unifiedorder->>" + content);
                    ResultVo<UnifyOrder> resultVo = gson.fromJson(content, new TypeToken<ResultVo<UnifyOrder>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 118;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 按用户id上传文件更新资料
     */
    public static void updateInfoByUserId(final String userId, String file, final WeakHandler weakHandler) {
        Map<String, String> map = new HashMap<>(3);
        map.put("userid", userId);
        File fileba64 = new File(file);
        if (!fileba64.exists()) return;
        OkHttpUtil.post(OkHttpUtil.getUploadUrlBase() + "updateInfoByUserId", fileba64, map, "file", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 13;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    public static void updatenickname(String userid, String nickname, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "updatenickname");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("nickname", nickname);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 52;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 修改场外交易单的激活状态
     */
    public static void updateotc(String id, String activate, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "updateotc");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("id", id);
        childParamsMap.put("activate", activate);
        childParamsMap.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 70;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 修改订单状态
     */
    public static void updateotcorder(String id, String status, String password, String paymethod, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "updateotcorder");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("id", id);
        childParamsMap.put("status", status);
        childParamsMap.put("paymethod", paymethod);
        childParamsMap.put("password", password);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 77;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 修改视频标签
     */
    public static void updatevideosign(String userid, String videosign, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "updatevideosign");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("videosign", videosign);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<LikeEbo> resultVo = gson.fromJson(content, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 29;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 上传身份信息的图片
     *
     * @param userid 用户id
     * @param type   类型
     * @param file   要上传的图片路径
     */
    public static void uploadidentityinformation(final String userid, final String type, String file, final WeakHandler weakHandler) {
        Map<String, String> map = new HashMap<>(3);
        map.put("userid", userid);
        map.put("type", type);
        File fileba64 = new File(file);
        if (!fileba64.exists()) return;
        OkHttpUtil.post(OkHttpUtil.getUrlBase() + "uploadidentityinformation", fileba64, map, "file", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 62;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 上传二维码
     *
     */
    public static void uploadotcqrcode(String file, final WeakHandler weakHandler) {
        Map<String, String> map = new HashMap<>(3);
        File fileba64 = new File(file);
        if (!fileba64.exists()) return;
        OkHttpUtil.post(OkHttpUtil.getUploadUrlBase() + "uploadotcqrcode", fileba64, map, "file", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<String> resultVo = gson.fromJson(content, new TypeToken<ResultVo<String>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 74;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 关注
     */
    public static void userfollow(String fromuserid, String touserid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "userfollow");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("fromuserid", fromuserid);
        childParamsMap.put("touserid", touserid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "userfollow->" + content);
                    ResultVo<LikeEbo> resultVo = gson.fromJson(content, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 20;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 按年份查询周期
     */
    public static void viewperiod(String year, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "viewperiod");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("year", year);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<ViewPeriod> resultVo = gson.fromJson(content, new TypeToken<ResultVo<ViewPeriod>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 101;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 获取钱包余额
     *
     */
    public static void walletbalance(String userid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletbalance");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<WalletBalance> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletBalance>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 63;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 获取钱包余额2
     *
     */
    public static void walletbalance2(String userid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletbalance2");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<WalletBalance> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletBalance>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 63;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 钱包转出
     */
    public static void walletout(String userid, String cnumber, String type, String address, String code, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletout");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("cnumber", cnumber);
        childParamsMap.put("type", type);
        childParamsMap.put("address", address);
        childParamsMap.put("code", code);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 37;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 钱包转出手续费
     */
    public static void walletoutcost(String userid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletoutcost");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<WalletOutCost> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletOutCost>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 36;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 钱包转出记录
     *
     */
    public static void walletoutrecord(String userid, String id, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletoutrecord");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("id", id);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<WalletOutRecord> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletOutRecord>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 33;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 观看视频奖励
     */
    public static void watchvideoreward(String userid, String videoid, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "watchvideoreward");
        Map<String, Object> childParamsMap = new HashMap<>(8);
        childParamsMap.put("userid", userid);
        childParamsMap.put("videoid", videoid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String content = response.body().string();
                    ResultVo<WatchReward> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WatchReward>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 61;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

}
