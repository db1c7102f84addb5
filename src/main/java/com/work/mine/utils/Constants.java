/*
 * Shared constants: integer codes for activity results and permission requests, file paths under a
 * mine folder on external storage, preference keys, a share-code prefix and event name strings.
 */
package com.work.mine.utils;

import android.os.Environment;


public class Constants {

    /**
     * Every integer code in this class has a distinct value, so a result handler can tell any two
     * apart.
     */
    public static final int REQUEST_PERMISSION = 105;
    public static final int REQ_MODIFY_NAME = 103;
    public static final int REQ_UNKOWN_SOURCES = 102;
    public static final int REQ_GET_CITY = 109;
    public static final int REQ_PERMISSION_INSTALL_PKG = 300;
    public static final int REQ_PERMISSION_EXTERNAL_STORAGE = 301;
    public static final int REQ_PERMISSION_4_UPGRADE = 302;
    public static final int REQ_PERMISSION_4_CREATE_VIDEO = 303;
    public static final int REQUEST_QRCODE = 106;
    public static final int RESULT_QRCODE = 108;

    public static final int REQUEST_CODE_SCAN = 110;


    public static final int RET_CODE_SELECT_COIN = 998;
    public static final int RET_CODE_CLOSE = 999;

    /**
     * Evaluated once when the class loads. Directory constants end with a slash so a file name can
     * be appended directly; for example, APK_PATH becomes SD_BASE followed by "/apk/mine.apk".
     */
    public static final String SD_BASE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/mine";
    public static final String SD_TESTFILE = SD_BASE + "/do_not_delete.no";
    public static final String SD_ZIP = SD_BASE + "/zip/";
    public static final String SD_CRASH = SD_BASE + "/crash/";
    public static final String SD_LIVES = SD_BASE + "/mp4/";
    public static final String SD_APK = SD_BASE + "/apk/";
    public static final String APK_PATH = SD_APK + "mine.apk";

    /**
     * Keys for stored preferences; each value is distinct.
     */
    public static final String SP_USERNAME = "user_name";
    public static final String SP_COUNTRY_CODE = "country_code";
    public static final String SP_USER = "sp_user";
    public static final String SP_ABCD = "sp_abcd";

    public static final String SP_VISITOR_ID = "visitor_id";


    public final static String PREFIX_SHARE_CODE = "bitgalaxy";
    public final static int REQUEST_CODE_CHOOSE = 104;
    public final static int REQUEST_IMAGE = 107;

    /**
     * Event names are plain strings, so senders and receivers must both use these constants for
     * events to match.
     */
    public final static String EVENT_UNLIKE = "event_unlike";
    public final static String EVENT_LIKE = "event_like";
    public final static String EVENT_MODIFY_SIGN = "event_modify_sign";
    public final static String EVENT_UPDATE_USER_INFO = "event_update_user_info";
    public final static String EVENT_FOLLOW_CHANGE = "event_follow_change";
    public final static String EVENT_ADD_COMMENT = "event_add_comment";
    public final static String EVENT_LOGIN_DONE = "event_login_done";
    public final static String EVENT_STARTER = "event_starter";
    public final static String EVENT_PERIOD_SELECTED_DONE = "event_period_selected_done";
    public final static String EVENT_RENT_MACHINE_DONE = "event_rent_machine_done";
}
