package com.work.mine.okhttp;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.entity.CurrencyConvRecord;
import com.work.mine.entity.CurrencyRecordWrapper;
import com.work.mine.entity.DirectPushReward;
import com.work.mine.entity.DirectPushTeam;
import com.work.mine.entity.DivRank;
import com.work.mine.entity.ExchangeCurrency;
import com.work.mine.entity.ExchangeRate;
import com.work.mine.entity.ExchangeTansform;
import com.work.mine.entity.FaceSign;
import com.work.mine.entity.FollowFans;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.ProfitRecordWrapper;
import com.work.mine.entity.ResultVo;
import com.work.mine.update.UIProgressResponseListener;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Every request goes out as one JSON object, {"cmd": name, "params": {...}}, and every reply comes
 * back only through the given WeakHandler as a Message. For the JSON commands, what 1 means the
 * call failed with an IOException and what 2 means a status other than 200. Any other what carries
 * the parsed ResultVo in obj.
 */
public class ApiHelper {
    /**
     * One Gson instance is shared by all callbacks. Gson is thread-safe, so concurrent replies can
     * parse with it at the same time.
     */
    public static final Gson gson = new Gson();

    /**
     * Replies with what 28 and a ResultVo<LikeEbo>.
     */
    public static void commentlikes(String cid, String userid, WeakHandler weakHandler) {
        // The capacities passed to these HashMaps are only sizing hints. Key order in the JSON is
        // not fixed, which does not matter for a JSON object.
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "commentlikes");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("cid", cid);
        dataMapParams.put("userid", userid);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only exactly 200 counts as success. Any other status, including other 2xx codes,
                // ends up as what 2 with no body read.
                if (response.code() == 200) {
                    // An OkHttp response body can be read only once, and string() reads it fully
                    // and closes it. Keep this single read and reuse data_ for logging and
                    // parsing.
                    String data_ = response.body().string();
                    // The anonymous TypeToken subclass keeps the full generic type
                    // ResultVo<LikeEbo> at runtime. A plain ResultVo.class would lose the type
                    // argument to erasure, and the data would not be parsed as LikeEbo.
                    ResultVo<LikeEbo> result = gson.fromJson(data_, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    // The handler tells results apart only by this code. Any command posting to
                    // the same handler needs a different value here.
                    msg.what = 28;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 120 and a ResultVo<Object>.
     */
    public static void confirmmodify(String userid, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "confirmmodify");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("userid", userid);
        // The pwd value is read from SPUtils under "sp_abcd" when this method runs, not when the
        // reply arrives. A value stored later is not part of this request.
        dataMapParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 120;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 135 and a ResultVo<Object>.
     */
    public static void confirmreceipt(String id, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        // Filling params before they are attached to dateMap makes no difference, because the same
        // map object is serialized at post time.
        dataMapParams.put("id", id);
        dateMap.put("cmd", "confirmreceipt");
        dateMap.put("params", dataMapParams);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    // The raw reply is logged before parsing, so it still shows in the log even
                    // when parsing fails.
                    LogUtils.eTag("debug", "confirmreceipt->" + data_);
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 135;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 42. The amount goes out as a String, so the server receives the caller's
     * text unchanged, with no floating-point rounding on the way.
     */
    public static void currencyconversion(String userid, String fromType, String toType
            , String count, String code, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "currencyconversion");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        dataMapParams.put("fromType", fromType);
        dataMapParams.put("toType", toType);
        dataMapParams.put("count", count);
        dataMapParams.put("code", code);

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 42;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 43 and a ResultVo<CurrencyConvRecord>.
     */
    public static void currencyconversioncecord(String userid, String page, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "currencyconversioncecord");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        // This command uses the keys "page" and "pageSize". The other paged commands here use
        // "pagenum" and "pagesize", so the spelling is per command and must not be unified.
        dataMapParams.put("page", page);
        // The page size is fixed at 10 and sent as a string. Callers cannot change it through this
        // method.
        dataMapParams.put("pageSize", "10");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    LogUtils.eTag("debug", "record->" + data_);
                    ResultVo<CurrencyConvRecord> result = gson.fromJson(data_, new TypeToken<ResultVo<CurrencyConvRecord>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 43;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 32 and a ResultVo<CurrencyRecordWrapper>.
     */
    public static void currencyrecord(String userid, String rtype, String type
            , String pageNum, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "currencyrecord");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        dataMapParams.put("rtype", rtype);
        dataMapParams.put("type", type);

        dataMapParams.put("pagenum", pageNum);
        // The page size is fixed at 15 for this command, as it is for directpushreward,
        // directpushteam and financeprofitrecord.
        dataMapParams.put("pagesize", "15");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<CurrencyRecordWrapper> result = gson.fromJson(data_, new TypeToken<ResultVo<CurrencyRecordWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 32;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 69 and a ResultVo<Object>. The stored "sp_abcd" value is sent along as
     * pwd.
     */
    public static void deleteotc(String id, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "deleteotc");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("id", id);
        dataMapParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 69;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 23 and a ResultVo<Object>.
     */
    public static void deletevideo(String videoid, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "deletevideo");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("videoid", videoid);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 23;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 112 and a ResultVo<DirectPushReward>.
     */
    public static void directpushreward(String userid, String pageNum, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "directpushreward");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);

        dataMapParams.put("pagenum", pageNum);
        dataMapParams.put("pagesize", "15");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<DirectPushReward> result = gson.fromJson(data_, new TypeToken<ResultVo<DirectPushReward>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 112;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 80 and a ResultVo<DirectPushTeam>.
     */
    public static void directpushteam(String userid, String nickname, String phone, String pageNum, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "directpushteam");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        // Gson by default drops map entries whose value is null. A null phone or nickname is
        // therefore left out of params entirely rather than sent as JSON null.
        dataMapParams.put("phone", phone);
        dataMapParams.put("nickname", nickname);

        dataMapParams.put("pagenum", pageNum);
        dataMapParams.put("pagesize", "15");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<DirectPushTeam> result = gson.fromJson(data_, new TypeToken<ResultVo<DirectPushTeam>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 80;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 106 and a ResultVo<DivRank>.
     */
    public static void dividendranking(WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "dividendranking");
        // With no parameters, "params" is still sent, as the empty object {}.
        dateMap.put("params", dataMapParams);

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<DivRank> result = gson.fromJson(data_, new TypeToken<ResultVo<DivRank>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 106;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * This method uses its own codes instead of 1 and 2: what 3 means success and what 4 means
     * failure. On failure, obj is null after an IOException, "fail" when saveFile returns null,
     * and the Integer status for a reply other than 200. A handler for 4 must check the type of
     * obj before using it.
     */
    public static void downApk(String url, UIProgressResponseListener responseListener, WeakHandler weakHandler) {
        OkHttpUtil.DownLoadFile(url, null, responseListener, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The message is sent before logging, so the handler is notified even if the log
                // call is slow.
                weakHandler.sendEmptyMessage(4);
                LogUtils.eTag("debug", "down failed->" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.eTag("debug", "down onResponse->" + response.code());
                if (response.code() == 200) {
                    // saveFile consumes the response body. A null return is treated the same as a
                    // failed download.
                    File pathName = saveFile(response);
                    if (pathName != null) {
                        // 通知主线程显示
                        Message msg = weakHandler.obtainMessage();
                        msg.what = 3;
                        msg.obj = "success";
                        weakHandler.sendMessage(msg);
                    } else {
                        Message msg = weakHandler.obtainMessage();
                        msg.what = 4;
                        msg.obj = "fail";
                        weakHandler.sendMessage(msg);
                    }
                } else {
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 4;
                    msg.obj = response.code();
                    weakHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Replies with what 85 and a ResultVo<Object>. Coins, number and scope travel as
     * caller-formatted strings, together with the stored "sp_abcd" value as pwd.
     */
    public static void entrustotc(String userid, String id, String etype
            , String coins, String number, String scope, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "entrustotc");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        dataMapParams.put("id", id);
        dataMapParams.put("etype", etype);

        dataMapParams.put("coins", coins);
        dataMapParams.put("number", number);
        dataMapParams.put("scope", scope);
        dataMapParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 85;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 40 and a ResultVo<ExchangeCurrency>.
     */
    public static void exchangecurrency(String userid, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "exchangecurrency");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("userid", userid);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<ExchangeCurrency> result = gson.fromJson(data_, new TypeToken<ResultVo<ExchangeCurrency>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 40;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 39 and a ResultVo<ExchangeRate>.
     */
    public static void exchangerate(String fromType, String toType, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "exchangerate");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("fromType", fromType);
        dataMapParams.put("toType", toType);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<ExchangeRate> result = gson.fromJson(data_, new TypeToken<ResultVo<ExchangeRate>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 39;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 41 and a ResultVo<ExchangeTansform>. num is passed through as text, so
     * "1.50" and "1.5" reach the server as different strings.
     */
    public static void exchangeratetransformation(String fromType, String toType, String num
            , WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "exchangeratetransformation");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("fromType", fromType);
        dataMapParams.put("toType", toType);
        dataMapParams.put("num", num);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<ExchangeTansform> result = gson.fromJson(data_, new TypeToken<ResultVo<ExchangeTansform>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 41;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 145 and a ResultVo<FaceSign>.
     */
    public static void facecorebodysign(String userid, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        // The capacity is 1 because userid is the only parameter.
        Map<String, Object> dataMapParams = new HashMap<>(1);
        dateMap.put("cmd", "facecorebodysign");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("userid", userid);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    LogUtils.eTag("debug", "facecorebodysign->" + data_);
                    ResultVo<FaceSign> result = gson.fromJson(data_, new TypeToken<ResultVo<FaceSign>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 145;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 31 and a ResultVo<ProfitRecordWrapper>.
     */
    public static void financeprofitrecord(String userid, String type, String pageNum
            , WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "financeprofitrecord");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        dataMapParams.put("type", type);
        dataMapParams.put("pagenum", pageNum);
        dataMapParams.put("pagesize", "15");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<ProfitRecordWrapper> result = gson.fromJson(data_, new TypeToken<ResultVo<ProfitRecordWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 31;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Replies with what 18 and a ResultVo<FollowFans>.
     */
    public static void followfanlist(String userid, String type, String pageNum, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "followfanlist");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("userid", userid);
        dataMapParams.put("type", type);
        // Unlike the other paged commands here, this one sends no page size, so the page length is
        // whatever the server uses.
        dataMapParams.put("pagenum", pageNum);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String data_ = response.body().string();
                    ResultVo<FollowFans> result = gson.fromJson(data_, new TypeToken<ResultVo<FollowFans>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 18;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

}
