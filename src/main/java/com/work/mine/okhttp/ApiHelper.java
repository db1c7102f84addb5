package com.work.mine.okhttp;

import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.work.mine.entity.ArtifPassage;
import com.work.mine.entity.ResultVo;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Static entry points for the server API. Every method wraps its arguments as {"cmd": name,
 * "params": {...}}, posts that JSON through OkHttpUtil, and reports back only through the
 * WeakHandler it was given. Callers never get a return value; they read the `what` code of the
 * message that arrives.
 */
public class ApiHelper {
    /**
     * One shared instance serves every request and response. Gson instances are thread-safe, so
     * concurrent callbacks can use it without locking.
     */
    public static final Gson gson = new Gson();

    /**
     * Kept as a string to match the String-valued params maps used for request fields.
     */
    public static final String PAGE_SIZE = "15";
    /**
     * The error codes share the Message.what space with the request codes below. Every value must
     * stay unique, or a handler cannot tell a failure from a result.
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * Compared against the HTTP status, never sent as a message code. Any other status, including
     * other 2xx codes, is treated as ERROR_SERVER.
     */
    public static final int HTTP_200 = 200;
    public static final int ERROR_SERVER = 2;
    public static final int DOWN_APK_SUCCESS = 3;
    public static final int DOWN_APK_FAIL = 4;
    public static final int GET_VERSION_SUCCESS = 5;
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
     * 26 is not assigned. A new code must not reuse a value already listed here.
     */
    public static final int ADD_COMMENT = 27;
    public static final int COMMENT_LIKES = 28;
    public static final int UPDATE_VIDEO_SIGN = 29;
    public static final int SM_WALLET = 30;//币钱包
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
     * 129 is not assigned either. The numbers only need to be distinct, not consecutive.
     */
    public static final int B2C_RECOMMEND_LIST = 130;
    public static final int ITEM_GET = 131;
    public static final int GET_B2C_ADDR = 132;
    public static final int ADD_B2C_ADDR = 133;
    public static final int MY_ORDER = 134;
    public static final int CONFIRM_RECEIPT = 135;
    public static final int BUY_GOODS = 136;
    public static final int MY_STORE_DATA = 137;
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
     * Sends a shipping address. On success the handler receives ADD_B2C_ADDR with the parsed
     * ResultVo as obj. A transport failure sends ERROR_NETWORK and a non-200 status sends
     * ERROR_SERVER, each with no obj.
     */
    public static void addb2caddress(String userId, String consignee, String
            consigneePhone, String address, String detailAddress,
                                     final WeakHandler weakHandler) {
        // The capacities are only initial size hints. The maps grow if more entries are put, as in
        // buygoods with twelve params.
        Map<String, Object> map = new HashMap<String, Object>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("userid", userId);
        params.put("consignee", consignee);
        params.put("consigneephone", consigneePhone);
        params.put("address", address);
        params.put("detailaddress", detailAddress);
        map.put("cmd", "addb2caddress");
        map.put("params", params);
        // These callbacks run outside the caller's code path. All results, including errors, reach
        // the caller only as handler messages.
        OkHttpUtil.post(gson.toJson(map), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The IOException is dropped here. The handler learns only that the request
                // failed, not why.
                weakHandler.sendEmptyMessage(ERROR_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read only on a 200 status. Other statuses are reported without
                // looking at what the server returned.
                if (response.code() == HTTP_200) {
                    // OkHttp lets a response body be read once. The string is kept in res so it
                    // can be both logged and parsed.
                    String res = response.body().string();
                    // Writes the full response body at ERROR level under the tag "debug".
                    LogUtils.log(Log.ERROR,"debug","addb2caddress->"+res);
                    // With ResultVo<Object>, Gson leaves the payload as generic maps, lists and
                    // doubles. The handler has to read it that way rather than as a model class.
                    // If the body is not valid JSON, fromJson throws and no message is sent for
                    // this request.
                    ResultVo resultVo = gson.fromJson(res, new TypeToken<ResultVo<Object>>() {
                    }.getType());
                    // obtainMessage supplies the message object. Setting what and obj before
                    // sending is what lets the handler route the result.
                    Message message = weakHandler.obtainMessage();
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
     * Posts a comment on a video. The parentId field links the comment to an existing one. The
     * handler receives ADD_COMMENT or an error code. This method does not log the response.
     */
    public static void addcomment(String videoId, String fuserId, String tuserId, String comment, String parentId, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("videoid", videoId);
        params.put("fuserid", fuserId);
        params.put("tuserid", tuserId);
        params.put("comment", comment);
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
     * Submits an evaluation for a purchase record. The two grade values are sent as strings
     * exactly as given, and the result arrives as ADD_EVALUATE.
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
     * Registers an uploaded video with the server. The result arrives as ADD_VIDEO.
     */
    public static void addvideobyuserid(String userId, String title, String videoUrl, String videoId, String retCode, String descMsg, String coverUrl, final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<String, Object>(2);
        Map<String, String> params = new HashMap<>(7);
        params.put("userid", userId);
        params.put("title", title);
        params.put("videourl", videoUrl);
        // This key is mixed-case, unlike the others. Keys must match what the server reads
        // character for character, so it is kept as is.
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
     * Marks a payment as made. The result arrives as ALREADY_PAY.
     */
    public static void alreadypayment(String orderId,final WeakHandler weakHandler) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, String> params = new HashMap<>(5);
        params.put("userid", orderId);
        // The "pwd" value is read from SPUtils on every call, so a change to the stored value
        // applies from the next request. The same lookup is repeated in each method that sends
        // "pwd".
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
     * Queries the manual channel. This is the only method here that parses a typed payload.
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
                    // Parsing into ResultVo<ArtifPassage> makes the payload an ArtifPassage
                    // instead of generic maps. The message still carries a raw ResultVo, so the
                    // handler must cast it.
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
     * Submits identity details together with the stored "pwd" value. The result arrives as
     * AUTH_V1.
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
     * Sends bizToken under the "userid" key together with the stored "pwd". The result arrives as
     * AUTH_FACE.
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
     * Places a goods order. Several argument names differ from the keys they are sent under:
     * btAmount goes as "paymentwallet", starPrice as "price", username as "sellernick" and
     * couponCode as "code". The result arrives as BUY_GOODS.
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
     * Cancels an entrust entry by id. The result arrives as CANCEL_ENTRUST_OTC.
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
     * Cancels an OTC order. The orderId argument is sent under the key "id", and the result
     * arrives as CANCEL_OTC_ORDER.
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
}
