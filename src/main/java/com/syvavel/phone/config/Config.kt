/*
 * Holds app-wide settings and constants in one singleton: mutable flags and a shared product list
 * that other code reads and writes at runtime, ad position ids, event names, intent and
 * stored-data keys, response codes, task ids and friend-battle states and actions. Each nested
 * object is set up on its first access. NETWORK reads its system properties at that moment, so
 * they must be set before any code touches it. Touching PATH also sets up NETWORK, since SHARE_URL
 * is built from BASE_URL.
 */
package com.syvavel.phone.config

import com.syvavel.phone.model.TbkModel

object Config {
    /**
     * Starts false in every new process, and nothing in this object stores it.
     */
    var isPresentShowed:Boolean=false
    /**
     * One list instance is shared by all callers, so a change made in place is seen everywhere.
     */
    var tbkList: MutableList<TbkModel> = ArrayList<TbkModel>()

    var showAd=true  //控制广告显示

    var showProduct=false  //控制电商显示
    object LOGIN {
        var QQ = 1
        var WECHAT = 1
    }

    object TECENT {
        /**
         * These ids are var, so code may replace them at runtime, and each reader gets whatever
         * value is current when it reads.
         */
        var APP_ID = "YOUR_APP_ID"
        var TASK_GUIDE1 = "YOUR_TASK_GUIDE1_POS_ID"
        var TASK_GUIDE2 = "YOUR_TASK_GUIDE2_POS_ID"
        var TASK_VEDIO = "YOUR_TASK_VEDIO_POS_ID"
        var SIGN_VEDIO = "YOUR_SIGN_VEDIO_POS_ID"
        var RECV_GOLD = "YOUR_RECV_GOLD_POS_ID"
        var RED_PACKAGE = "YOUR_RED_PACKAGE_POS_ID"
    }

    object PAGE {
        val PAGESIZE = 10
    }

    object EVENT {
        //推送打开APP事件key
        var OPEN = "open_app"
        //显示开屏广告
        var SHOW_SPLASH_AD = "show_splash_ad"
        //显示答对了，奖金添加到金币广告
        var SHOW_RECV_GOLD = "show_recv_gold"
        //显示答题结束后的奖励翻倍广告
        var SHOW_ANSWER_FINISH = "show_answer_finish"
        //显示签到广告
        var SHOW_SIGN_VEDIO = "show_sign_vedio"
    }

    /**
     * The system properties phone.base_url and phone.check_url, when given, point the app at
     * another server (the stand-in of stubs/server).
     */
    object NETWORK {
        /**
         * The default is used only when the property is absent (null). A property set to an empty
         * string is kept as it is.
         */
        val BASE_URL = System.getProperty("phone.base_url") ?: "http://www.phone-app.example/phone/"
        val CHECK_URL = System.getProperty("phone.check_url") ?: "http://www.phone-app.example/appsystem/"
    }

    object INTENT {
        val TOKEN = "token"

        val CATEGORY_DATA = "category_data"
    }

    object SHAREDATA {

        val SHOW_YHXZ = "SHOW_YHXZ"

        /**
         * Keys declared var can be reassigned, and that changes which stored entry later reads and
         * writes use.
         */
        var KEY_PUSH_DEV_TOKEN = "PUSH_DEV_TOKEN"

        val TIME_USED = "TIME_USED"

        val FIRST_SHOW_SPLASH_TIME = "FIRST_SHOW_SPLASH_TIME"

        val STUB_VERSION = "STUB_VERSION"
        var FIRST_SHOW_XY = "FIRST_SHOW_XY"

        val YINXIAO = "YINXIAO"
        val FIRST_SHOW_SPLASH = "FIRST_SHOW_SPLASH"

        val IS_GUIDE_DATI = "GUIDE_DATI"
        var KEY_TBK:String="KEY_TBK"

        var PRESENT_RESET_TIME:String="PRESENT_RESET_TIME"
    }

    object PATH {
        val SHARE_IMG_PATH="/tnwz/"
        val SHARE_IMG_NAME="share.png"

        val SHARE_URL=NETWORK.BASE_URL+""
    }

    object RESP {
        val OK = 0
        var ERROR = 1
        var NO_MORE = 2


        //能量不够足
        var ENERGY_EMPTY = 1

        //请求次数已达到上限
        var QUESTIONNAIRE_QUOTA_IS_FULL = 20001

    }

    object SOUND {
        val ANSWER_RIGHT = 1
        val ANSWER_WRONG = 2
    }

    object Task {
        /**
         * These const values are inlined where they are used. The ids are not contiguous: -1, 1 to
         * 25, 99, 101 and 102.
         */
        const val TASK_ID_SIGN_DIDE = -1
        const val TASK_ID_FIRST_LOGIN = 1
        const val TASK_ID_WATCH_AD = 3
        const val TASK_ID_BINDING = 2
        const val TASK_ID_ANSWER_TOTAL_TARGET = 4
        const val TASK_ID_ANSWER_TARGET1 = 5
        const val TASK_ID_ANSWER_TARGET2 = 6
        const val TASK_ID_ANSWER_TARGET3 = 7
        const val TASK_ID_INVITE1 = 8
        const val TASK_ID_INVITE2 = 9
        const val TASK_ID_INVITE3 = 10
        const val TASK_ID_INVITE4 = 11
        const val TASK_ID_INVITE5 = 12
        const val TASK_ID_SHARE_APP = 13
        const val TASK_ID_FIRST_SIGN = 14
        const val TASK_ID_CON_SIGN_CONTINUE_1 = 15
        const val TASK_ID_CON_SIGN_CONTINUE_2 = 16
        const val TASK_ID_TOTAL_GOLD_1 = 17
        const val TASK_ID_TOTAL_GOLD_2 = 18
        const val TASK_ID_TOTAL_GOLD_3 = 19
        const val TASK_ID_WRITE_INVITE = 20
        const val TASK_ID_FIRST_GET_CASH = 21
        const val TASK_ID_SLOT = 22
        const val TASK_ID_ANSWER_DAY_TARGET1 = 23
        const val TASK_ID_ANSWER_DAY_TARGET2 = 24
        const val TASK_ID_ANSWER_DAY_TARGET3 = 25

        const val TASK_ID_DOUBLE_SJDT = 101
        const val TASK_ID_NEW_USER_REDPACKET = 102

        //随机获得金币
        const val TASK_ID_GET_RAND_GOLD = 99
    }

    object FRIEND_BATTLE_STATUS {
        const val WAIT = 0
        const val SENDING = 1
        const val ANSWER = 2
        const val REST = 3
        const val ALL_FINISH = 4
        const val TIMEOUT = 5

    }

    object FRIEND_BATTLE_ACTION {
        /**
         * Each action number equals the status it leads to. For example, ACTION_TO_REST is 3,
         * which is REST.
         */
        const val ACTION_TO_SENDING = 1
        const val ACTION_TO_ANSWER = 2
        const val ACTION_TO_REST = 3
        const val ACTION_TO_ALL_FINISH = 4
    }
}
