package com.torvato.lib_base.constant

/**
 * Ad settings: which ad ids to use and the slots' ids.
 */
object AdConfig {
    var IS_SHOW_AD_ID = false
    const val BANNER_SHOW_TIME_KEY = "banner_show_time"
    var BANNERID = "banner"
    var INFORMATIONFLOWID = "information_flow"
    var INTERACTIONID = "interaction"
    var REWARDVIDEOID: String = "reward_video"
}
