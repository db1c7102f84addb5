package com.work.mine.okhttp;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.entity.MyEntrustList;
import com.work.mine.entity.MyMineMachineList;
import com.work.mine.entity.MyOrder;
import com.work.mine.entity.MyOrderList;
import com.work.mine.entity.MyStoreData;
import com.work.mine.entity.OnoffInfo;
import com.work.mine.entity.OrderInfo;
import com.work.mine.entity.PerformData;
import com.work.mine.entity.PoolAuth;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.ProfitDetails;
import com.work.mine.entity.PushReward;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.SelectAllData;
import com.work.mine.entity.TransactionStatus;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@SuppressWarnings("ALL")
public class ApiHelper {

    public static final Gson gson = new Gson();

    public static void mobilePayBill(String userId, String rechargeAmount,
                                     String phone,
                                     String beLongTo, String code,
                                     final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("rechargeamount", rechargeAmount);
        secondParams.put("phone", phone);
        secondParams.put("belongto", beLongTo);
        secondParams.put("code", code);
        params.put("cmd", "mobilePayBill");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(6, "debug", "mobilePayBill->" + json);
                    ResultVo<Object> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<Object>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 143;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }


    public static void myentrustlist(String userId, String etstatus, String etype, String pageNum,
                                     final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("estatus", etstatus);
        secondParams.put("etype", etype);
        secondParams.put("pagenum", pageNum);
        secondParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("cmd", "myentrustlist");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<MyEntrustList> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyEntrustList>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 86;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void myminemachinelist(String userId, String pageNum, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("pagenum", pageNum);
        secondParams.put("pagesize", "10");
        secondParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("cmd", "myminemachinelist");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
                LogUtils.log(6, "debug", "myminemachinelist ERROR_NETWORK->" + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<MyMineMachineList> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyMineMachineList>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 56;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                    LogUtils.log(6, "debug", "myminemachinelist ERROR_SERVER->" + response.toString());

                }
            }
        });
    }

    public static void myorder(String userId, String status, String category, String searchContent,
                               String currentPage, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("status", status);
        secondParams.put("category", category);
        secondParams.put("searchcontent", searchContent);
        secondParams.put("pagenum", currentPage);
        secondParams.put("pagesize", "15");
        params.put("cmd", "myorder");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(6, "debug", "myorder->" + json);
                    ResultVo<MyOrder> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyOrder>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 134;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void myorderlist(String userId, String currentPage, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("pagenum", currentPage);
        secondParams.put("pagesize", "15");
        params.put("cmd", "myorderlist");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<MyOrderList> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyOrderList>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 104;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void mystoredata(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "mystoredata");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(6, "debug", "mystoredata->" + json);
                    ResultVo<MyStoreData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyStoreData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 137;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void newdirectpushreward(String userId, String seqId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("seqid", seqId);
        params.put("cmd", "newdirectpushreward");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<PushReward> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<PushReward>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 121;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static String obj2Json(Object obj) {
        return gson.toJson(obj);
    }

    public static void onoffinfo(final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        params.put("cmd", "onoffinfo");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<OnoffInfo> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<OnoffInfo>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 116;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }


    public static void orderinfo(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "orderinfo");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<OrderInfo> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<OrderInfo>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 113;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void orderquery(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "orderquery");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<TransactionStatus> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<TransactionStatus>>() {
                            }.getType());
                    if (weakHandler == null) return;
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 119;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void paymentbyscanningcode(String userId, String number, String coinType,
                                             String qrCodeContent, String remarks,
                                             String code, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("number", number);
        secondParams.put("cointype", coinType);
        secondParams.put("qrcodecontent", qrCodeContent);
        secondParams.put("remarks", remarks);
        secondParams.put("code", code);
        params.put("cmd", "paymentbyscanningcode");
        params.put("params", secondParams);
        OkHttpUtil.postB(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(6, "judge", json);
                    ResultVo<Object> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<Object>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 108;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }


    public static void performancedata(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("cmd", "performancedata");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<PerformData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<PerformData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 124;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void poolauthority(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "poolauthority");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<PoolAuth> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<PoolAuth>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 98;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void processentrustotc(String userId, String etype, String number,
                                         String coins, String otcId,
                                         final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("etype", etype);
        secondParams.put("number", number);
        secondParams.put("coins", coins);
        secondParams.put("id", otcId);
        secondParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("cmd", "processentrustotc");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<ProcessOtc> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<ProcessOtc>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 88;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void processentrustotcbuyselectall(String id, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("id", id);
        params.put("cmd", "processentrustotcbuyselectall");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<SelectAllData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<SelectAllData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 90;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void processentrustotcsellselectall(String id, String userId,
                                                       String coins, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("id", id);
        secondParams.put("userid", userId);
        secondParams.put("coins", coins);
        params.put("cmd", "processentrustotcsellselectall");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<SelectAllData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<SelectAllData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 91;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    public static void processotc(String userId, String number, String ocons, String otype, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("number", number);
        secondParams.put("ocoins", ocons);
        secondParams.put("otype", otype);
        params.put("cmd", "processotc");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<ProcessOtc> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<ProcessOtc>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 73;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }


    public static void profitdetails(String userId, String minemachinenumber,
                                     String pagenum, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        secondParams.put("minemachinenumber", minemachinenumber);
        secondParams.put("pagenum", pagenum);
        secondParams.put("pagesize", "15");
        secondParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("cmd", "profitdetails");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<ProfitDetails> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<ProfitDetails>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 57;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

}
