/*
 * Sends JSON command requests to a remote service and turns each reply into a Message for the
 * caller's WeakHandler. Nearly every method builds a params map from its arguments and wraps it
 * with a cmd name in an outer map. It serializes that map with the one shared Gson instance and
 * passes the string to OkHttpUtil.post along with an anonymous Callback. On IOException the
 * callback sends ERROR_NETWORK, on any status other than 200 it sends ERROR_SERVER, and on 200 it
 * reads the body, parses it into the ResultVo type that call expects and sends it under that
 * call's own what code. downApk and saveFile instead stream a download into a file, the three
 * upload methods post a file with form fields, and the int constants are the what codes a handler
 * must switch on.
 */
package com.work.mine.okhttp;

import android.os.Message;
import android.util.Log;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.base.MyApp;
import com.work.mine.entity.ArtifPassage;
import com.work.mine.entity.B2CAddr;
import com.work.mine.entity.B2CRecommendList;
import com.work.mine.entity.CnyAmount;
import com.work.mine.entity.CoinListWrapper;
import com.work.mine.entity.CommentWrapper;
import com.work.mine.entity.CourseById;
import com.work.mine.entity.CurrencyConvRecord;
import com.work.mine.entity.CurrencyRecordWrapper;
import com.work.mine.entity.DirectPushReward;
import com.work.mine.entity.DirectPushTeam;
import com.work.mine.entity.DivRank;
import com.work.mine.entity.EntrustList;
import com.work.mine.entity.ExchangeCurrency;
import com.work.mine.entity.ExchangeRate;
import com.work.mine.entity.ExchangeTansform;
import com.work.mine.entity.FaceSign;
import com.work.mine.entity.FollowFans;
import com.work.mine.entity.FrameworkInfo;
import com.work.mine.entity.GoodCategory;
import com.work.mine.entity.ItemGet;
import com.work.mine.entity.ItemSearch;
import com.work.mine.entity.Judge;
import com.work.mine.entity.LikeEbo;
import com.work.mine.entity.LineChartData;
import com.work.mine.entity.LuckDraw;
import com.work.mine.entity.MainMessage;
import com.work.mine.entity.MainShowEbo;
import com.work.mine.entity.MessageById;
import com.work.mine.entity.MineMachineDetail;
import com.work.mine.entity.MineMachineList;
import com.work.mine.entity.MyEntrustList;
import com.work.mine.entity.MyMineMachineList;
import com.work.mine.entity.MyOrder;
import com.work.mine.entity.MyOrderList;
import com.work.mine.entity.MyStoreData;
import com.work.mine.entity.NoticeList;
import com.work.mine.entity.OnoffInfo;
import com.work.mine.entity.OrderInfo;
import com.work.mine.entity.OrderList;
import com.work.mine.entity.OtcBanks;
import com.work.mine.entity.OtcCoins;
import com.work.mine.entity.OtcList;
import com.work.mine.entity.PerformData;
import com.work.mine.entity.PhoneItemInfo;
import com.work.mine.entity.PoolAuth;
import com.work.mine.entity.ProcessOtc;
import com.work.mine.entity.ProfitDetails;
import com.work.mine.entity.ProfitRecordWrapper;
import com.work.mine.entity.PushReward;
import com.work.mine.entity.QueryIcon;
import com.work.mine.entity.RandomVideo;
import com.work.mine.entity.RechargeAddr;
import com.work.mine.entity.RechargeDenomination;
import com.work.mine.entity.RechargeRecord;
import com.work.mine.entity.ReferPrice;
import com.work.mine.entity.ResultVo;
import com.work.mine.entity.RewardHome;
import com.work.mine.entity.RewardMsg;
import com.work.mine.entity.RichStar;
import com.work.mine.entity.RoamMsg;
import com.work.mine.entity.SearchEvaluate;
import com.work.mine.entity.SelectAllData;
import com.work.mine.entity.SelectCoinPrice;
import com.work.mine.entity.SelectEntrustById;
import com.work.mine.entity.SellWallet;
import com.work.mine.entity.ShareCode;
import com.work.mine.entity.ShareMachine;
import com.work.mine.entity.Signature;
import com.work.mine.entity.SmWallet;
import com.work.mine.entity.TeamAchieve;
import com.work.mine.entity.TeamList;
import com.work.mine.entity.TodayAsset;
import com.work.mine.entity.TotalMineMac;
import com.work.mine.entity.TradeInfo;
import com.work.mine.entity.TransactionStatus;
import com.work.mine.entity.UnifyOrder;
import com.work.mine.entity.UserWrapper;
import com.work.mine.entity.VersionEbo;
import com.work.mine.entity.VideoById;
import com.work.mine.entity.VideoData;
import com.work.mine.entity.VideoInfo;
import com.work.mine.entity.VideoProfit;
import com.work.mine.entity.ViewPeriod;
import com.work.mine.entity.WalletBalance;
import com.work.mine.entity.WalletOutCost;
import com.work.mine.entity.WalletOutRecord;
import com.work.mine.entity.WatchReward;
import com.work.mine.update.UIProgressResponseListener;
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
 * All members are static and the class keeps no per-request state apart from the shared Gson, so
 * requests started at the same time build separate maps and separate callbacks and never touch
 * each other's data here.
 */
public class ApiHelper {
    /**
     * Used for every request body and every reply in this class, and by fromJson and obj2Json.
     * Gson instances are thread-safe, so callbacks that finish at the same moment can parse with
     * it concurrently. With default settings it leaves out any map entry whose value is null, so a
     * null argument drops its key from the request rather than sending a JSON null.
     */
    public static final Gson gson = new Gson();

    /**
     * Kept as a String because every params map here sends its numbers as strings. Its value of 15
     * matches the pagesize literal that most of the paged requests below put into their params.
     */
    public static final String PAGE_SIZE = "15";
    /**
     * Sent with no obj whenever a request's onFailure fires, so the handler learns only that the
     * call failed and never sees the IOException or its message. The value must stay different
     * from every other what code below, or a failure would be read as a success.
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * Compared with == against response.code(), so only exactly 200 counts as success. A 201 or a
     * 204 reply takes the ERROR_SERVER branch just like a 500 does, and its body is never read.
     */
    public static final int HTTP_200 = 200;
    /**
     * Sent with no obj when the status is anything but 200. The callbacks do not read or log the
     * body in that case, so any error text the server returned is not passed on.
     */
    public static final int ERROR_SERVER = 2;
    /**
     * downApk sends this with obj set to the String success once saveFile has returned a file. The
     * File itself is not attached, so the handler has to know where saveFile writes.
     */
    public static final int DOWN_APK_SUCCESS = 3;
    /**
     * downApk sends this three different ways: with no obj when the transfer fails, with obj set
     * to the String fail when saveFile returns null, and with obj set to the status code as an
     * Integer on a non-200 reply. A handler therefore has to check what type obj is before casting
     * it.
     */
    public static final int DOWN_APK_FAIL = 4;
    /**
     * getversion sends this with a ResultVo<VersionEbo>. Its failures still arrive as
     * ERROR_NETWORK or ERROR_SERVER, not as one of the download codes above.
     */
    public static final int GET_VERSION_SUCCESS = 5;
    /**
     * From here on, each constant is the what code that one request sends along with its parsed
     * ResultVo. The handler must cast obj to the ResultVo type named in that request's callback,
     * so reusing a value for two requests with different reply types would break the cast.
     */
    public static final int SEND_MAS = 6;
    public static final int SIGNIN = 7;
    public static final int SIGNIN_TWO = 8;
    public static final int REGISTER = 9;
    public static final int RETRIEVE_PWD = 10;
    public static final int QUERY_USER = 11;
    public static final int LOGOUT = 12;
    public static final int UPDATE_INFO_BY_ID = 13;
    public static final int MAIN_SHOW = 14;
    public static final int SIGNATURE = 15;
    public static final int USER_VIDEO_STATUS = 16;
    public static final int ADD_VIDEO = 17;
    public static final int FOLLOW_FAN_LIST = 18;
    public static final int LIKE_VIDEO = 19;
    public static final int USER_FOLLOW = 20;
    public static final int VIDEO_LIST_BY_USERID = 21;
    public static final int LIKE_VIDEO_LIST_BY_USERID = 22;
    public static final int DEL_VIDEO = 23;
    public static final int PARENT_COMMENT_LIST = 24;
    public static final int RANDOM_PLAY_VIDEO = 25;
    /**
     * The values jump from 25 to 27 here. No constant in this class holds 26, but
     * getsmvideocommentinfo sends 26 as a literal, so 26 must not be given to another code.
     */
    public static final int ADD_COMMENT = 27;
    public static final int COMMENT_LIKES = 28;
    public static final int UPDATE_VIDEO_SIGN = 29;
    /**
     * smwallet sends this code along with a ResultVo<SmWallet>.
     */
    public static final int SM_WALLET = 30;//币钱包
    /**
     * financeprofitrecord sends this with a ResultVo<ProfitRecordWrapper>.
     */
    public static final int FINANCE_PROFIT_RECORD = 31;//币收益记录
    public static final int CURRENCY_RECORD = 32;//币流转记录
    public static final int WALLET_OUT_RECORD = 33;
    public static final int SELECT_COIN = 34;
    public static final int RECHARGE_ADDR = 35;
    public static final int WALLET_OUT_COST = 36;
    public static final int WALLET_OUT = 37;//提币
    public static final int REFER_PRICE = 38;
    public static final int EXCHANGE_RATE = 39;
    public static final int EXCHANGE_CURRENCY = 40;
    public static final int EXCHANGE_TRANSFORM = 41;//币币兑换
    public static final int CURRENCY_CONVERSION = 42;
    public static final int CURRENCY_CONVERSION_RECORD = 43;
    public static final int VIDEO_INFO = 44;
    public static final int SM_COMMENT_LIST = 45;
    public static final int MAIN_MESSAGE = 46;
    public static final int MY_MESSAGE_LIST = 47;
    public static final int MY_MESSAGE_BY_ID = 48;
    public static final int NOTICE_LIST = 49;
    public static final int NOTICE_BY_ID = 50;
    public static final int COURSE_BY_ID = 51;
    public static final int UPDATE_NICKNAME = 52;
    public static final int TEAM_LIST = 53;
    public static final int MINE_MACHINE_LIST = 54;
    public static final int TEAM_ACHIEVE = 55;
    public static final int MY_MINE_MACHINE_LIST = 56;
    public static final int PROFIT_DETAILS = 57;
    public static final int MINE_MACHINE_DETAIL = 58;
    public static final int SIGN_MINE_MACHINE = 59;
    public static final int AUTH_V1 = 60;
    public static final int WATCH_VIDEO_REWARD = 61;
    public static final int UPDATE_IDENTITY_INFO = 62;
    /**
     * walletbalance and walletbalance2 both send this code. A handler that receives WALLET_BALANCE
     * cannot tell from what alone which of the two requests replied.
     */
    public static final int WALLET_BALANCE = 63;
    public static final int SHARE_MINE_MACHINE = 64;
    public static final int TOTAL_MINE_MACHINE = 65;
    public static final int OTC_BANKS = 66;
    public static final int OTC_COINS = 67;
    public static final int OTC_LIST = 68;
    public static final int OTC_DELETE = 69;
    public static final int OTC_UPDATE = 70;
    public static final int OTC_INSERT = 71;
    public static final int CNY_AMOUNT = 72;
    public static final int PROCESS_OTC = 73;
    public static final int UPDATE_OTC_QRCODE = 74;
    public static final int ORDER_LIST = 75;
    public static final int CANCEL_OTC_ORDER = 76;
    public static final int OTC_UPDATE_ORDER = 77;
    public static final int SELL_WALLET = 78;//OTC挂售
    public static final int SELECT_OTC_BY_ID = 79;
    public static final int DIRECT_PUSH_TEAM = 80;
    public static final int TEAM_INFO = 81;
    public static final int FRAMEWORK_INFO = 82;
    public static final int ENTRUST_LIST = 83;
    public static final int SELECT_COINS_PRICE = 84;
    public static final int ENTRUST_OTC = 85;
    public static final int MY_ENTRUST_LIST = 86;
    public static final int CANCEL_ENTRUST_OTC = 87;
    public static final int PROCESS_ENTRUST_OTC = 88;
    public static final int SELECT_ENTRUST_BY_ID = 89;
    public static final int PROCESS_TRUST_OTC_BUY_SELECT_ALL = 90;
    public static final int PROCESS_TRUST_OTC_SELL_SELECT_ALL = 91;
    public static final int TRADE_INFO = 92;
    public static final int SHORT_VIDEO_PROFIT = 93;//短视频收益
    /**
     * selectvideobyid sends this with a ResultVo<VideoById>.
     */
    public static final int SELECT_VIDEO_BY_ID = 94;
    public static final int TURN_OTC = 95;
    public static final int SHARE_CODE = 96;
    public static final int TRADE_OTC_TIME = 97;//OTC倒计时
    public static final int POOL_AUTH = 98;
    public static final int TODAY_ASSETS = 99;
    public static final int LINE_CHART_DATA = 100;
    public static final int VIEW_PERIOD = 101;
    public static final int RICH_STAR = 102;
    public static final int LUCK_DRAW = 103;
    public static final int MY_ORDER_LIST = 104;
    public static final int RICH_RECORD = 105;
    public static final int DIVIDEND_DRANDING = 106;
    public static final int JUDGE_COLLECT_CODE = 107;//判断收款码
    public static final int PAYMENT_BY_SCAN_CODE = 108;
    public static final int REWARD_MSG = 109;
    public static final int SCAN_CODE_OPEN_HOUR = 110;
    public static final int QUERY_ROAM_MSG = 111;
    public static final int DIRECT_PUSH_REWARD = 112;
    public static final int ORDER_INFO = 113;
    public static final int TRANSACTION_INQUERY = 114;
    public static final int ARTIFICAL_PASSAGE = 115;
    public static final int ON_OFF_INFO = 116;
    public static final int ALREADY_PAY = 117;
    public static final int UNIFYED_ORDER = 118;
    public static final int ORDER_QUERY = 119;
    public static final int CONFIRM_MODIFY = 120;
    public static final int NEW_DIRECT_PUSH_REWARD = 121;
    public static final int SHARE_REWARD = 122;
    public static final int REWARD_HOME = 123;
    public static final int PERFORMANCE_DATA = 124;
    public static final int QUERY_ICON = 125;
    public static final int SCAN_CODE_BALANCE = 126;
    public static final int GOOD_CATEGORY = 127;
    public static final int ITEM_SEARCH = 128;
    /**
     * The values jump from 128 to 130 here, and no constant in this class holds 129.
     */
    public static final int B2C_RECOMMEND_LIST = 130;
    public static final int ITEM_GET = 131;
    public static final int GET_B2C_ADDR = 132;
    public static final int ADD_B2C_ADDR = 133;
    public static final int MY_ORDER = 134;
    public static final int CONFIRM_RECEIPT = 135;
    public static final int BUY_GOODS = 136;
    public static final int MY_STORE_DATA = 137;
    /**
     * itemget sends this in place of both ERROR_NETWORK and ERROR_SERVER, so a screen showing item
     * details gets one failure code whether the transfer failed or the status was not 200.
     */
    public static final int ITEM_GET_FAILED = 138;
    public static final int ADD_EVALUATE = 139;
    public static final int SEARCH_EVALUATE = 140;
    public static final int GET_RECHARGE_DOMINATION = 141;
    public static final int GET_PHONE_ITEM_INFO = 142;
    public static final int MOBILE_PAY_BILL = 143;
    public static final int RECHARGE_RECORD_LIST = 144;
    public static final int FACE_SIGN = 145;
    public static final int PROOF_IDENTIFY = 146;
    public static final int AUTH_FACE = 147;

    /**
     * Sends cmd addb2caddress with five address fields under lower-case keys: userid, consignee,
     * consigneephone, address and detailaddress. The reply arrives as ADD_B2C_ADDR with a
     * ResultVo<Object>, so only the common ResultVo fields are typed and any payload stays
     * untyped. The method returns before the reply exists, and results reach the caller only
     * through weakHandler.
     */
    public static void addb2caddress(String userId, String consignee, String
            consigneePhone, String address, String detailAddress,
                                     final WeakHandler weakHandler) {
        // The outer map only ever holds the two keys cmd and params. The capacities passed to
        // HashMap are only sizing hints, so a params map that gets more entries than its capacity
        // simply grows.
        Map<String, Object> map = new HashMap<String, Object>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("userid", userId);
        params.put("consignee", consignee);
        params.put("consigneephone", consigneePhone);
        params.put("address", address);
        params.put("detailaddress", detailAddress);
        map.put("cmd", "addb2caddress");
        map.put("params", params);
        // The JSON body has the shape {"cmd":..., "params":{...}}, and every other JSON request in
        // this class follows the same shape.
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No obj is attached to this message, so the handler cannot tell a timeout apart
                // from a refused connection.
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any status other than exactly 200 goes to the else branch, including other 2xx
                // codes and redirects that OkHttp did not follow.
                if (response.code() == HTTP_200) {
                    // string() reads the whole body into memory, and an OkHttp body can be
                    // consumed only once. That is why the text is kept in res and then used for
                    // both the log line and the parse.
                    String res = response.body().string();
                    // Logs the raw reply at error level under the tag debug. The full server text,
                    // including any personal fields it contains, ends up in the log.
                    LogUtils.log(Log.ERROR,"debug","addb2caddress->"+res);
                    // The anonymous TypeToken subclass keeps the generic argument available at
                    // runtime, which fromJson needs to build a ResultVo<Object>. A body that is
                    // not valid JSON makes fromJson throw, so the lines after it never run and no
                    // message is sent for this call. An empty body instead parses to null and is
                    // sent as a null obj.
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    // what tells the shared handler which request this reply belongs to, and obj
                    // carries the parsed ResultVo.
                    message.what = ADD_B2C_ADDR;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });

    }

    /**
     * Sends a comment on a video. videoid, fuserid, tuserid, comment and parentid go out exactly
     * as given, and the reply comes back as ADD_COMMENT with a ResultVo<Object>. Unlike
     * addb2caddress, this method does not log the raw reply.
     */
    public static void addcomment(String videoId, String fuserId, String tuserId, String comment, String parentId, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("videoid", videoId);
        params.put("fuserid", fuserId);
        params.put("tuserid", tuserId);
        params.put("comment", comment);
        // A null parentId is dropped from the JSON under default Gson settings, so the server gets
        // no parentid key at all rather than a null value.
        params.put("parentid", parentId);
        map.put("cmd", "addcomment");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());

                    Message message = weakHandler.obtainMessage();
                    message.what = ADD_COMMENT;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends a rating for one purchase record. The arguments are renamed on the way out: recordId
     * becomes buyrecordid, btGrade becomes btinfograde, good becomes goodsgrade and content
     * becomes customerevaluate. The reply is logged and then sent as ADD_EVALUATE with a
     * ResultVo<Object>.
     */
    public static void addevaluate(String recordId, String btGrade, String good, String content,final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<String, Object>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("buyrecordid", recordId);
        params.put("btinfograde", btGrade);
        params.put("goodsgrade", good);
        params.put("customerevaluate", content);
        map.put("cmd", "addevaluate");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    LogUtils.log(Log.ERROR,"debug","addevaluate->"+res);
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = ADD_EVALUATE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Registers a video with seven fields: userid, title, videourl, videoId, retcode, descmsg and
     * coverurl. The videoId key keeps its capital I, while every other key here is lower case, so
     * the server receives it under that exact spelling. The reply is logged under the label res->
     * and sent as ADD_VIDEO with a ResultVo<Object>.
     */
    public static void addvideobyuserid(String userId, String title, String videoUrl, String videoId, String retCode, String descMsg, String coverUrl, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<String, Object>(2);
        Map<String, String> params = new HashMap<>(7);
        params.put("userid", userId);
        params.put("title", title);
        params.put("videourl", videoUrl);
        params.put("videoId", videoId);
        params.put("retcode", retCode);
        params.put("descmsg", descMsg);
        params.put("coverurl", coverUrl);
        map.put("cmd", "addvideobyuserid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    LogUtils.log(Log.ERROR,"debug","res->"+res);
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = ADD_VIDEO;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends cmd alreadypayment with the orderId argument under the userid key and the stored
     * sp_abcd value under pwd. The reply arrives as ALREADY_PAY with a ResultVo<Object> and is not
     * logged.
     */
    public static void alreadypayment(String orderId,final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("userid", orderId);
        // Reads the sp_abcd value from the default SPUtils store each time the method runs, so a
        // value saved after startup is picked up by the next request. Many methods below add the
        // same pwd entry in the same way.
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "alreadypayment");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = ALREADY_PAY;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Same request shape as alreadypayment, with orderId under userid and the sp_abcd value under
     * pwd, but sent as cmd artificialpassage. The reply is logged and parsed into a
     * ResultVo<ArtifPassage>, then sent as ARTIFICAL_PASSAGE.
     */
    public static void artificialpassage(String orderId,final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("userid", orderId);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "artificialpassage");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    LogUtils.log(Log.ERROR,"debug","artificialpassage->"+res);
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<ArtifPassage>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = ARTIFICAL_PASSAGE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Submits identity details. realName goes out as name, idType as paperstype and idNumber as
     * papersnumber, alongside userid, country, surname and the sp_abcd value as pwd. The reply is
     * sent as AUTH_V1 with a ResultVo<Object>.
     */
    public static void authenticationlv1(String userId, String country, String realName, String
            idType, String surName, String idNumber, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(8);
        params.put("userid", userId);
        params.put("country", country);
        params.put("name", realName);
        params.put("paperstype", idType);
        params.put("surname", surName);
        params.put("papersnumber", idNumber);
        // pwd is added on top of the caller's six fields, which makes seven entries in a map
        // created with capacity 8.
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "authenticationlv1");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = AUTH_V1;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only two fields: the bizToken argument under the userid key, and the sp_abcd value
     * under pwd. The reply is logged and sent as AUTH_FACE with a ResultVo<Object>.
     */
    public static void authenticationlvface(String bizToken, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(3);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("userid", bizToken);
        map.put("cmd", "authenticationlvface");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    LogUtils.log(Log.ERROR,"debug","authenticationlvface->"+res);
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = AUTH_FACE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Places a purchase with twelve fields. Several are renamed on the way out: btAmount becomes
     * paymentwallet, starPrice becomes price, username becomes sellernick and couponCode becomes
     * code. The map starts with capacity 10 and grows past it. The reply is sent as BUY_GOODS with
     * a ResultVo<Object>.
     */
    public static void buygoods(String userId, String btAmount, String starPrice, String postFee,String number,String title,String model,String modelPicture
    ,String username,String detailurl,String category,String couponCode,final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(10);
        params.put("userid", userId);
        params.put("paymentwallet", btAmount);
        params.put("price", starPrice);
        params.put("postfee", postFee);
        params.put("number", number);
        params.put("title", title);
        params.put("model", model);
        params.put("modelpicture", modelPicture);
        params.put("sellernick", username);
        params.put("detailurl", detailurl);
        params.put("category", category);
        params.put("code", couponCode);
        map.put("cmd", "buygoods");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    // This log line is labelled addb2caddress->, the same label addb2caddress
                    // uses, so in the log the two replies can only be told apart by their content.
                    LogUtils.log(Log.ERROR,"debug","addb2caddress->"+res);
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = BUY_GOODS;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends the entry id together with the sp_abcd value as pwd under cmd cancelentrustotc. The
     * reply is sent as CANCEL_ENTRUST_OTC with a ResultVo<Object>.
     */
    public static void cancelentrustotc(String id,final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("id", id);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "cancelentrustotc");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = CANCEL_ENTRUST_OTC;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * orderId goes out under the plain id key, together with pwd, under cmd cancelotcorder. The
     * reply is sent as CANCEL_OTC_ORDER with a ResultVo<Object>.
     */
    public static void cancelotcorder(String orderId,final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("id", orderId);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "cancelotcorder");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String res = response.body().string();
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = CANCEL_OTC_ORDER;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends cid and userid under cmd commentlikes and parses the reply into a ResultVo<LikeEbo>,
     * sent as COMMENT_LIKES. weakHandler is not declared final, but it is never reassigned, so the
     * anonymous Callback can still capture it.
     */
    public static void commentlikes(String cid, String userid, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "commentlikes");
        // The params map is put into the outer map before it is filled. This works because the
        // outer map holds a reference to it, and the contents are only read when gson.toJson runs
        // below.
        dateMap.put("params", dataMapParams);
        dataMapParams.put("cid", cid);
        dataMapParams.put("userid", userid);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<LikeEbo> result = gson.fromJson(data_, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = COMMENT_LIKES;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and the sp_abcd value as pwd under cmd confirmmodify. The reply is sent as
     * CONFIRM_MODIFY with a ResultVo<Object>.
     */
    public static void confirmmodify(String userid, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "confirmmodify");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("userid", userid);
        dataMapParams.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = CONFIRM_MODIFY;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends a single id under cmd confirmreceipt. The reply is logged through LogUtils.eTag and
     * then sent as CONFIRM_RECEIPT with a ResultVo<Object>.
     */
    public static void confirmreceipt(String id, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dataMapParams.put("id", id);
        dateMap.put("cmd", "confirmreceipt");
        dateMap.put("params", dataMapParams);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    LogUtils.eTag("debug", "confirmreceipt->" + data_);
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = CONFIRM_RECEIPT;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid, fromType, toType, count and code. fromType and toType keep their camel-case
     * spelling as JSON keys, unlike most keys in this class. The reply is sent as
     * CURRENCY_CONVERSION with a ResultVo<Object>, so any amounts in it are untyped.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = CURRENCY_CONVERSION;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * The cmd string is currencyconversioncecord, spelled exactly as the method name; it has to
     * match the server's command name character for character. The reply is logged and sent as
     * CURRENCY_CONVERSION_RECORD with a ResultVo<CurrencyConvRecord>.
     */
    public static void currencyconversioncecord(String userid, String page, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "currencyconversioncecord");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        // This request uses the keys page and pageSize, where most paged requests here use pagenum
        // and pagesize.
        dataMapParams.put("page", page);
        // The page size is fixed at 10 here, not the 15 used by most other paged requests. For
        // example, page 3 asks for entries 21 to 30 if the server counts pages from 1.
        dataMapParams.put("pageSize", "10");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    LogUtils.eTag("debug", "record->" + data_);
                    ResultVo<CurrencyConvRecord> result = gson.fromJson(data_, new TypeToken<ResultVo<CurrencyConvRecord>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = CURRENCY_CONVERSION_RECORD;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid, rtype, type and a page number under cmd currencyrecord. The reply is parsed
     * into a ResultVo<CurrencyRecordWrapper> and sent as CURRENCY_RECORD.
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
        // The page size is fixed at the string 15; callers choose only which page to fetch.
        dataMapParams.put("pagesize", "15");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<CurrencyRecordWrapper> result = gson.fromJson(data_, new TypeToken<ResultVo<CurrencyRecordWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = CURRENCY_RECORD;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends id and the sp_abcd value as pwd under cmd deleteotc. The reply is sent as OTC_DELETE
     * with a ResultVo<Object>.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = OTC_DELETE;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only videoid under cmd deletevideo. The reply is sent as DEL_VIDEO with a
     * ResultVo<Object>.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = DEL_VIDEO;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Paged request with a page size of 15 for userid under cmd directpushreward. The reply is
     * parsed into a ResultVo<DirectPushReward> and sent as DIRECT_PUSH_REWARD.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<DirectPushReward> result = gson.fromJson(data_, new TypeToken<ResultVo<DirectPushReward>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = DIRECT_PUSH_REWARD;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid plus the optional nickname and phone filters, with a page size of 15. A null
     * nickname or phone is dropped from the JSON rather than sent as null. The reply is parsed
     * into a ResultVo<DirectPushTeam> and sent as DIRECT_PUSH_TEAM. teaminfo parses into the same
     * type but sends TEAM_INFO.
     */
    public static void directpushteam(String userid, String nickname, String phone, String pageNum, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "directpushteam");
        dateMap.put("params", dataMapParams);

        dataMapParams.put("userid", userid);
        dataMapParams.put("phone", phone);
        dataMapParams.put("nickname", nickname);

        dataMapParams.put("pagenum", pageNum);
        dataMapParams.put("pagesize", "15");

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<DirectPushTeam> result = gson.fromJson(data_, new TypeToken<ResultVo<DirectPushTeam>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = DIRECT_PUSH_TEAM;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Takes no arguments. The reply is parsed into a ResultVo<DivRank> and sent as
     * DIVIDEND_DRANDING.
     */
    public static void dividendranking(WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "dividendranking");
        // The empty params map still goes out as an empty JSON object, so the body keeps the same
        // cmd-plus-params shape as every other request.
        dateMap.put("params", dataMapParams);

        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<DivRank> result = gson.fromJson(data_, new TypeToken<ResultVo<DivRank>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = DIVIDEND_DRANDING;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Downloads from url through OkHttpUtil.DownLoadFile, passing null as the second argument and
     * responseListener for progress. The body is written to disk by saveFile, and the outcome is
     * reported with DOWN_APK_SUCCESS or DOWN_APK_FAIL; this method never sends ERROR_NETWORK or
     * ERROR_SERVER.
     */
    public static void downApk(String url, UIProgressResponseListener responseListener, WeakHandler weakHandler) {
        OkHttpUtil.DownLoadFile(url, null, responseListener, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // obj stays unset when the transfer fails. The exception message goes only to the
                // log.
                weakHandler.sendEmptyMessage(DOWN_APK_FAIL);
                LogUtils.eTag("debug", "down failed->" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is logged before it is checked, so every completed download attempt
                // leaves a log line, including ones that fail.
                LogUtils.eTag("debug", "down onResponse->" + response.code());
                if (response.code() == HTTP_200) {
                    // saveFile copies the whole body to disk inside this callback. It returns null
                    // on any error, which is reported below as DOWN_APK_FAIL with obj set to fail.
                    File pathName = saveFile(response);
                    if (pathName != null) {
                        // 通知主线程显示
                        Message msg = weakHandler.obtainMessage();
                        msg.what = DOWN_APK_SUCCESS;
                        // obj is the String success. The saved File is not passed on, so the
                        // handler finds the file through the fixed location that saveFile uses.
                        msg.obj = "success";
                        weakHandler.sendMessage(msg);
                    } else {
                        Message msg = weakHandler.obtainMessage();
                        msg.what = DOWN_APK_FAIL;
                        msg.obj = "fail";
                        weakHandler.sendMessage(msg);
                    }
                } else {
                    Message msg = weakHandler.obtainMessage();
                    msg.what = DOWN_APK_FAIL;
                    // obj is the status code boxed as an Integer, for example 404, unlike the
                    // String objs sent by the other branches.
                    msg.obj = response.code();
                    weakHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Sends userid, id, etype, coins, number, scope and the sp_abcd value as pwd. The map has
     * seven entries and a capacity of 5, so it grows. The reply is sent as ENTRUST_OTC with a
     * ResultVo<Object>.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<Object> result = gson.fromJson(data_, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ENTRUST_OTC;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only userid under cmd exchangecurrency. The reply is parsed into a
     * ResultVo<ExchangeCurrency> and sent as EXCHANGE_CURRENCY.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<ExchangeCurrency> result = gson.fromJson(data_, new TypeToken<ResultVo<ExchangeCurrency>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = EXCHANGE_CURRENCY;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends fromType and toType under camel-case keys. The reply is parsed into a
     * ResultVo<ExchangeRate> and sent as EXCHANGE_RATE.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<ExchangeRate> result = gson.fromJson(data_, new TypeToken<ResultVo<ExchangeRate>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = EXCHANGE_RATE;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Like exchangerate, but it also sends num. The reply is parsed into a
     * ResultVo<ExchangeTansform> and sent as EXCHANGE_TRANSFORM.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<ExchangeTansform> result = gson.fromJson(data_, new TypeToken<ResultVo<ExchangeTansform>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = EXCHANGE_TRANSFORM;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only userid, which is why the params map is sized to 1. The reply is logged, parsed
     * into a ResultVo<FaceSign> and sent as FACE_SIGN.
     */
    public static void facecorebodysign(String userid, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(1);
        dateMap.put("cmd", "facecorebodysign");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("userid", userid);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    LogUtils.eTag("debug", "facecorebodysign->" + data_);
                    ResultVo<FaceSign> result = gson.fromJson(data_, new TypeToken<ResultVo<FaceSign>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = FACE_SIGN;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Paged request with a page size of 15, filtered by type, under cmd financeprofitrecord. The
     * reply is parsed into a ResultVo<ProfitRecordWrapper> and sent as FINANCE_PROFIT_RECORD.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<ProfitRecordWrapper> result = gson.fromJson(data_, new TypeToken<ResultVo<ProfitRecordWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = FINANCE_PROFIT_RECORD;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid, type and pagenum without a pagesize key, unlike financeprofitrecord. The reply
     * is parsed into a ResultVo<FollowFans> and sent as FOLLOW_FAN_LIST.
     */
    public static void followfanlist(String userid, String type, String pageNum, WeakHandler weakHandler) {
        Map<String, Object> dateMap = new HashMap<>(2);
        Map<String, Object> dataMapParams = new HashMap<>(5);
        dateMap.put("cmd", "followfanlist");
        dateMap.put("params", dataMapParams);
        dataMapParams.put("userid", userid);
        dataMapParams.put("type", type);
        dataMapParams.put("pagenum", pageNum);
        OkHttpUtil.post(gson.toJson(dateMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String data_ = response.body().string();
                    ResultVo<FollowFans> result = gson.fromJson(data_, new TypeToken<ResultVo<FollowFans>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = FOLLOW_FAN_LIST;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }


    /**
     * Sends userid, searchuserid and pagenum with a page size of 15. A null searchuserid is
     * dropped from the JSON rather than sent as null. The reply is parsed into a
     * ResultVo<FrameworkInfo> and sent as FRAMEWORK_INFO.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<FrameworkInfo> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<FrameworkInfo>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = FRAMEWORK_INFO;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Thin wrapper over the shared Gson for non-generic target classes. A generic target such as
     * ResultVo<T> needs a TypeToken instead, because a Class object carries no type argument.
     * Empty input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> clasS) {
        return gson.fromJson(json, clasS);
    }

    /**
     * 获取B2C地址
     * @param userid
     * @param weakHandler
     */
    public static void getb2caddress(String userid, final WeakHandler weakHandler) {
        // Sends only userid under cmd getb2caddress. The reply is logged, parsed into a
        // ResultVo<B2CAddr> and sent as GET_B2C_ADDR.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getb2caddress");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getb2caddress->"+httpResponse);
                    ResultVo<B2CAddr> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<B2CAddr>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = GET_B2C_ADDR;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends pagenum and btitle without a pagesize key. The reply is logged, parsed into a
        // ResultVo<B2CRecommendList> and sent as B2C_RECOMMEND_LIST.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("pagenum", pagenum);
        params.put("btitle", btitle);
        map.put("cmd", "getb2cdailyrecommendlist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getb2cdailyrecommendlist->"+httpResponse);
                    ResultVo<B2CRecommendList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<B2CRecommendList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = B2C_RECOMMEND_LIST;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid, count and cointype under cmd getcnyamount. The reply is parsed into a
     * ResultVo<CnyAmount> and sent as CNY_AMOUNT.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<CnyAmount> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<CnyAmount>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = CNY_AMOUNT;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // The coc argument is sent under the cid key. The reply is logged with the label cour->,
        // parsed into a ResultVo<CourseById> and sent as COURSE_BY_ID.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("cid", coc);
        map.put("cmd", "getcoursebyid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "cour->"+httpResponse);
                    ResultVo<CourseById> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<CourseById>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = COURSE_BY_ID;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends etype, paytype, coins and pagenum, plus pwd and a userid that it looks up itself
     * rather than taking from the caller. The reply is parsed into a ResultVo<EntrustList> and
     * sent as ENTRUST_LIST.
     */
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
        // userid comes from MyApp.app at the moment the request is built, so the application
        // object must already exist and hold the current user. Calling this after a logout sends
        // whatever getUserId returns at that moment.
        params.put("userid", MyApp.app.getUserId());
        map.put("cmd", "getentrustlist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<EntrustList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<EntrustList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ENTRUST_LIST;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only phone under cmd getiteminfo. The reply is logged, parsed into a
        // ResultVo<PhoneItemInfo> and sent as GET_PHONE_ITEM_INFO.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("phone", phone);
        map.put("cmd", "getiteminfo");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getiteminfo->"+httpResponse);
                    ResultVo<PhoneItemInfo> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<PhoneItemInfo>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = GET_PHONE_ITEM_INFO;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid and pagenum. The reply is parsed into a ResultVo<VideoData>, the same type
        // getvideolistbyuserid uses, and sent as LIKE_VIDEO_LIST_BY_USERID, so only the what code
        // tells the two lists apart.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("pagenum", pageNum);
        map.put("cmd", "getlikevideobyuserid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<VideoData> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<VideoData>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = LIKE_VIDEO_LIST_BY_USERID;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // The cmd string is getmainmesage, spelled exactly as the method name; the server matches
        // on it. The reply is logged, parsed into a ResultVo<MainMessage> and sent as
        // MAIN_MESSAGE.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getmainmesage");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "mainmesg->"+httpResponse);
                    ResultVo<MainMessage> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<MainMessage>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MAIN_MESSAGE;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only mid. The reply is parsed into a ResultVo<MessageById>, the same type
        // getnoticebyid uses, and sent as MY_MESSAGE_BY_ID. Its log label is video->.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("mid", mid);
        map.put("cmd", "getmymessagebyid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "video->"+httpResponse);
                    ResultVo<MessageById> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<MessageById>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MY_MESSAGE_BY_ID;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid. The reply is parsed into a ResultVo<NoticeList>, the same type
        // getnoticelist uses, and sent as MY_MESSAGE_LIST. Like getmymessagebyid, it logs under
        // the label video->.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getmymessagelist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "video->"+httpResponse);
                    ResultVo<NoticeList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<NoticeList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MY_MESSAGE_LIST;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends nid and userid. The reply is parsed into a ResultVo<MessageById> and sent as
        // NOTICE_BY_ID, and it is not logged.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("nid", nid);
        params.put("userid", userid);
        map.put("cmd", "getnoticebyid");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<MessageById> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<MessageById>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = NOTICE_BY_ID;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only userid. The reply is parsed into a ResultVo<NoticeList> and sent as
        // NOTICE_LIST.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getnoticelist");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<NoticeList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<NoticeList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = NOTICE_LIST;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid, status, pagenum and pwd without a pagesize key. The reply is parsed into a
        // ResultVo<OrderList> and sent as ORDER_LIST.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<OrderList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OrderList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ORDER_LIST;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Takes no arguments and sends an empty params object. The reply is parsed into a
     * ResultVo<OtcBanks> and sent as OTC_BANKS.
     */
    public static void getotcbanks(final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        map.put("cmd", "getotcbanks");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<OtcBanks> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OtcBanks>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = OTC_BANKS;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only userid. The reply is parsed into a ResultVo<OtcCoins> and sent as OTC_COINS.
     */
    public static void getotccoins(String userid, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        map.put("cmd", "getotccoins");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<OtcCoins> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OtcCoins>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = OTC_COINS;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and pwd. The reply is parsed into a ResultVo<OtcList> and sent as OTC_LIST.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<OtcList> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<OtcList>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = OTC_LIST;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only type. The reply is logged, parsed into a ResultVo<RechargeDenomination> and
        // sent as GET_RECHARGE_DOMINATION.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("type", type);
        map.put("cmd", "getrechargedenomination");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    LogUtils.eTag("debug", "getrechargedenomination->"+httpResponse);
                    ResultVo<RechargeDenomination> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<RechargeDenomination>>(){}.getType());

                    Message msg = weakHandler.obtainMessage();
                    msg.what = GET_RECHARGE_DOMINATION;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid and pwd. The reply is parsed into a ResultVo<SellWallet> and sent as
        // SELL_WALLET.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> params = new HashMap<>(5);
        params.put("userid", userid);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        map.put("cmd", "getsellwallet");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String httpResponse = response.body().string();
                    ResultVo<SellWallet> result = gson.fromJson(
                            httpResponse,
                            new TypeToken<ResultVo<SellWallet>>(){}.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = SELL_WALLET;
                    msg.obj = result;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }



    /**
     * 获取评论列表
     */
    public static void getsmcommentlist(final String userid, final String pagenum, final WeakHandler weakHandler) {
        // Sends pagenum and userid. The reply is parsed into a ResultVo<CommentWrapper> and sent
        // as SM_COMMENT_LIST. The two video comment methods below parse into the same type, so the
        // handler tells the three apart only by what.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("pagenum", pagenum);
        params.put("userid", userid);
        map.put("cmd", "getsmcommentlist");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "Debug", "commelist->" + json);
                    ResultVo<CommentWrapper> vo = gson.fromJson(json, new TypeToken<ResultVo<CommentWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = SM_COMMENT_LIST;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 获取视频详细评论列表
     */
    public static void getsmvideocommentinfo(final String userid, final String videoid, final String parentid, final String pagenum,
                                             final WeakHandler weakHandler) {
        // Sends userid, videoid, parentid and pagenum. The reply is parsed into a
        // ResultVo<CommentWrapper> and is not logged.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<CommentWrapper> vo = gson.fromJson(json, new TypeToken<ResultVo<CommentWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    // 26 is written here as a literal, and no constant in this class has that
                    // value. A handler that wants these replies must compare what with 26
                    // directly.
                    msg.what = 26;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 获取视频评论
     */
    public static void getsmvideocommentlist(final String userId, final String videoId, final String pageNum, WeakHandler weakHandler) {
        // Sends userid, videoid and pagenum but no parentid, unlike getsmvideocommentinfo. The
        // reply is logged, parsed into a ResultVo<CommentWrapper> and sent as PARENT_COMMENT_LIST.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "comment-->" + json);
                    ResultVo<CommentWrapper> vo = gson.fromJson(json, new TypeToken<ResultVo<CommentWrapper>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PARENT_COMMENT_LIST;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 获取用户上传视频是否开启
     */
    public static void getuservideostatus(final String userId, final WeakHandler weakHandler) {
        // Sends only userid. The reply is parsed into a ResultVo<Object> and sent as
        // USER_VIDEO_STATUS, so the caller reads whatever status field ResultVo itself carries.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        map.put("cmd", "getuservideostatus");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(json, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = USER_VIDEO_STATUS;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }


    /**
     * 获取版本号
     */
    public static void getversion(final WeakHandler weakHandler) {
        // Takes no arguments and sends an empty params object. The reply is logged with
        // android.util.Log directly rather than LogUtils, parsed into a ResultVo<VersionEbo> and
        // sent as GET_VERSION_SUCCESS.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(1);
        map.put("cmd", "getversion");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    Log.e("debug", "version->" + json);
                    ResultVo<VersionEbo> vo = gson.fromJson(json, new TypeToken<ResultVo<VersionEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = GET_VERSION_SUCCESS;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 单个视频信息
     */
    public static void getvideoinfo(final String userId, final String myUserId, final WeakHandler weakHandler) {
        // Sends userid and myuserid. The reply is logged, parsed into a ResultVo<VideoInfo> and
        // sent as VIDEO_INFO.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        params.put("myuserid", myUserId);
        map.put("cmd", "getvideoinfo");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "video->" + json);
                    ResultVo<VideoInfo> vo = gson.fromJson(json, new TypeToken<ResultVo<VideoInfo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = VIDEO_INFO;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 通过userid获取视频列表
     */
    public static void getvideolistbyuserid(final String userId, final String pageNum, final WeakHandler weakHandler) {
        // Sends userid and pagenum without a pagesize key. The reply is parsed into a
        // ResultVo<VideoData> and sent as VIDEO_LIST_BY_USERID.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userId);
        params.put("pagenum", pageNum);

        map.put("cmd", "getvideolistbyuserid");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<VideoData> vo = gson.fromJson(json, new TypeToken<ResultVo<VideoData>>() {
                    }.getType());

                    Message msg = weakHandler.obtainMessage();
                    msg.what = VIDEO_LIST_BY_USERID;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Takes no arguments. The reply is logged, parsed into a ResultVo<GoodCategory> and sent as
     * GOOD_CATEGORY.
     */
    public static void goodscategory(final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        map.put("cmd", "goodscategory");
        map.put("params", params);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "goodscategory->" + json);
                    ResultVo<GoodCategory> vo = gson.fromJson(json, new TypeToken<ResultVo<GoodCategory>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = GOOD_CATEGORY;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends eight fields: id, userid, type, otcno, openbank, bankaddress, otcimage and code.
     * Unlike deleteotc and updateotc, it does not add pwd. The reply is sent as OTC_INSERT with a
     * ResultVo<Object>.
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
        // otcimage is sent as a plain string; uploadotcqrcode sends the image file itself in its
        // own request.
        params.put("otcimage", otcimage);
        params.put("code", code);


        map.put("cmd", "insertotc");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(json, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = OTC_INSERT;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends sitetype, num_iid and searchcontent. num_iid keeps its underscore as a JSON key.
        // The reply is logged, parsed into a ResultVo<ItemGet> and sent as ITEM_GET.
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
                // Both failure paths of this request send ITEM_GET_FAILED rather than the shared
                // error codes.
                weakHandler.sendEmptyMessage(ITEM_GET_FAILED);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "itemget->" + json);
                    ResultVo<ItemGet> vo = gson.fromJson(json, new TypeToken<ResultVo<ItemGet>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ITEM_GET;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ITEM_GET_FAILED);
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
        // Sends sitetype, searchcontent and pagenum under cmd itemsearch. The reply is logged,
        // parsed into a ResultVo<ItemSearch> and sent as ITEM_SEARCH, while failures still use
        // ERROR_NETWORK and ERROR_SERVER.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("sitetype", sitetype);
        params.put("searchcontent", searchcontent);
        params.put("pagenum", pagenum);
        // Search pages hold 44 items, not 15. Page 2, for example, covers items 45 to 88 if the
        // server counts pages from 1.
        params.put("pagesize", "44");

        map.put("cmd", "itemsearch");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "itemsearch->" + json);
                    ResultVo<ItemSearch> vo = gson.fromJson(json, new TypeToken<ResultVo<ItemSearch>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ITEM_SEARCH;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends the scanned qrcodecontent as is. The reply is logged under the tag judge, parsed into
     * a ResultVo<Judge> and sent as JUDGE_COLLECT_CODE.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "judge", json);
                    ResultVo<Judge> vo = gson.fromJson(json, new TypeToken<ResultVo<Judge>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = JUDGE_COLLECT_CODE;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and videoid. The reply is parsed into a ResultVo<LikeEbo> and sent as
     * LIKE_VIDEO; commentlikes, userfollow and updatevideosign parse into the same type.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<LikeEbo> vo = gson.fromJson(json, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = LIKE_VIDEO;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends year and week as strings. The reply is logged, parsed into a
        // ResultVo<LineChartData> and sent as LINE_CHART_DATA.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("year", year);
        params.put("week", week);
        map.put("cmd", "linechartdata");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "linechartdata->" + json);
                    ResultVo<LineChartData> vo = gson.fromJson(json, new TypeToken<ResultVo<LineChartData>>() {
                    }.getType());

                    Message msg = weakHandler.obtainMessage();
                    msg.what = LINE_CHART_DATA;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // The cmd string is loginOut in camel case, unlike most cmds here. Only userid is sent,
        // and nothing stored locally is changed here. The reply is sent as LOGOUT with a
        // ResultVo<Object>.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userid);

        map.put("cmd", "loginOut");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(json, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = LOGOUT;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // The cointyp argument is sent under the key cointype. The reply is parsed into a
        // ResultVo<LuckDraw> and sent as LUCK_DRAW.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userid);
        params.put("cointype", cointyp);

        map.put("cmd", "luckdraw");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<LuckDraw> vo = gson.fromJson(json, new TypeToken<ResultVo<LuckDraw>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = LUCK_DRAW;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only userid, in a params map sized to 2. The reply is parsed into a
        // ResultVo<MainShowEbo> and sent as MAIN_SHOW.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(2);

        params.put("userid", userid);

        map.put("cmd", "mainshow");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<MainShowEbo> vo = gson.fromJson(json, new TypeToken<ResultVo<MainShowEbo>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MAIN_SHOW;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends id and secretkey as given. The reply is parsed into a ResultVo<MineMachineDetail>
        // and sent as MINE_MACHINE_DETAIL.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("id", id);
        params.put("secretkey", secretkey);
        map.put("cmd", "minemachinedetails");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<MineMachineDetail> vo = gson.fromJson(json, new TypeToken<ResultVo<MineMachineDetail>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MINE_MACHINE_DETAIL;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only userid, without paging, under cmd minemachinelist. The reply is parsed into a
        // ResultVo<MineMachineList> and sent as MINE_MACHINE_LIST.
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);

        params.put("userid", userid);

        map.put("cmd", "minemachinelist");
        map.put("params", params);

        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<MineMachineList> vo = gson.fromJson(json, new TypeToken<ResultVo<MineMachineList>>() {
                    }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MINE_MACHINE_LIST;
                    msg.obj = vo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }



    /**
     * Sends userid, rechargeamount, phone, belongto and code under the camel-case cmd
     * mobilePayBill. The reply is sent as MOBILE_PAY_BILL with a ResultVo<Object>.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    // Level 6 is the value of android.util.Log.ERROR, so this logs at the same
                    // level as the Log.ERROR calls elsewhere in this class.
                    LogUtils.log(6, "debug", "mobilePayBill->" + json);
                    ResultVo<Object> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<Object>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MOBILE_PAY_BILL;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }


    /**
     * The etstatus argument is sent under the key estatus, along with etype, pagenum, userid and
     * pwd. The reply is parsed into a ResultVo<MyEntrustList> and sent as MY_ENTRUST_LIST.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<MyEntrustList> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyEntrustList>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MY_ENTRUST_LIST;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Paged request with a page size of 10, plus pwd, under cmd myminemachinelist. The reply is
     * parsed into a ResultVo<MyMineMachineList> and sent as MY_MINE_MACHINE_LIST. This is the only
     * method here that also logs its failures.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
                // The message is sent first and the cause is logged after. The handler still gets
                // no detail; the exception text only goes to the log and stderr.
                LogUtils.log(6, "debug", "myminemachinelist ERROR_NETWORK->" + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<MyMineMachineList> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyMineMachineList>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MY_MINE_MACHINE_LIST;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                    // response.toString() logs the status line and URL, but not the body.
                    LogUtils.log(6, "debug", "myminemachinelist ERROR_SERVER->" + response.toString());

                }
            }
        });
    }

    /**
     * Sends userid, status, category, searchcontent and the page number with a page size of 15.
     * The reply is logged, parsed into a ResultVo<MyOrder> and sent as MY_ORDER.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(6, "debug", "myorder->" + json);
                    ResultVo<MyOrder> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyOrder>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MY_ORDER;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Paged request with a page size of 15. The reply is parsed into a ResultVo<MyOrderList> and
     * sent as MY_ORDER_LIST. richrecord parses into the same type but sends RICH_RECORD.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<MyOrderList> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyOrderList>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MY_ORDER_LIST;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only userid. The reply is logged, parsed into a ResultVo<MyStoreData> and sent as
     * MY_STORE_DATA.
     */
    public static void mystoredata(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "mystoredata");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(6, "debug", "mystoredata->" + json);
                    ResultVo<MyStoreData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<MyStoreData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = MY_STORE_DATA;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and seqid. The reply is parsed into a ResultVo<PushReward> and sent as
     * NEW_DIRECT_PUSH_REWARD. sharereward sends the same two keys and parses into the same type,
     * but sends SHARE_REWARD.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<PushReward> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<PushReward>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = NEW_DIRECT_PUSH_REWARD;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Serializes with the shared Gson, so the output matches the request bodies built here:
     * compact, with null fields and null map values left out.
     */
    public static String obj2Json(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * Takes no arguments. The reply is parsed into a ResultVo<OnoffInfo> and sent as ON_OFF_INFO.
     */
    public static void onoffinfo(final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        params.put("cmd", "onoffinfo");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<OnoffInfo> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<OnoffInfo>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ON_OFF_INFO;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }


    /**
     * Sends only userid. The reply is parsed into a ResultVo<OrderInfo> and sent as ORDER_INFO.
     */
    public static void orderinfo(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "orderinfo");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<OrderInfo> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<OrderInfo>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ORDER_INFO;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only userid. The reply is parsed into a ResultVo<TransactionStatus>, the same type
     * transactioninquiry uses, and sent as ORDER_QUERY.
     */
    public static void orderquery(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "orderquery");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<TransactionStatus> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<TransactionStatus>>() {
                            }.getType());
                    // With a null weakHandler the parsed reply is dropped and nothing is sent.
                    // This check runs only after the body has been read and parsed, and only on
                    // the 200 path.
                    if (weakHandler == null) return;
                    Message msg = weakHandler.obtainMessage();
                    msg.what = ORDER_QUERY;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid, number, cointype, qrcodecontent, remarks and code. It is the only JSON request
     * in this class that goes through OkHttpUtil.postB instead of post. The reply is logged under
     * the tag judge and sent as PAYMENT_BY_SCAN_CODE with a ResultVo<Object>.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    LogUtils.log(6, "judge", json);
                    ResultVo<Object> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<Object>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PAYMENT_BY_SCAN_CODE;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }


    /**
     * Sends userid and pwd. The reply is parsed into a ResultVo<PerformData> and sent as
     * PERFORMANCE_DATA.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<PerformData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<PerformData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PERFORMANCE_DATA;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only userid under cmd poolauthority. The reply is parsed into a ResultVo<PoolAuth> and
     * sent as POOL_AUTH.
     */
    public static void poolauthority(String userId, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("userid", userId);
        params.put("cmd", "poolauthority");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<PoolAuth> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<PoolAuth>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = POOL_AUTH;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * The otcId argument is sent under the id key, alongside userid, etype, number, coins and pwd.
     * The reply is parsed into a ResultVo<ProcessOtc> and sent as PROCESS_ENTRUST_OTC.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<ProcessOtc> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<ProcessOtc>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PROCESS_ENTRUST_OTC;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only id. The reply is parsed into a ResultVo<SelectAllData> and sent as
     * PROCESS_TRUST_OTC_BUY_SELECT_ALL.
     */
    public static void processentrustotcbuyselectall(String id, final WeakHandler weakHandler) {
        Map<String, Object> params = new HashMap<>(2);
        Map<String, String> secondParams = new HashMap<>(5);
        secondParams.put("id", id);
        params.put("cmd", "processentrustotcbuyselectall");
        params.put("params", secondParams);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<SelectAllData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<SelectAllData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PROCESS_TRUST_OTC_BUY_SELECT_ALL;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * The sell-side counterpart of the method above: it also sends userid and coins. The reply is
     * parsed into the same SelectAllData type but sent under its own code,
     * PROCESS_TRUST_OTC_SELL_SELECT_ALL.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<SelectAllData> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<SelectAllData>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PROCESS_TRUST_OTC_SELL_SELECT_ALL;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * The ocons argument is sent under the key ocoins, alongside userid, number and otype, with no
     * pwd. The reply is parsed into a ResultVo<ProcessOtc> and sent as PROCESS_OTC.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<ProcessOtc> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<ProcessOtc>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PROCESS_OTC;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }


    /**
     * Sends userid, minemachinenumber, pagenum, a page size of 15 and pwd, which is five entries
     * in a map of capacity 5. The reply is parsed into a ResultVo<ProfitDetails> and sent as
     * PROFIT_DETAILS.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String json = response.body().string();
                    ResultVo<ProfitDetails> resultVo = gson.fromJson(json,
                            new TypeToken<ResultVo<ProfitDetails>>() {
                            }.getType());
                    Message msg = weakHandler.obtainMessage();
                    msg.what = PROFIT_DETAILS;
                    msg.obj = resultVo;
                    weakHandler.sendMessage(msg);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }



    /**
     * 身份证识别
     * @param number
     * @param name
     * @param userId
     * @param handler
     */
    public static void proofidentity(String number, String name, String userId, WeakHandler handler){
        // number goes out as papersnumber, together with name and userid. The reply is logged,
        // parsed into a ResultVo<Object> and sent as PROOF_IDENTIFY through the handler parameter,
        // which here is named handler.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "proofidentity");
        Map<String, Object> map = new HashMap<>(3);
        map.put("papersnumber", number);
        map.put("name", name);
        map.put("userid", userId);
        params.put("params", map);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200){
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "proofidentity->"+result);
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = PROOF_IDENTIFY;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 查询图标
     * @param handler
     */
    public static void querylcon(WeakHandler handler){
        // The cmd string is querylcon, spelled exactly as the method name. No params are sent. The
        // reply is logged with the label queryIcon->, parsed into a ResultVo<QueryIcon> and sent
        // as QUERY_ICON.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "querylcon");
        params.put("params", map);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200){
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "queryIcon->"+result);
                    ResultVo<QueryIcon> vo = gson.fromJson(result, new TypeToken<ResultVo<QueryIcon>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = QUERY_ICON;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends fromAccount in camel case, and toaccount, starttime and endtime in lower case; all
        // are passed through as given strings. The reply is parsed into a ResultVo<RoamMsg> and
        // sent as QUERY_ROAM_MSG.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "queryroammsg");
        Map<String, Object> map = new HashMap<>(5);
        map.put("fromAccount", fromAccount);
        map.put("toaccount", toaccount);
        map.put("starttime", starttime);
        map.put("endtime", endtime);
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200){
                    String result = response.body().string();
                    ResultVo<RoamMsg> vo = gson.fromJson(result, new TypeToken<ResultVo<RoamMsg>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = QUERY_ROAM_MSG;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only userid. The reply is parsed into a ResultVo<UserWrapper>, the same type
        // signin and signintwo use, and sent as QUERY_USER.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        params.put("cmd", "queryuser");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<UserWrapper> vo = gson.fromJson(result, new TypeToken<ResultVo<UserWrapper>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = QUERY_USER;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // A null userId becomes an empty string so that the userid key still appears in the JSON,
        // because default Gson would otherwise drop a null value. The reply is logged, parsed into
        // a ResultVo<RandomVideo> and sent as RANDOM_PLAY_VIDEO.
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
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "random->" + result);
                    ResultVo<RandomVideo> vo = gson.fromJson(result, new TypeToken<ResultVo<RandomVideo>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = RANDOM_PLAY_VIDEO;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid and type. The reply is parsed into a ResultVo<RechargeAddr> and sent as
        // RECHARGE_ADDR.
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
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<RechargeAddr> vo = gson.fromJson(result, new TypeToken<ResultVo<RechargeAddr>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = RECHARGE_ADDR;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid, type, status and pagenum with a page size of 15. The reply is logged,
        // parsed into a ResultVo<RechargeRecord> and sent as RECHARGE_RECORD_LIST.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("type", type);
        map.put("status", status);
        map.put("pagenum", pagenum);
        map.put("pagesize", "15");
        params.put("cmd", "rechargerecordlist");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "rechargerecordlist->" + result);
                    ResultVo<RechargeRecord> vo = gson.fromJson(result, new TypeToken<ResultVo<RechargeRecord>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = RECHARGE_RECORD_LIST;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 咨询当前价格
     * @param handler
     */
    public static void referenceprice(WeakHandler handler){
        // Takes no arguments. The reply is parsed into a ResultVo<ReferPrice> and sent as
        // REFER_PRICE.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "referenceprice");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<ReferPrice> vo = gson.fromJson(result, new TypeToken<ResultVo<ReferPrice>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = REFER_PRICE;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends phone, pwd, reginvitecode, code, name and papersnumber, which is six entries in a
        // map of capacity 5. Here pwd is the caller's argument, not the stored sp_abcd value. The
        // reply is sent as REGISTER with a ResultVo<Object>.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("reginvitecode", reginvitecode);
        map.put("code", code);
        map.put("name", name);
        map.put("papersnumber", papersNumber);
        params.put("cmd", "register");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = REGISTER;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends phone, pwd, repwd and code, all taken from the caller. The reply is sent as
        // RETRIEVE_PWD with a ResultVo<Object>.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("phone", phone);
        map.put("pwd", pwd);
        map.put("repwd", repwd);
        map.put("code", code);
        params.put("cmd", "retrievepwd");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = RETRIEVE_PWD;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Takes no arguments. The reply is logged under the tag judge, parsed into a
        // ResultVo<RewardMsg> and sent as REWARD_MSG.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "rewardedmessage");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "judge", result);
                    ResultVo<RewardMsg> vo = gson.fromJson(result, new TypeToken<ResultVo<RewardMsg>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = REWARD_MSG;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid and pagenum with a page size of 15. The reply is parsed into a
        // ResultVo<RewardHome> and sent as REWARD_HOME.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "rewardhomepage");
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("pagenum", pagenum);
        map.put("pagesize", "15");
        params.put("params", map);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<RewardHome> vo = gson.fromJson(result, new TypeToken<ResultVo<RewardHome>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = REWARD_HOME;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Takes no arguments. The reply is parsed into a ResultVo<RichStar> and sent as RICH_STAR.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "richestar");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<RichStar> vo = gson.fromJson(result, new TypeToken<ResultVo<RichStar>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = RICH_STAR;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends userid and pagenum with a page size of 15. The reply is parsed into a
        // ResultVo<MyOrderList>, the same type myorderlist uses, and sent as RICH_RECORD.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "richrecord");
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("pagenum", pagenum);
        map.put("pagesize", "15");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<MyOrderList> vo = gson.fromJson(result, new TypeToken<ResultVo<MyOrderList>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = RICH_RECORD;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Copies the response body into the file mine.apk in the Constants.SD_APK directory and
     * returns that File, or null if anything goes wrong. It runs on the thread that calls it and
     * blocks until the whole body has been read.
     */
    public static File saveFile(Response response) {
        int len;
        FileOutputStream fos = null;
        InputStream is = null;
        // Copies in 2 KB chunks. read returns -1 only at the end of the stream, and each write
        // uses len, so a short last chunk, for example 700 bytes, writes only those 700 bytes.
        byte[] buf = new byte[2048];
        try {
            is = response.body().byteStream();
            File dir = new File(Constants.SD_APK);
            // Creates any missing parent directories. The result of mkdirs is not checked; if the
            // directory cannot be made, opening the stream below throws and the method returns
            // null.
            if (!dir.exists()) dir.mkdirs();
            // The file name is fixed, and FileOutputStream truncates an existing file, so each
            // download replaces the previous mine.apk.
            File file = new File(dir, "mine.apk");
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fos.flush();
            return file;
        } catch (Throwable e) {
            Log.e("debug", "save failed-" + e.getMessage());
            return null;
        } finally {
            // Both streams are closed whether the copy succeeded or not. Errors while closing are
            // ignored, because the return value has already been decided.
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
        // Sends userid, number, and type under the key cointype. The reply is parsed into a
        // ResultVo<Object> and sent as SCAN_CODE_BALANCE.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("userid", userId);
        map.put("number", number);
        map.put("cointype", type);
        params.put("cmd", "scancodebalance");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = SCAN_CODE_BALANCE;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 扫码换币开放时间
     * @param handler
     */
    public static void scancodeopenhours(WeakHandler handler){
        // Takes no arguments. The reply is parsed into a ResultVo<Object> and sent as
        // SCAN_CODE_OPEN_HOUR, so any times in it are left untyped.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "scancodeopenhours");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<Object> vo = gson.fromJson(result, new TypeToken<ResultVo<Object>>() {}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = SCAN_CODE_OPEN_HOUR;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends only buyrecordid, the key addevaluate also writes to. The reply is logged, parsed
        // into a ResultVo<SearchEvaluate> and sent as SEARCH_EVALUATE.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        map.put("buyrecordid", buyRecordId);
        params.put("cmd", "searchevaluate");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200){
                    String result = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "searchevaluate->"+result);
                    ResultVo<SearchEvaluate> vo = gson.fromJson(result, new TypeToken<ResultVo<SearchEvaluate>>(){}.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = SEARCH_EVALUATE;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                }else {
                    handler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 查询币种
     * @param handler
     */
    public static void selectcoin(WeakHandler handler) {
        // Takes no arguments. The reply is parsed into a ResultVo<CoinListWrapper> and sent as
        // SELECT_COIN.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> map = new HashMap<>(5);
        params.put("cmd", "selectcoin");
        params.put("params", map);
        String json = gson.toJson(params);
        OkHttpUtil.post(json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String result = response.body().string();
                    ResultVo<CoinListWrapper> vo = gson.fromJson(result, new TypeToken<ResultVo<CoinListWrapper>>() {
                    }.getType());
                    Message msg = handler.obtainMessage();
                    msg.what = SELECT_COIN;
                    msg.obj = vo;
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * The cmd string is shortVideoProfit in camel case. It sends type and userid. The reply is
     * logged under the tag debug->, parsed into a ResultVo<VideoProfit> and sent as
     * SHORT_VIDEO_PROFIT.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug->", string);
                    ResultVo<VideoProfit> resultVo = gson.fromJson(string, new TypeToken<ResultVo<VideoProfit>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SHORT_VIDEO_PROFIT;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only videoid. The reply is logged under the tag xyz->, parsed into a
     * ResultVo<VideoById> and sent as SELECT_VIDEO_BY_ID.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    LogUtils.eTag("xyz->", string);
                    ResultVo<VideoById> resultVo = gson.fromJson(string, new TypeToken<ResultVo<VideoById>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SELECT_VIDEO_BY_ID;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and id. The reply is parsed into a ResultVo<ShareMachine> and sent as
     * SHARE_MINE_MACHINE.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<ShareMachine> resultVo = gson.fromJson(string, new TypeToken<ResultVo<ShareMachine>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SHARE_MINE_MACHINE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and seqid. The reply is parsed into a ResultVo<PushReward> and sent as
     * SHARE_REWARD.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<PushReward> resultVo = gson.fromJson(string, new TypeToken<ResultVo<PushReward>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SHARE_REWARD;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and pwd. The reply is parsed into a ResultVo<TotalMineMac> and sent as
     * TOTAL_MINE_MACHINE.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<TotalMineMac> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TotalMineMac>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TOTAL_MINE_MACHINE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and pwd. The reply is parsed into a ResultVo<SmWallet> and sent as SM_WALLET.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<SmWallet> resultVo = gson.fromJson(string, new TypeToken<ResultVo<SmWallet>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SM_WALLET;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends phone and type under cmd sendmas. The reply is parsed into a ResultVo<Object> and sent
     * as SEND_MAS, so the caller checks only the common ResultVo fields.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(string, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SEND_MAS;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends phone, code and phonemodel. The reply is logged with the label signin2->, parsed into
     * a ResultVo<UserWrapper> and sent as SIGNIN_TWO.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Inside onResponse, code is the HTTP status and hides the method's parameter of
                // the same name. That parameter was already copied into params above, so the
                // request is not affected.
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug", "signin2->" + string);
                    ResultVo<UserWrapper> resultVo = gson.fromJson(string, new TypeToken<ResultVo<UserWrapper>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SIGNIN_TWO;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends phone, pwd and phonemodel, where pwd is the caller's argument. The reply is logged,
     * parsed into a ResultVo<UserWrapper> and sent as SIGNIN. Whatever the caller keeps from the
     * reply, such as the sp_abcd value, is stored by the handler and not here.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug", "signin->" + string);
                    ResultVo<UserWrapper> resultVo = gson.fromJson(string, new TypeToken<ResultVo<UserWrapper>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SIGNIN;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Takes no arguments and sends an empty params object. The reply is parsed into a
     * ResultVo<Signature> and sent as SIGNATURE.
     */
    public static void signature(WeakHandler weakHandler) {
        Map<String, Object> requestMap = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        requestMap.put("cmd", "signature");
        requestMap.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(requestMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<Signature> resultVo = gson.fromJson(string, new TypeToken<ResultVo<Signature>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SIGNATURE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * The payType argument is sent under the key type, and shareCode under sharecode, alongside
     * userid, id, number and pwd. The reply is sent as SIGN_MINE_MACHINE with a ResultVo<Object>.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(string, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SIGN_MINE_MACHINE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * The cmd string is sharedCode in camel case, and it sends only userid. The reply is parsed
     * into a ResultVo<ShareCode> and sent as SHARE_CODE.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<ShareCode> resultVo = gson.fromJson(string, new TypeToken<ResultVo<ShareCode>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SHARE_CODE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends id, pwd and a userid read from MyApp.app rather than passed in, so the application
     * object must hold the current user. The reply is parsed into a ResultVo<SelectEntrustById>
     * and sent as SELECT_ENTRUST_BY_ID.
     */
    public static void selectentrustbyid(String id, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "selectentrustbyid");
        map.put("params", params);
        params.put("id", id);
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("userid", MyApp.app.getUserId());
        // response callback
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<SelectEntrustById> resultVo = gson.fromJson(string, new TypeToken<ResultVo<SelectEntrustById>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SELECT_ENTRUST_BY_ID;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Builds the same three fields as selectentrustbyid, also reading userid from MyApp.app. The
     * reply is parsed into a ResultVo<ProcessOtc>, the same type processotc uses, and sent as
     * SELECT_OTC_BY_ID.
     */
    public static void selectotcbyid(String id, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "selectotcbyid");
        map.put("params", params);
        params.put("id", id);
        params.put("userid", MyApp.app.getUserId());
        params.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<ProcessOtc> resultVo = gson.fromJson(string, new TypeToken<ResultVo<ProcessOtc>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SELECT_OTC_BY_ID;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends only userid. The reply is parsed into a ResultVo<TeamAchieve> and sent as
     * TEAM_ACHIEVE.
     */
    public static void teamachievement(String userId, WeakHandler weakHandler) {
        HashMap<String, Object> map = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        map.put("cmd", "teamachievement");
        map.put("params", params);
        params.put("userid", userId);
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<TeamAchieve> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TeamAchieve>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TEAM_ACHIEVE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid, nickname, phone and pageNumber under pagenum, with a page size of 15. The
     * reply is parsed into a ResultVo<TeamList> and sent as TEAM_LIST.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<TeamList> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TeamList>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TEAM_LIST;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Builds the same parameters as teamlist but under cmd teaminfo. The reply is parsed into a
     * ResultVo<DirectPushTeam>, the type directpushteam uses, and sent as TEAM_INFO.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<DirectPushTeam> resultVo = gson.fromJson(string, new TypeToken<ResultVo<DirectPushTeam>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TEAM_INFO;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Takes no arguments. The reply is logged, parsed into a ResultVo<TodayAsset> and sent as
     * TODAY_ASSETS.
     */
    public static void todayAssets(WeakHandler weakHandler) {
        Map<String, Object> requestMap = new HashMap<>(2);
        HashMap<String, Object> params = new HashMap<>(5);
        requestMap.put("cmd", "todayAssets");
        requestMap.put("params", params);
        // response callback
        OkHttpUtil.post(gson.toJson(requestMap), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    LogUtils.eTag("debug", "todayasset->" + string);
                    ResultVo<TodayAsset> resultVo = gson.fromJson(string, new TypeToken<ResultVo<TodayAsset>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TODAY_ASSETS;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * Sends userid and coins. The reply is parsed into a ResultVo<SelectCoinPrice> and sent as
     * SELECT_COINS_PRICE.
     */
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                if (code == HTTP_200) {
                    String string = response.body().string();
                    ResultVo<SelectCoinPrice> resultVo = gson.fromJson(string, new TypeToken<ResultVo<SelectCoinPrice>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = SELECT_COINS_PRICE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }


    /**
     * 交易记录
     */
    public static void tradeinfo(String id, String userid, final WeakHandler weakHandler) {
        // Sends id and userid. The reply is parsed into a ResultVo<TradeInfo> and sent as
        // TRADE_INFO.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "tradeinfo");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("id", id);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<TradeInfo> resultVo = gson.fromJson(content, new TypeToken<ResultVo<TradeInfo>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TRADE_INFO;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 场外交易的时间
     *
     */
    public static void tradeotctime(final WeakHandler weakHandler) {
        // Takes no arguments. The reply is parsed into a ResultVo<Object> and sent as
        // TRADE_OTC_TIME, so the handler reads any time values from the untyped data.
        Map<String, Object> params = new HashMap<>(2);
        Map<String, Object> childParamsMap = new HashMap<>(5);
        params.put("cmd", "tradeotctime");
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TRADE_OTC_TIME;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 查询用户交易状态
     *
     */
    public static void transactioninquiry(String userid, final WeakHandler weakHandler) {
        // Sends only userid. The reply is parsed into a ResultVo<TransactionStatus> and sent as
        // TRANSACTION_INQUERY; orderquery uses the same reply type.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "transactioninquiry");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<TransactionStatus> resultVo = gson.fromJson(content, new TypeToken<ResultVo<TransactionStatus>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TRANSACTION_INQUERY;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 划转币种
     *
     */
    public static void turnotc(String userid, String number, String fromcoin, final WeakHandler weakHandler) {
        // Sends userid, number, fromcoin and pwd. The reply is logged under the tag xyz->, parsed
        // into a ResultVo<Object> and sent as TURN_OTC.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    LogUtils.log(Log.ERROR, "xyz->", content);
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = TURN_OTC;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 统一下单
     *
     */
    public static void unifiedorder(String userid, final WeakHandler weakHandler) {
        // Sends only userid. The reply is logged, parsed into a ResultVo<UnifyOrder> and sent as
        // UNIFYED_ORDER.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "unifiedorder");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "unifiedorder->>" + content);
                    ResultVo<UnifyOrder> resultVo = gson.fromJson(content, new TypeToken<ResultVo<UnifyOrder>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = UNIFYED_ORDER;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 按用户id上传文件更新资料
     */
    public static void updateInfoByUserId(final String userId, String file, final WeakHandler weakHandler) {
        // Uploads a file rather than sending a JSON cmd. The OkHttpUtil.post overload used here
        // takes a full URL, the File, a map of extra form fields and the part name file. Only
        // userid travels as a form field.
        Map<String, String> map = new HashMap<>(3);
        map.put("userid", userId);
        File fileba64 = new File(file);
        // If the path does not exist, the method returns without sending any message, so a screen
        // waiting for UPDATE_INFO_BY_ID gets nothing. A null path makes new File throw before this
        // check is reached.
        if (!fileba64.exists()) return;
        // The URL is built from getUploadUrlBase plus the endpoint name, for example base +
        // updateInfoByUserId. The reply is sent as UPDATE_INFO_BY_ID with a ResultVo<Object>.
        OkHttpUtil.post(OkHttpUtil.getUploadUrlBase() + "updateInfoByUserId", fileba64, map, "file", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = UPDATE_INFO_BY_ID;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 修改昵称
     */
    public static void updatenickname(String userid, String nickname, final WeakHandler weakHandler) {
        // Sends userid and nickname. The reply is parsed into a ResultVo<Object> and sent as
        // UPDATE_NICKNAME.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "updatenickname");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("nickname", nickname);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = UPDATE_NICKNAME;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 修改场外交易单的激活状态
     */
    public static void updateotc(String id, String activate, final WeakHandler weakHandler) {
        // Sends id, activate and pwd. The reply is parsed into a ResultVo<Object> and sent as
        // OTC_UPDATE.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = OTC_UPDATE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 修改订单状态
     */
    public static void updateotcorder(String id, String status, String password, String paymethod, final WeakHandler weakHandler) {
        // Sends id, status, paymethod, and the caller's password under the key password. It does
        // not send the stored sp_abcd value under pwd the way the neighbouring requests do. The
        // reply is sent as OTC_UPDATE_ORDER with a ResultVo<Object>.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = OTC_UPDATE_ORDER;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 修改视频标签
     */
    public static void updatevideosign(String userid, String videosign, final WeakHandler weakHandler) {
        // Sends videosign and userid. The reply is parsed into a ResultVo<LikeEbo> and sent as
        // UPDATE_VIDEO_SIGN.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "updatevideosign");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("videosign", videosign);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<LikeEbo> resultVo = gson.fromJson(content, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = UPDATE_VIDEO_SIGN;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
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
        // Sends the image as a multipart upload with userid and type as form fields. A missing
        // file returns silently, the same way it does in updateInfoByUserId.
        Map<String, String> map = new HashMap<>(3);
        map.put("userid", userid);
        map.put("type", type);
        File fileba64 = new File(file);
        if (!fileba64.exists()) return;
        // Unlike the other two uploads, this URL starts from getUrlBase rather than
        // getUploadUrlBase. The reply is sent as UPDATE_IDENTITY_INFO with a ResultVo<Object>.
        OkHttpUtil.post(OkHttpUtil.getUrlBase() + "uploadidentityinformation", fileba64, map, "file", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = UPDATE_IDENTITY_INFO;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 上传二维码
     *
     */
    public static void uploadotcqrcode(String file, final WeakHandler weakHandler) {
        // Uploads the file with an empty map of extra form fields. As with the other uploads, a
        // missing file sends no message.
        Map<String, String> map = new HashMap<>(3);
        File fileba64 = new File(file);
        if (!fileba64.exists()) return;
        OkHttpUtil.post(OkHttpUtil.getUploadUrlBase() + "uploadotcqrcode", fileba64, map, "file", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    // This is the only reply in the class parsed as a ResultVo<String>, so its
                    // data is read directly as a string. The message is sent as UPDATE_OTC_QRCODE.
                    ResultVo<String> resultVo = gson.fromJson(content, new TypeToken<ResultVo<String>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = UPDATE_OTC_QRCODE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 关注
     */
    public static void userfollow(String fromuserid, String touserid, final WeakHandler weakHandler) {
        // Sends fromuserid and touserid. The reply is logged, parsed into a ResultVo<LikeEbo> and
        // sent as USER_FOLLOW.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "userfollow");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("fromuserid", fromuserid);
        childParamsMap.put("touserid", touserid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    LogUtils.log(Log.ERROR, "debug", "userfollow->" + content);
                    ResultVo<LikeEbo> resultVo = gson.fromJson(content, new TypeToken<ResultVo<LikeEbo>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = USER_FOLLOW;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 按年份查询周期
     */
    public static void viewperiod(String year, final WeakHandler weakHandler) {
        // Sends only year. The reply is parsed into a ResultVo<ViewPeriod> and sent as
        // VIEW_PERIOD; its values can then be passed as the week argument of linechartdata.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "viewperiod");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("year", year);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<ViewPeriod> resultVo = gson.fromJson(content, new TypeToken<ResultVo<ViewPeriod>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = VIEW_PERIOD;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 获取钱包余额
     *
     */
    public static void walletbalance(String userid, final WeakHandler weakHandler) {
        // Sends userid and pwd. The reply is parsed into a ResultVo<WalletBalance> and sent as
        // WALLET_BALANCE.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletbalance");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<WalletBalance> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletBalance>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = WALLET_BALANCE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 获取钱包余额2
     *
     */
    public static void walletbalance2(String userid, final WeakHandler weakHandler) {
        // Identical to walletbalance except for the cmd string walletbalance2. It uses the same
        // reply type and the same WALLET_BALANCE code, so a caller that has both in flight cannot
        // tell which reply came first.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletbalance2");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("pwd", SPUtils.getInstance().getString("sp_abcd"));
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<WalletBalance> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletBalance>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = WALLET_BALANCE;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 钱包转出
     */
    public static void walletout(String userid, String cnumber, String type, String address, String code, final WeakHandler weakHandler) {
        // Sends userid, cnumber, type, address and code, without pwd. The reply is parsed into a
        // ResultVo<Object> and sent as WALLET_OUT.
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
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<Object> resultVo = gson.fromJson(content, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = WALLET_OUT;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 钱包转出手续费
     */
    public static void walletoutcost(String userid, final WeakHandler weakHandler) {
        // Sends only userid. The reply is parsed into a ResultVo<WalletOutCost> and sent as
        // WALLET_OUT_COST.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletoutcost");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<WalletOutCost> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletOutCost>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = WALLET_OUT_COST;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 钱包转出记录
     *
     */
    public static void walletoutrecord(String userid, String id, final WeakHandler weakHandler) {
        // Sends userid and id, with no page number or page size. The reply is parsed into a
        // ResultVo<WalletOutRecord> and sent as WALLET_OUT_RECORD.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "walletoutrecord");
        Map<String, Object> childParamsMap = new HashMap<>(5);
        childParamsMap.put("userid", userid);
        childParamsMap.put("id", id);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<WalletOutRecord> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WalletOutRecord>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = WALLET_OUT_RECORD;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

    /**
     * 观看视频奖励
     */
    public static void watchvideoreward(String userid, String videoid, final WeakHandler weakHandler) {
        // Sends userid and videoid in a map sized to 8. The reply is parsed into a
        // ResultVo<WatchReward> and sent as WATCH_VIDEO_REWARD.
        Map<String, Object> params = new HashMap<>(2);
        params.put("cmd", "watchvideoreward");
        Map<String, Object> childParamsMap = new HashMap<>(8);
        childParamsMap.put("userid", userid);
        childParamsMap.put("videoid", videoid);
        params.put("params", childParamsMap);
        OkHttpUtil.post(gson.toJson(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.code() == HTTP_200) {
                    String content = response.body().string();
                    ResultVo<WatchReward> resultVo = gson.fromJson(content, new TypeToken<ResultVo<WatchReward>>() {
                    }.getType());
                    Message message = weakHandler.obtainMessage();
                    message.what = WATCH_VIDEO_REWARD;
                    message.obj = resultVo;
                    weakHandler.sendMessage(message);
                } else {
                    weakHandler.sendEmptyMessage(ERROR_SERVER);
                }
            }
        });
    }

}
