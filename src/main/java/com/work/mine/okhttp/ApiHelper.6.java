package com.work.mine.okhttp;

import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.entity.CoinListWrapper;
import com.work.mine.entity.MyOrderList;
import com.work.mine.entity.QueryIcon;
import com.work.mine.entity.RandomVideo;
import com.work.mine.entity.RechargeAddr;
import com.work.mine.entity.RechargeRecord;
import com.work.mine.entity.ReferPrice;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.RewardHome;
import com.work.mine.entity.RewardMsg;
import com.work.mine.entity.RichStar;
import com.work.mine.entity.RoamMsg;
import com.work.mine.entity.SearchEvaluate;
import com.work.mine.entity.UserWrapper;
import com.work.mine.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Every request is a JSON object {"cmd": <command>, "params": {...}} passed to OkHttpUtil.post.
 * The result always goes back through the given WeakHandler. A failed call sends what 1, and any
 * status other than 200 sends what 2. Otherwise a command-specific what code arrives with the
 * parsed ResultVo in obj. The handler tells replies apart only by what, so a code here and its
 * case in the handler must change together, and no two commands may share a code.
 */
public class ApiHelper {

    /**
     * One Gson instance is shared by all requests and all callbacks. Gson is thread-safe, so
     * callbacks running at the same time can use it without locking.
     */
    public static final Gson gson = new Gson();

    /**
     * 身份证识别
     * @param number
     * @param name
     * @param userId
     * @param handler
     */
    public static void proofidentity(String number, String name, String userId, WeakHandler handler){
        // The constructor sizes are only initial capacities. Adding more keys than that just grows
        // the map, and the key order in the JSON is not fixed.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "proofidentity");
        Map<String, Object> map = new HashMap<>(3);
        // Wire keys are lowercase and do not follow the Java parameter names; for example, number
        // is sent as "papersnumber".
        map.put("papersnumber", number);
        map.put("name", name);
        map.put("userid", userId);
        params.put("params", map);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure covers connection errors, timeouts and cancellation. No status code
                // exists in these cases, which is why they are reported apart from what 2.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts as success. Any other code, including other 2xx codes, is
                // reported as what 2, and the body is not read.
                if (response.code() == 200){
                    // string() reads the whole body and closes it, and it can be called only once
                    // per response. The text is therefore kept in result for both logging and
                    // parsing.
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "proofidentity->"+result);
                    // The anonymous TypeToken subclass keeps the generic argument at runtime. With
                    // Object as the argument, nested JSON in the reply comes back as Gson's map
                    // and list types rather than entity classes.
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    // Several commands parse to ResultVo<Object>: proofidentity 146, register 9,
                    // retrievepwd 10, scancodeopenhours 110 and scancodebalance 126. For those,
                    // the what code is the only thing that says which request the reply belongs
                    // to.
                    msg.what = 146;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 查询图标
     * @param handler
     */
    public static void querylcon(WeakHandler handler){
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "querylcon");
        // An empty params map is still serialised, so the body carries "params":{} rather than
        // leaving the key out.
        params.put("params", map);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200){
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "queryIcon->"+result);
                    ResultVo<QueryIcon> vo = gson.fromJson(result, new TypeToken<ResultVo<QueryIcon>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 125;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 查询漫游消息
     *
     * @param fromAccount
     * @param toaccount
     * @param starttime
     * @param endtime
     * @param handler
     */
    public static void queryroammsg(String fromAccount, String toaccount, String starttime, String endtime,
                                    WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "queryroammsg");
        Map<String, Object> map = new HashMap<>(5);
        // Keys are sent exactly as written: "fromAccount" keeps its capital letter, while
        // "toaccount" is all lowercase. The server sees the keys with this exact casing.
        map.put("fromAccount", fromAccount);
        map.put("toaccount", toaccount);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200){
                    String result = response.body().string();
                    ResultVo<RoamMsg> vo = gson.fromJson(result, new TypeToken<ResultVo<RoamMsg>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 111;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 查询用户信息
     * @param userId
     * @param handler
     */
    public static void queryuser(String userId, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        params.put("cmd", "queryuser");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<UserWrapper> vo = gson.fromJson(result, new TypeToken<ResultVo<UserWrapper>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 11;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 随机一视频播放
     *
     * @param userId
     * @param handler
     */
    public static void randomplayvideo(String userId, WeakHandler handler) {
        // Gson leaves out map entries whose value is null, so a null id would drop the "userid"
        // key from the request entirely. Replacing it with an empty string keeps the key in the
        // body.
        if (userId == null) {
            userId = "";
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "randomplayvideo");
        Map<String, Object> map = new HashMap<>(1);
        map.put("userid", userId);
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "random->" + result);
                    ResultVo<RandomVideo> vo = gson.fromJson(result, new TypeToken<ResultVo<RandomVideo>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 25;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 查询用户充值地址
     * @param userId
     * @param type
     * @param handler
     */
    public static void rechargeaddress(String userId, String type, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "rechargeaddress");
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("type", type);
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<RechargeAddr> vo = gson.fromJson(result, new TypeToken<ResultVo<RechargeAddr>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 35;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 充值记录列表
     *
     * @param userId
     * @param type
     * @param status
     * @param pagenum
     * @param handler
     */
    public static void rechargerecordlist(String userId, String type, String status, String pagenum, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("type", type);
        map.put("status", status);
        map.put("pagenum", pagenum);
        // The page size is fixed at 15 and, like pagenum, goes out as a JSON string, not a number.
        map.put("pagesize", "15");
        params.put("cmd", "rechargerecordlist");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "rechargerecordlist->" + result);
                    ResultVo<RechargeRecord> vo = gson.fromJson(result, new TypeToken<ResultVo<RechargeRecord>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 144;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 咨询当前价格
     * @param handler
     */
    public static void referenceprice(WeakHandler handler){
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "referenceprice");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<ReferPrice> vo = gson.fromJson(result, new TypeToken<ResultVo<ReferPrice>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 38;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }
    /**
     * 注册
     *
     * @param phone
     * @param pwd
     * @param reginvitecode
     * @param code
     * @param name
     * @param papersNumber
     * @param handler
     */
    public static void register(String phone, String pwd, String reginvitecode, String code, String name, String papersNumber, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("reginvitecode", reginvitecode);
        map.put("code", code);
        map.put("name", name);
        // papersNumber is sent under "papersnumber", the same key proofidentity uses for its
        // number argument.
        map.put("papersnumber", papersNumber);
        params.put("cmd", "register");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 9;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 忘记密码
     *
     * @param phone
     * @param pwd
     * @param repwd
     * @param code
     * @param handler
     */
    public static void retrievepwd(String phone, String pwd, String repwd, String code, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("phone", phone);
        map.put("pwd", pwd);
        // Both pwd and repwd are forwarded as given; this method does not compare them.
        map.put("repwd", repwd);
        map.put("code", code);
        params.put("cmd", "retrievepwd");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 10;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 打赏消息
     *
     * @param handler
     */
    public static void rewardedmessage(WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "rewardedmessage");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "judge", result);
                    ResultVo<RewardMsg> vo = gson.fromJson(result, new TypeToken<ResultVo<RewardMsg>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 109;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 红人榜首页
     *
     * @param userId
     * @param pagenum
     * @param handler
     */
    public static void rewardhomepage(String userId, String pagenum, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "rewardhomepage");
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("pagenum", pagenum);
        // Same fixed page size of 15 as rechargerecordlist and richrecord, also sent as a string.
        map.put("pagesize", "15");
        params.put("params", map);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<RewardHome> vo = gson.fromJson(result, new TypeToken<ResultVo<RewardHome>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 123;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 红人榜排行
     *
     * @param handler
     */
    public static void richestar(WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "richestar");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<RichStar> vo = gson.fromJson(result, new TypeToken<ResultVo<RichStar>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 102;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 红人榜打赏历史
     *
     * @param userId
     * @param pagenum
     * @param handler
     */
    public static void richrecord(String userId, String pagenum, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "richrecord");
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("pagenum", pagenum);
        // Same fixed page size of 15 as the other paged lists, sent as a string.
        map.put("pagesize", "15");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<MyOrderList> vo = gson.fromJson(result, new TypeToken<ResultVo<MyOrderList>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 105;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Copies the response body into "mine.apk" under Constants.SD_APK and returns that file, or
     * null on any failure. The stream is opened without append, so each call replaces the previous
     * file. The caller still owns the response; only its body stream is closed here.
     */
    public static File saveFile(Response response) {
        int len;
        FileOutputStream fos = null;
        InputStream is = null;
        byte[] buf = new byte[2048];
        try {
            is = response.body().byteStream();
            File dir = new File(Constants.SD_APK);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, "mine.apk");
            fos = new FileOutputStream(file);
            // A read may fill less than the 2048-byte buffer, so only the first len bytes are
            // written. A return of -1 marks the end of the stream.
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } catch (Throwable e) {
            Log.e("debug", "save failed-" + e.getMessage());
            return null;
        } finally {
            // Both streams are closed here on every path. Errors from close are swallowed, so they
            // cannot replace the returned file or the null from the catch block.
            if (is != null) try {
                is.close();
            } catch (IOException ignore) {
            }
            if (fos != null) try {
                fos.close();
            } catch (IOException ignore) {
            }
        }
    }

    /**
     * 扫码换币
     * @param userId
     * @param number
     * @param type
     * @param handler
     */
    public static void scancodebalance(String userId, String number, String type, WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("number", number);
        // The type argument goes out under the key "cointype", not "type".
        map.put("cointype", type);
        params.put("cmd", "scancodebalance");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 126;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 扫码换币开放时间
     * @param handler
     */
    public static void scancodeopenhours(WeakHandler handler){
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "scancodeopenhours");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 110;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 查询评价
     *
     * @param buyRecordId
     * @param handler
     */
    public static void searchevaluate(String buyRecordId, WeakHandler handler){
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        // buyRecordId is sent under the key "buyrecordid".
        map.put("buyrecordid", buyRecordId);
        params.put("cmd", "searchevaluate");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200){
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "searchevaluate->"+result);
                    ResultVo<SearchEvaluate> vo = gson.fromJson(result, new TypeToken<ResultVo<SearchEvaluate>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 140;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 查询币种
     * @param handler
     */
    public static void selectcoin(WeakHandler handler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "selectcoin");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String result = response.body().string();
                    ResultVo<CoinListWrapper> vo = gson.fromJson(result, new TypeToken<ResultVo<CoinListWrapper>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = 34;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }
}
