/*
 * Holds app-wide constants: server URLs and relative paths, broadcast action strings, preference
 * keys, task and reward codes, and drawable id arrays. It also holds a few non-final static flags
 * and a music name list that other code can change at runtime. The music helpers need init to run
 * first, because mMusicList stays null until then and getMusicCount or getCurMusicName would throw
 * NullPointerException. Most endpoint paths such as LOGIN are relative and start with a slash,
 * while MODIFYUSER, GET_TASK_LIST, POSTTASK and URL are full URLs.
 */
package com.syvavel.phone;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    /**
     * Built once at class load from the external storage root, so both paths point into the same
     * micro-target folder.
     */
    public static final String CLICK_BMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/micro-target/click_today.png";
    public static final String SHARE_BMP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/micro-target/share_bg.png";
    public static final String BASE_URL = "https://www.app-server.example/pay-service/wxapp";
    public static final String BASE_URL2 = "https://www.app-server.example/pay-service/alipay";
    public static final String CHECK_URL = "https://www.app-server.example/appsystem/main/checkConfigV2";
    public static final int GET_CASH_LIMITE = 5;
    /**
     * Payment channel codes: 0 and 1.
     */
    public static final int PAY_WECHAT = 0;
    public static final int PAY_ALIPAY = 1;
    /**
     * These fields are not final, so they are runtime flags that start as false or 0 until code
     * changes them.
     */
    public static boolean CAN_SHOW_PRODUCT = false;
    public static boolean CAN_SHOW_AD = false;
    public static int CHANNELOD = 0;
    public static final String CHANNELNAME = "自营";
    public static boolean ISDIALOGSHOWING = false;
    public static final boolean LOG_ENABLE = true;
    public static final String LOGIN = "/login";
    public static final String REGISTER = "/register";
    public static final String UPDATE = "/checkUpdate";
    public static final String UPLOADINFO = "/uploadInfo";
    public static final String GETUSERINFO = "/getUserInfo";
    public static final String MODIFYUSER = "https://www.app-server.example/pay-service/wxapp/modifyUser";
    public static final String DRAWBACK = "/drawback";
    public static final String GETCASH = "/getCash";
    public static final String GETREADINFO = "/getReadInfo";
    public static final String DEFAULT_MAN_IMAGE = "headImage/man_default.png";
    public static final String DEFAULT_WOMAN_IMAGE = "headImage/woman_default.png";
    public static final String DEFAULT_MAN_CHAT_IMAGE = "headImage/default_chat_man.png";
    public static final String DEFAULT_WOMAN_CHAT_IMAGE = "headImage/default_chat_woman.png";
    public static final String DOWNLOAD_MUSIC = "/download/downloadMusic";
    /**
     * The query parameters uid and ip are present but empty.
     */
    public static final String DOWNLOADAPK = "/manager/downloadApk?uid=&ip=";
    /**
     * 同步数据之前，获取云端更新情况
     */
    public static final String FETCH = "/sync/fetch";

    /**
     * 备份文件:上传
     */
    public static final String BACKUP = "/sync/backup";

    /**
     * 刷新数据
     */
    public static final String BROADCAST_DATA = "refresh_data";
    public static final String BROADCAST_PAY_VIP_SUCCESS = "BROADCAST_PAY_VIP_SUCCESS";
    public static final String BROADCAST_CONFIRM_VIP_SUCCESS = "BROADCAST_CONFIRM_VIP_SUCCESS";
    public static final String BROADCAST_DATACHANGE = "BROADCAST_DATACHANGE";
    public static final String ACTION_CHANGE_FONT = "change_font";
    /**
     * Has the same action string as BROADCAST_REFRESH_USER, so a receiver that filters on one also
     * matches broadcasts sent with the other.
     */
    public static final String BROADCAST_LOGIN_SUCCESS = "refresh_user";
    public static final String BROADCAST_REFRESH_CLICK = "BROADCAST_REFRESH_CLICK";
    public static final String BROADCAST_REFRESH_USER = "refresh_user";
    public static final String BROADCAST_UESRINFO_CHANGE = "BROADCAST_UESRINFO_CHANGE";
    public static final String BROADCAST_REFRESH_TARGET = "BROADCAST_REFRESH_TARGET";
    /**
     * Codes for data changes; 0 marks the end of a sync, not a change.
     */
    public static final int ACTION_MODIFY = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_SYNC_FINISH = 0;

    //最大目标个数
    public static final int MAX_TARGET = 8;

    /**
     * preference key
     */
    public static final String KEY_AGREE = "zz_music";

    public static final String KEY_GUIDE_CLICK = "KEY_GUIDE_CLICKSSS";

    public static final String KEY_FIRST = "first_permisson";

    public static final String KEY_IS_KEEP_SCREENON = "KEY_IS_KEEP_SCREENON";
    public static final String KEY_IS_VIBRATE = "KEY_IS_VIBRATE";

    public static final String KEY_ZZ_MUSIC = "zz_music";

    public static final String KEY_UID = "uid";
    public static final String KEY_IS_VIP = "KEY_IS_VIP";
    public static final String KEY_DEFAULT_POPUP_NOTE = "default_pop_note";
    public static final String KEY_FIRST_ADD_TARGET = "first_add_default_target";
    public static final String KEY_LAST_ZZ = "LAST_ZZ_TIME";
    public static final String KEY_REST_TIME = "LAST_REST_TIME";
    public static final String KEY_HIDE_FINSIH = "hide_finish";
    /**
     * 记录字体
     */
    public static final String KEY_FONT = "key_font";
    public static final String KEY_LAST_COUNTTIME = "LAST_COUNTTIME";
    public static final String KEY_LAST_DAY = "KEY_LAST_DAY";

    public static final String KEY_SHOW_PUBLISH = "CAN_SHOW_PUBLISH";
    /**
     * A mutable value paired by name with the KEY_SHOW_PUBLISH preference key; it defaults to 0.
     */
    public static int CAN_SHOW_PUBLISH = 0;
    public static final String KEY_REMIND_TIPS = "remind_tips";

    public static final String CHECK_REWARD = "/checkReward";
    public static final String OPENAPP = "/openApp";
    public static final String CLICK = "/click";
    public static final String CONFRIM_PAY_RESULT = "/confirmPayResult";
    public static final String CONFRIM_PAY_EXP = "/exprice";

    /**
     * Stays null until init runs.
     */
    public static List<String> mMusicList;
    public static String[] TTF_NAME = {"胖头鱼", "少女", "娃娃"};
    public static int[] MUSIC_RAW_RES = new int[]{};
    /**
     * Mutable, with a default of 100.
     */
    public static int clickPercent = 100;

    /**
     * Four drawable ids; index 0 is the default target icon.
     */
    public static final int[] ICON_RES = {
            R.drawable.default_target_icon,
            R.drawable.icon_drink,
            R.drawable.icon_morning,
            R.drawable.icon_run
    };

    public static final String GET_ORDER_PARAM = "/getOrderParam";
    /**
     * Returns 0 for every position; the argument is not read.
     */
    public static int getMusicRes(int position) {
        return 0;
    }

    /**
     * Throws NullPointerException if init has not run.
     */
    public static int getMusicCount() {
        return mMusicList.size();
    }

    /**
     * position must be from 0 to getMusicCount() - 1, or the list throws
     * IndexOutOfBoundsException.
     */
    public static String getCurMusicName(int position) {
        return mMusicList.get(position);
    }

    /**
     * Puts a new empty list in place on each call, so calling init again drops any names added
     * before; context is not read.
     */
    public static void init(Context context) {
        mMusicList = new ArrayList<>();
    }

    public static final String GET_TASK_LIST = "https://www.app-server.example/pay-service/task/getTaskList";
    public static final String POSTTASK = "https://www.app-server.example/pay-service/task/syncTaskResult";
    public static final String URL = "https://www.app-server.example/pay-service";
    /**
     * Task ids run from 10 to 14.
     */
    public static final int TASK_ID_TTA_REWARD_VEDIO = 11;
    public static final int TASK_ID_TTA_VEDIO = 10;
    public static final int TASK_ID_TENCENT_VEDIO = 12;
    public static final int TASK_ID_TTA_FULLAD = 13;
    public static final int TASK_ID_TENCENT_FULL = 14;
    /**
     * Reward types 0, 1 and 2.
     */
    public static final int REWARD_TYPE_NORMAL = 0;
    public static final int REWARD_TYPE_DECADE = 1;
    public static final int REWARD_TYPE_DOUBLE = 2;
    public static final String BUY_VIP = "/main/buyVip";
    public static final String CONFRIM_VIP_PAY = "/vip/confirmPayResult";
    /**
     * 获取微信下单参数
     */
    public static final String GET_VIP_PAY_WX_ORDER = "/vip/getOrderParamWx";
    /**
     * 获取支付宝下单参数
     */
    public static final String GET_VIP_PAY_ALIPAY_ORDER = "/vip/getOrderParamAlipay";
    public static final int SEX_MAN = 0;
    public static final int SEX_WOMAN = 1;

    /**
     * Matched by index with WEATHER_RES_IDS_H: the same index gives the plain drawable here and
     * its _h form there, and both arrays have eight entries.
     */
    public static final int[] WEATHER_RES_IDS = new int[]{
            R.drawable.weather_1, R.drawable.weather_2,
            R.drawable.weather_3, R.drawable.weather_4,
            R.drawable.weather_5, R.drawable.weather_6,
            R.drawable.weather_7, R.drawable.weather_8};

    /**
     * Nine note templates, each starting with '#'.
     */
    public static final String[] NOTE_TEMPLATE_STR = {"#体重变化", "#皮肤湿润度变化", "#新陈代谢变化", "#消化吸收能力的变化", "#关节、肌肉和器官的变化", "#精神元气变化", "#睡眠状态变化", "#音色变化", "#今日补水总结"};

    public static final int[] WEATHER_RES_IDS_H = new int[]{
            R.drawable.weather_1_h, R.drawable.weather_2_h,
            R.drawable.weather_3_h, R.drawable.weather_4_h,
            R.drawable.weather_5_h, R.drawable.weather_6_h,
            R.drawable.weather_7_h, R.drawable.weather_8_h};

    /**
     * Matched by index with MOOD_RES_IDS_H in the same way as the weather arrays, with eight
     * entries in each.
     */
    public static final int[] MOOD_RES_IDS = new int[]{
            R.drawable.mood_1, R.drawable.mood_2,
            R.drawable.mood_3, R.drawable.mood_4,
            R.drawable.mood_5, R.drawable.mood_6,
            R.drawable.mood_7, R.drawable.mood_8
    };

    public static final int[] MOOD_RES_IDS_H = new int[]{
            R.drawable.mood_1_h, R.drawable.mood_2_h,
            R.drawable.mood_3_h, R.drawable.mood_4_h,
            R.drawable.mood_5_h, R.drawable.mood_6_h,
            R.drawable.mood_7_h, R.drawable.mood_8_h
    };
}
