/*
 * Application class that fills in static AppConfig and AdConfig values on create. In initThirdSdk
 * it initialises database, file and cache utilities after the parent's own setup. super.onCreate()
 * runs before initAppConfig, so whatever the parent reads during its own onCreate does not yet see
 * these values.
 */
package com.torvato.app

import android.util.Log
import com.jalsator.module_canvas_lxz.utils.CacheUtil
import com.fenghuajueli.lib_data.database.DaoUtils
import com.torvato.lib_base.BaseApp
import com.torvato.lib_base.constant.AdConfig
import com.torvato.lib_base.constant.AppConfig
import com.ijj.tookit.file.IFileUtils
import com.dorvevo.common.MyDb.database.MyDaoUtils

/**
 * APP壳子的主Application，继承自BaseApp
 */
class MyApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()

        // 1. 初始化基础配置
        initAppConfig()
        // 2. 初始化隐私不敏感SDK
        initNormalSdk()
    }

    /**
     * The database, file and cache utilities below are started here rather than in onCreate, so
     * they begin only when this hook runs, after the parent's version has finished.
     */
    override fun initThirdSdk() {
        //调用父类方法,初始化隐私敏感SDK
        super.initThirdSdk()
        //隐私政策同意后才能初始化的第三方SDK
        Log.d("initThirdSdk", "隐私政策同意后才能初始化的第三方SDK")
        /**************************集成常用第三方SDK-数据库、缓存等工具类****************************/
        MyDaoUtils.init(this)
        IFileUtils.getInstance().init(this)
        CacheUtil.init(this)
        DaoUtils.init(this)

    }

    private fun initAppConfig() {

        /**
         * 基础配置：调试模式、应用信息、协议地址与渠道
         */
        AppConfig.IS_DEBUG = false
        AppConfig.APP_NAME = "不撸帝"
        // 备案号、包名
        AppConfig.FILING_NO = "湘ICP备0000000000号-1A"
        AppConfig.APPLICATION_ID = "com.klaynu.kbdrpvwj"
        AppConfig.VERSION_CODE = 5
        AppConfig.VERSION_NAME = "1.0.4"

        AppConfig.COMPANY_NAME = "示例信息公司"
        AppConfig.HTTP_URL = "https://api.example/prod"
        AppConfig.PRIVACY_URL =
        "http://config.example/an-app/app-config/com-klaynu-kbdrpvwj/OPPOprivacyPolicy.html"
        AppConfig.USER_PROTOCOL_URL =
        "http://config.example/an-app/app-config/com-klaynu-kbdrpvwj/OPPOuserPolicy.html"

        AppConfig.USER_SERVICE_URL = "https://vip.fmkefu.com/c/YOUR_KEFU_ID?"
        // Built by concatenation from APP_NAME and APPLICATION_ID, so both must be assigned above
        // it. Here the query ends as name=不撸帝(com.klaynu.kbdrpvwj).
        AppConfig.USER_MEMBER_URL =
            "https://vip.fmkefu.com/c/YOUR_KEFU_ID?name=" + AppConfig.APP_NAME + "(" + AppConfig.APPLICATION_ID + ")"

        // The channel selects APP_MARKETS in the when below: "OPPO" maps to 4. A channel missing
        // from that list leaves APP_MARKETS at whatever value it already had.
        AppConfig.APP_UMENG_CHANNEL = "OPPO"
        AppConfig.APP_UMENG_KEY = ""

        //是否显示离线包ID  默认线上包ID
        AppConfig.IS_OFFLINE = BuildConfig.IS_OFFLINE
        //是否显示广告包 默认线上包
        AdConfig.IS_SHOW_AD_ID = BuildConfig.IS_SHOW_AD_ID

        // 根据渠道设置应用市场编号
        when (AppConfig.APP_UMENG_CHANNEL) {
            "HW" -> AppConfig.APP_MARKETS = 1
            "VIVO" -> AppConfig.APP_MARKETS = 2
            "XM" -> AppConfig.APP_MARKETS = 3
            "OPPO" -> AppConfig.APP_MARKETS = 4
            "YYB" -> AppConfig.APP_MARKETS = 5
            "BD" -> AppConfig.APP_MARKETS = 6
            "WDJ" -> AppConfig.APP_MARKETS = 7
            "RY" -> AppConfig.APP_MARKETS = 8
            "FF360" -> AppConfig.APP_MARKETS = 9
            "MZ" -> AppConfig.APP_MARKETS = 10
            "LX" -> AppConfig.APP_MARKETS = 11
            "ZYT" -> AppConfig.APP_MARKETS = 12
        }

    }
}
