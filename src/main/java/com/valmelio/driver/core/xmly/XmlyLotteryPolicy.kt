/*
 * Stateless checks for whether the lottery entry and its once-a-day popup should appear.
 */
package com.valmelio.driver.core.xmly

object XmlyLotteryPolicy {
    fun canShowEntry(info: PrizeDrawActivityInfoDTO?): Boolean {
        return info != null &&
            info.isStarted &&
            info.activityStatus == 1 &&
            (info.prizeDrawCount ?: 0) != 0
    }

    fun shouldShowPop(lastShownDate: String?, today: String): Boolean {
        return lastShownDate != today
    }

    fun popShownDateKey(userId: String?): String {
        // Null and empty userId both map to the guest key, so they share one shown-date.
        return "xmly_lottery_pop_shown_date_${userId.orEmpty().ifEmpty { "guest" }}"
    }
}
