package com.torvato.lib_base.constant

/**
 * The app's configuration, set by the Application at start.
 */
object AppConfig {
    var IS_DEBUG = false
    var APP_NAME = ""
    var FILING_NO = ""
    var APPLICATION_ID = ""
    var VERSION_CODE = 0
    var VERSION_NAME = ""
    var COMPANY_NAME = ""
    var HTTP_URL = ""
    var PRIVACY_URL = ""
    var USER_PROTOCOL_URL = ""
    var USER_SERVICE_URL = ""
    var USER_MEMBER_URL = ""
    var APP_UMENG_CHANNEL = ""
    var APP_UMENG_KEY = ""
    var APP_MARKETS = 0
    var IS_OFFLINE = false

    /** Pay mode: paid functions need membership instead of ads. */
    var PAYMODEL = false
}
