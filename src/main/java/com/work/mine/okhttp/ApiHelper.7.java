package com.work.mine.okhttp;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.base.MyApp;
import com.work.mine.entity.DirectPushTeam;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.PushReward;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SelectCoinPrice;
import com.work.mine.entity.SelectEntrustById;
import com.work.mine.entity.ShareCode;
import com.work.mine.entity.ShareMachine;
import com.work.mine.entity.Signature;
import com.work.mine.entity.SmWallet;
import com.work.mine.entity.TeamAchieve;
import com.work.mine.entity.TeamList;
import com.work.mine.entity.TodayAsset;
import com.work.mine.entity.TotalMineMac;
import com.work.mine.entity.UserWrapper;
import com.work.mine.entity.VideoById;
import com.work.mine.entity.VideoProfit;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ApiHelper {
    public static final Gson gson = new Gson();

    public static void shortVideoProfit(String userid, String type, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("type", type);
        params.put("userid", userid);
        map.put("cmd", "shortVideoProfit");
        map.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug->", string);
                    ResultVo<VideoProfit> resultVo = gson.fromJson(string, new TypeToken<ResultVo<VideoProfit>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 93;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void selectvideobyid(String videoid, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "selectvideobyid");
        map.put("params", params);
        params.put("videoid", videoid);
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    LogUtils.eTag("xyz->", string);
                    ResultVo<VideoById> resultVo = gson.fromJson(string, new TypeToken<ResultVo<VideoById>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 94;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void shareminemachine(String userid, String id, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "shareminemachine");
        map.put("params", params);
        params.put("userid", userid);
        params.put("id", id);
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<ShareMachine> resultVo = gson.fromJson(string, new TypeToken<ResultVo<ShareMachine>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 64;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void sharereward(String userid, String seqid, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "sharereward");
        map.put("params", params);
        params.put("userid", userid);
        params.put("seqid", seqid);
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<PushReward> resultVo = gson.fromJson(string, new TypeToken<ResultVo<PushReward>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 122;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void totalminemachine(String userId, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "totalminemachine");
        map.put("params", params);
        params.put("userid", userId);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<TotalMineMac> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TotalMineMac>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 65;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void smwallet(String userId, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "smwallet");
        map.put("params", params);
        params.put("userid", userId);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<SmWallet> resultVo = gson.fromJson(string, new TypeToken<ResultVo<SmWallet>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 30;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void sendmas(String phone, String type, WeakHandler weakHandler) {
        Map<String, Object> requestMap = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("phone", phone);
        params.put("type", type);
        requestMap.put("cmd", "sendmas");
        requestMap.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(requestMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(string, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 6;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void signintwo(String phone, String code, String phoneModel, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("phone", phone);
        params.put("code", code);
        params.put("phonemodel", phoneModel);
        map.put("cmd", "signintwo");
        map.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug", "signin2->" + string);
                    ResultVo<UserWrapper> resultVo = gson.fromJson(string, new TypeToken<ResultVo<UserWrapper>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 8;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void signin(String phone, String pwd, String phoneModel, WeakHandler weakHandler) {
        Map<String, Object> requestMap = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("phone", phone);
        params.put("pwd", pwd);
        params.put("phonemodel", phoneModel);
        requestMap.put("cmd", "signin");
        requestMap.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(requestMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug", "signin->" + string);
                    ResultVo<UserWrapper> resultVo = gson.fromJson(string, new TypeToken<ResultVo<UserWrapper>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 7;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void signature(WeakHandler weakHandler) {
        Map<String, Object> requestMap = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        requestMap.put("cmd", "signature");
        requestMap.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(requestMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<Signature> resultVo = gson.fromJson(string, new TypeToken<ResultVo<Signature>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 15;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void signminemachine(String userid, String id, String number, String payType,
                                       String shareCode, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "signminemachine");
        map.put("params", params);
        params.put("userid", userid);
        params.put("id", id);
        params.put("number", number);
        params.put("type", payType);
        params.put("sharecode", shareCode);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(string, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 59;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void sharedCode(String userid, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "sharedCode");
        map.put("params", params);
        params.put("userid", userid);
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<ShareCode> resultVo = gson.fromJson(string, new TypeToken<ResultVo<ShareCode>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 96;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void selectentrustbyid(String id, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "selectentrustbyid");
        map.put("params", params);
        params.put("id", id);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("userid", MyApp.app.getUserId_2());
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<SelectEntrustById> resultVo = gson.fromJson(string, new TypeToken<ResultVo<SelectEntrustById>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 89;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void selectotcbyid(String id, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "selectotcbyid");
        map.put("params", params);
        params.put("id", id);
        params.put("userid", MyApp.app.getUserId_2());
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<ProcessOtc> resultVo = gson.fromJson(string, new TypeToken<ResultVo<ProcessOtc>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 79;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void teamachievement(String userId, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "teamachievement");
        map.put("params", params);
        params.put("userid", userId);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<TeamAchieve> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TeamAchieve>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 55;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void teamlist(String userid, String nickname, String phone, String pageNumber, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "teamlist");
        map.put("params", params);
        params.put("userid", userid);
        params.put("nickname", nickname);
        params.put("phone", phone);
        params.put("pagenum", pageNumber);
        params.put("pagesize", "15");
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<TeamList> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TeamList>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 53;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void teaminfo(String userid, String nickname, String phone, String pageNumber, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "teaminfo");
        map.put("params", params);
        params.put("userid", userid);
        params.put("phone", phone);
        params.put("nickname", nickname);
        params.put("pagenum", pageNumber);
        params.put("pagesize", "15");
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<DirectPushTeam> resultVo = gson.fromJson(string, new TypeToken<ResultVo<DirectPushTeam>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 81;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void todayAssets(WeakHandler weakHandler) {
        Map<String, Object> requestMap = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        requestMap.put("cmd", "todayAssets");
        requestMap.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(requestMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug", "todayasset->" + string);
                    ResultVo<TodayAsset> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TodayAsset>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 99;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void selectcoinsprice(String userid, String coins, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "selectcoinsprice");
        map.put("params", params);
        params.put("userid", userid);
        params.put("coins", coins);
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == 200) {
                    String string = response.body().string();
                    ResultVo<SelectCoinPrice> resultVo = gson.fromJson(string, new TypeToken<ResultVo<SelectCoinPrice>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = 84;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

}
