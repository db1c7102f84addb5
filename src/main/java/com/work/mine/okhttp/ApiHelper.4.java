package com.work.mine.okhttp;

import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.entity.CommentWrapper;
import com.work.mine.entity.GoodCategory;
import com.work.mine.entity.ItemGet;
import com.work.mine.entity.ItemSearch;
import com.work.mine.entity.Judge;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.LineChartData;
import com.work.mine.entity.LuckDraw;
import com.work.mine.entity.MainShowEbo;
import com.work.mine.entity.MineMachineDetail;
import com.work.mine.entity.MineMachineList;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.VersionEbo;
import com.work.mine.entity.VideoData;
import com.work.mine.entity.VideoInfo;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Static wrappers, one per server command, all sent through OkHttpUtil.post. Each request body is
 * a JSON object {"cmd": name, "params": {...}}. Each outcome reaches the caller only as a Message
 * on the given WeakHandler. It carries what 1 when the call fails with an IOException, what 2 when
 * the status is not 200, and a command-specific what with the parsed ResultVo on success. itemget
 * differs and reports both failure kinds as 138.
 */
public class ApiHelper {

    /**
     * One instance serves every callback. Gson is thread-safe once built, so responses arriving
     * together on OkHttp worker threads can parse with it at once. It keeps default settings, so a
     * params entry whose value is null is dropped when serialized: a null argument is left out of
     * the request, not sent as null.
     */
    public static final Gson gson = new Gson();


    /**
     * 获取评论列表
     */
    public static void getsmcommentlist(final String userid, final String pagenum, final WeakHandler weakHandler) {
        // The outer map holds exactly cmd and params. The params values are all strings, so
        // numbers go over the wire quoted, e.g. "pagenum":"1", not "pagenum":1.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("pagenum", pagenum);
        params.put("userid", userid);
        map.put("cmd", "getsmcommentlist");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls this on a worker thread for connection errors, timeouts and
                // cancellation. The handler is the only route back to the caller.
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only exactly 200 counts as success. Any other status, other 2xx codes included,
                // sends what 2 and leaves the body unread.
                if (response.code() == 200) {
                    // The body is a one-shot stream: string() reads it whole and can be called
                    // only once, so json is the single copy used for both logging and parsing.
                    String json = response.body().string();
                    // Written at ERROR level, so the whole response body shows under ordinary
                    // logcat filters.
                    LogUtils.log(Log.ERROR, "Debug", "commelist->" + json);
                    // The anonymous TypeToken subclass keeps the generic argument past erasure.
                    // Without it Gson would not know to build a CommentWrapper for the payload. A
                    // body that is not valid JSON makes fromJson throw out of onResponse before
                    // any message is built.
                    ResultVo<CommentWrapper> vo = gson.fromJson(json, new TypeToken<ResultVo<CommentWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    // getsmcommentlist, getsmvideocommentinfo and getsmvideocommentlist all yield
                    // ResultVo<CommentWrapper>. The what codes 45, 26 and 24 are the only way the
                    // handler can tell them apart.
                    msg.what = 45;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 获取视频详细评论列表
     */
    public static void getsmvideocommentinfo(final String userid, final String videoid, final String parentid, final String pagenum,
                                             final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userid);
        params.put("videoid", videoid);
        params.put("parentid", parentid);
        params.put("pagenum", pagenum);
        map.put("cmd", "getsmvideocommentinfo");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<CommentWrapper> vo = gson.fromJson(json, new TypeToken<ResultVo<CommentWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    // Same payload type as getsmcommentlist, told apart only by what 26.
                    msg.what = 26;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 获取视频评论
     */
    public static void getsmvideocommentlist(final String userId, final String videoId, final String pageNum, WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        params.put("videoid", videoId);
        params.put("pagenum", pageNum);
        map.put("cmd", "getsmvideocommentlist");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "comment-->" + json);
                    ResultVo<CommentWrapper> vo = gson.fromJson(json, new TypeToken<ResultVo<CommentWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    // 24 marks this list apart from the other two CommentWrapper requests.
                    msg.what = 24;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 获取用户上传视频是否开启
     */
    public static void getuservideostatus(final String userId, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        map.put("cmd", "getuservideostatus");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    // With Object as the type argument, Gson fills the payload with maps, lists,
                    // strings and doubles, so any number in it arrives as a Double.
                    ResultVo<Object> vo = gson.fromJson(json, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 16;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }


    /**
     * 获取版本号
     */
    public static void getversion(final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        // The empty map is still put, so the body carries "params": {} like every other command.
        Map<String, String> params = new HashMap<>(1);
        map.put("cmd", "getversion");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    // Unlike the other requests, this one logs through android.util.Log directly,
                    // not through LogUtils.
                    Log.e("debug", "version->" + json);
                    ResultVo<VersionEbo> vo = gson.fromJson(json, new TypeToken<ResultVo<VersionEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 5;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 单个视频信息
     */
    public static void getvideoinfo(final String userId, final String myUserId, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        params.put("myuserid", myUserId);
        map.put("cmd", "getvideoinfo");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "video->" + json);
                    ResultVo<VideoInfo> vo = gson.fromJson(json, new TypeToken<ResultVo<VideoInfo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 44;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 通过userid获取视频列表
     */
    public static void getvideolistbyuserid(final String userId, final String pageNum, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        params.put("pagenum", pageNum);

        map.put("cmd", "getvideolistbyuserid");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<VideoData> vo = gson.fromJson(json, new TypeToken<ResultVo<VideoData>>() {
                    }.getType());

                    Message msg = weakHandler.obtainMessage();
                    msg.what = 21;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Takes no arguments and sends an empty params map. The reply is ResultVo<GoodCategory> under
     * what 127.
     */
    public static void goodscategory(final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        map.put("cmd", "goodscategory");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "goodscategory->" + json);
                    ResultVo<GoodCategory> vo = gson.fromJson(json, new TypeToken<ResultVo<GoodCategory>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    // The goods commands use codes above 100 (127 categories, 128 search, 131
                    // detail, 138 detail failure), while the video and comment commands use small
                    // codes.
                    msg.what = 127;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Sends all eight fields under the insertotc command exactly as given, and any null one is
     * dropped from the body. The reply is an untyped ResultVo<Object> under what 71.
     */
    public static void insertotc(String id, String userid, String type, String otcno, String openbank,
                                 String bankaddress, String otcimage, String code, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(8);

        params.put("id", id);
        params.put("userid", userid);
        params.put("type", type);
        params.put("otcno", otcno);
        params.put("openbank", openbank);
        params.put("bankaddress", bankaddress);
        params.put("otcimage", otcimage);
        params.put("code", code);


        map.put("cmd", "insertotc");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(json, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    // Untyped payload as in getuservideostatus, so numeric fields arrive as
                    // Double.
                    msg.what = 71;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });


    }

    /**
     * 商品详情
     *
     * @param sitetype     类型
     * @param num_iid      商品id
     * @param searchcontent 关键词
     */
    public static void itemget(String sitetype, String num_iid, String searchcontent, WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("sitetype", sitetype);
        params.put("num_iid", num_iid);
        params.put("searchcontent", searchcontent);

        map.put("cmd", "itemget");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure here is 138, not 1, so the handler for this request must treat
                // 138 as its failure signal. Success is 131.
                weakHandler.sendEmptyMessage(138);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "itemget->" + json);
                    ResultVo<ItemGet> vo = gson.fromJson(json, new TypeToken<ResultVo<ItemGet>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 131;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    // A non-200 status also maps to 138, not 2, so the caller cannot tell it apart
                    // from a network failure.
                    weakHandler.sendEmptyMessage(138);
                }
            }
        });
    }

    /**
     * 商品搜索
     *
     * @param sitetype      类型
     * @param searchcontent 关键词
     * @param pagenum       页数
     */
    public static void itemsearch(String sitetype, String searchcontent, String pagenum, WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("sitetype", sitetype);
        params.put("searchcontent", searchcontent);
        params.put("pagenum", pagenum);
        // Page size is fixed at 44 on the client. Callers choose only pagenum.
        params.put("pagesize", "44");

        map.put("cmd", "itemsearch");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "itemsearch->" + json);
                    ResultVo<ItemSearch> vo = gson.fromJson(json, new TypeToken<ResultVo<ItemSearch>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 128;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Sends the scanned QR content as qrcodecontent. The reply is ResultVo<Judge> under what 107.
     */
    public static void judgecollectioncode(final String qrcodecontent, WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("qrcodecontent", qrcodecontent);

        map.put("cmd", "judgecollectioncode");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    // The raw body is logged under the "judge" tag with no prefix.
                    LogUtils.log(Log.ERROR, "judge", json);
                    ResultVo<Judge> vo = gson.fromJson(json, new TypeToken<ResultVo<Judge>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 107;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * Sends userid and videoid. The reply is ResultVo<LikeEbo> under what 19.
     */
    public static void likevideo(final String userId, final String videoId, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        params.put("videoid", videoId);
        map.put("cmd", "likevideo");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<LikeEbo> vo = gson.fromJson(json, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 19;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 收益折线图数据
     *
     * @param year 年
     * @param week 周
     */
    public static void linechartdata(String year, String week, WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("year", year);
        params.put("week", week);
        map.put("cmd", "linechartdata");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "linechartdata->" + json);
                    ResultVo<LineChartData> vo = gson.fromJson(json, new TypeToken<ResultVo<LineChartData>>() {
                    }.getType());

                    Message msg = weakHandler.obtainMessage();
                    msg.what = 100;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 退出登录
     *
     * @param userid 用户ID
     */
    public static void loginOut(final String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userid);

        map.put("cmd", "loginOut");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    // Untyped payload, so numeric fields arrive as Double.
                    ResultVo<Object> vo = gson.fromJson(json, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 12;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 抽奖
     *
     * @param userid  用户ID
     * @param cointyp 币种类型
     */
    public static void luckdraw(final String userid, final String cointyp, WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userid);
        // The Java parameter is named cointyp but the server key is "cointype". Renaming one does
        // not change the other.
        params.put("cointype", cointyp);

        map.put("cmd", "luckdraw");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<LuckDraw> vo = gson.fromJson(json, new TypeToken<ResultVo<LuckDraw>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 103;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 主页数据
     *
     * @param userid 用户id
     */
    public static void mainshow(final String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        // Only one entry is put, so capacity 2 is enough here.
        Map<String, String> params = new HashMap<>(2);

        params.put("userid", userid);

        map.put("cmd", "mainshow");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<MainShowEbo> vo = gson.fromJson(json, new TypeToken<ResultVo<MainShowEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 14;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 矿机详情
     *
     * @param id         矿机id
     * @param secretkey  密钥
     */
    public static void minemachinedetails(
            String id,
            String secretkey,
            final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("id", id);
        // id and secretkey travel together in the request body. This method does not log the
        // response.
        params.put("secretkey", secretkey);
        map.put("cmd", "minemachinedetails");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<MineMachineDetail> vo = gson.fromJson(json, new TypeToken<ResultVo<MineMachineDetail>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 58;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 我的矿机列表
     *
     * @param userid 用户id
     */
    public static void minemachinelist(String userid, WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userid);

        map.put("cmd", "minemachinelist");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == 200) {
                    String json = response.body().string();
                    ResultVo<MineMachineList> vo = gson.fromJson(json, new TypeToken<ResultVo<MineMachineList>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = 54;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(2);
                }
            }
        });
    }

}
