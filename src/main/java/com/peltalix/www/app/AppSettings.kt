/*
 * Stores the app's user preferences, display choices and server endpoints as top-level properties
 * backed by the Hawk key-value store. Each persisted property's getter reads its key from Hawk on
 * every access and falls back to a default when nothing has been stored, and its setter writes
 * through at once. sessionFlag is the one property that is never stored, so it starts as false in
 * every new process. When klinePeriodList has nothing stored, its default is derived from
 * addKlinePeriodList, so that list is read first. The list setters also keep the last list they
 * were given in a private field.
 */
package com.peltalix.www.app

import com.orhanobut.hawk.Hawk
import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuotaHeaderBean
import com.peltalix.www.bean.ServicesBean
import com.peltalix.www.utils.DateUtils

/**
 * Each constant below is the exact string a value is stored under; renaming one leaves the old
 * stored value unreachable, and its property silently falls back to its default.
 */
private const val CHART_WARNING_LINE_KEY: String = "chart_warning_line"

private const val REGIS_LINE_KEY: String = "regis_line"

private const val TIME_LOAD_DAY_SETTING_KEY: String = "time_load_day_setting"

private const val REMIND_ENTRUST_SOUND_KEY: String = "remind_entrust_sound"

private const val REMIND_ENTRUST_VIBRATE_KEY: String = "remind_entrust_vibrate"

private const val REMIND_DEAL_SOUND_KEY: String = "remind_deal_sound"

private const val REMIND_DEAL_VIBRATE_KEY: String = "remind_deal_vibrate"

private const val REMIND_CANCEL_SOUND_KEY: String = "remind_cancel_sound"

private const val REMIND_CANCEL_VIBRATE_KEY: String = "remind_cancel_vibrate"

private const val REMIND_WARNING_SOUND_KEY: String = "remind_warning_sound"

private const val REMIND_WARNING_VIBRATE_KEY: String = "remind_warning_vibrate"

private const val LINKS_REGISTER_KEY: String = "links_register"

/**
 * The capital F is part of the stored key, so it must stay as it is or values already saved become
 * unreachable.
 */
private const val LINKS_FORGET_KEY: String = "links_Forget"

private const val LINKS_PAYMENT_KEY: String = "links_payment"

private const val BASE_APP_URL_KEY: String = "baseAppUrl"

private const val BASE_FILE_URL_KEY: String = "baseFileUrl"

private const val BASE_DATA_URL_KEY: String = "baseDataUrl"

private const val BASE_TRADE_WS_URL_KEY: String = "baseTradeWsUrl"

private const val BASE_QUOTE_WS_URL_KEY: String = "baseQuoteWsUrl"

private const val OPEN_COMPANY_KEY: String = "OPEN_COMPANY"

private const val IS_MAIN_KEY: String = "is_main"

private const val SERVER_TIME_KEY: String = "server_time"

private const val KLINE_REMAINDER_TIME_KEY: String = "kline_remainder_time"

private const val KLINE_X_TIME_KEY: String = "kline_X_time"

private const val ORDER_CANCEL_REVERSE_KEY: String = "order_cancel_reverse"

private const val FINGERPRINT_LOGIN_KEY: String = "fingerprint_login"

private const val POSITION_LIST_FAST_SELL_KEY: String = "position_list_fast_sell"

private const val KLINE_PERIOD_KEY: String = "KLINE_PERIOD"

private const val ADD_KLINE_PERIOD_KEY: String = "add_kline_period"

private const val QUOTA_HEADER_GAIN_KEY: String = "quota_header_gain"

private const val QUOTA_HEADER_VOL_KEY: String = "quota_header_vol"

private const val BACK_HAND_ORDER_KEY: String = "back_hand_order"

private const val ORDER_PRICE_SETTING_KEY: String = "order_price_setting"

private const val CHOOSE_ORDER_PRICE_SETTING_KEY: String = "choose_order_price_setting"

private const val RISK_SETTING_KEY: String = "risk_setting"

private const val COMMON_INDEX_KEY: String = "common_index"

private const val CHOOSE_LINE_KEY: String = "choose_line"

private const val STOP_PROFIT_LOSS_LINE_KEY: String = "stop_profit_loss_line"

private const val POSITION_LINE_KEY: String = "position_line"

private const val CHART_LINE_KEY: String = "chart_line"

// Last lists passed to the setters below; they are only written, never read back.
private var cachedAddKlinePeriodList: MutableList<KlinePeriodBean>? = null

private var cachedKlinePeriodList: MutableList<KlinePeriodBean>? = null

private var cachedQuotaVolHeaders: MutableList<QuotaHeaderBean>? = null

private var cachedQuotaGainHeaders: MutableList<QuotaHeaderBean>? = null

private var cachedCommonIndexes: MutableList<CommonIndexBean>? = null

// Intentionally empty.
fun initAppSettings() {
}

/**
 * Returns true until a setter stores something under this key; nothing is held in memory, so each
 * read costs one Hawk lookup.
 */
var klineRemainderTime: Boolean
    get() = Hawk.get(KLINE_REMAINDER_TIME_KEY, true)
    set(value) {
        Hawk.put(KLINE_REMAINDER_TIME_KEY, value)
    }

var klineXTime: Boolean
    get() = Hawk.get(KLINE_X_TIME_KEY, true)
    set(value) {
        Hawk.put(KLINE_X_TIME_KEY, value)
    }

var isMain: Boolean
    get() = Hawk.get(IS_MAIN_KEY, true)
    set(value) {
        Hawk.put(IS_MAIN_KEY, value)
    }

var orderCancelReverse: Boolean
    get() = Hawk.get(ORDER_CANCEL_REVERSE_KEY, true)
    set(value) {
        Hawk.put(ORDER_CANCEL_REVERSE_KEY, value)
    }

var positionLine: Boolean
    get() = Hawk.get(POSITION_LINE_KEY, true)
    set(value) {
        Hawk.put(POSITION_LINE_KEY, value)
    }

/**
 * Unlike the chart and line flags around it, this flag defaults to false.
 */
var positionListFastSell: Boolean
    get() = Hawk.get(POSITION_LIST_FAST_SELL_KEY, false)
    set(value) {
        Hawk.put(POSITION_LIST_FAST_SELL_KEY, value)
    }

var regisLine: Boolean
    get() {
        return Hawk.get(REGIS_LINE_KEY, true)
    }
    set(value) {
        Hawk.put(REGIS_LINE_KEY, value)
    }

/**
 * All eight remind flags (cancel, deal, entrust and warning, each with sound and vibrate) default
 * to false, so each stays off until a setter stores true.
 */
var remindCancelVibrate: Boolean
    get() {
        return Hawk.get(REMIND_CANCEL_VIBRATE_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_CANCEL_VIBRATE_KEY, value)
    }

var remindCancelSound: Boolean
    get() {
        return Hawk.get(REMIND_CANCEL_SOUND_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_CANCEL_SOUND_KEY, value)
    }

var remindDealSound: Boolean
    get() {
        return Hawk.get(REMIND_DEAL_SOUND_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_DEAL_SOUND_KEY, value)
    }

var remindDealVibrate: Boolean
    get() {
        return Hawk.get(REMIND_DEAL_VIBRATE_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_DEAL_VIBRATE_KEY, value)
    }

var remindEntrustSound: Boolean
    get() {
        return Hawk.get(REMIND_ENTRUST_SOUND_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_ENTRUST_SOUND_KEY, value)
    }

var remindEntrustVibrate: Boolean
    get() {
        return Hawk.get(REMIND_ENTRUST_VIBRATE_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_ENTRUST_VIBRATE_KEY, value)
    }

var remindWarningSound: Boolean
    get() {
        return Hawk.get(REMIND_WARNING_SOUND_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_WARNING_SOUND_KEY, value)
    }

var remindWarningVibrate: Boolean
    get() {
        return Hawk.get(REMIND_WARNING_VIBRATE_KEY, false)
    }
    set(value) {
        Hawk.put(REMIND_WARNING_VIBRATE_KEY, value)
    }

var stopProfitLossLine: Boolean
    get() = Hawk.get(STOP_PROFIT_LOSS_LINE_KEY, true)
    set(value) {
        Hawk.put(STOP_PROFIT_LOSS_LINE_KEY, value)
    }

/**
 * Plain in-memory field with no Hawk key, so its value is lost when the process ends.
 */
var sessionFlag: Boolean = false

/**
 * Returns 1 when unset; any stored Int is returned as is, with no range check.
 */
var backHandOrder: Int
    get() = Hawk.get(BACK_HAND_ORDER_KEY, 1)
    set(value) {
        Hawk.put(BACK_HAND_ORDER_KEY, value)
    }

/**
 * The three base URLs default to an empty string, so an unset URL looks the same as one that was
 * explicitly stored as empty.
 */
var baseAppUrl: String
    get() = Hawk.get(BASE_APP_URL_KEY, "")
    set(value) {
        Hawk.put(BASE_APP_URL_KEY, value)
    }

var baseDataUrl: String
    get() = Hawk.get(BASE_DATA_URL_KEY, "")
    set(value) {
        Hawk.put(BASE_DATA_URL_KEY, value)
    }

var baseFileUrl: String
    get() = Hawk.get(BASE_FILE_URL_KEY, "")
    set(value) {
        Hawk.put(BASE_FILE_URL_KEY, value)
    }

/**
 * Unlike the HTTP base URLs, both socket URLs have fixed non-empty defaults; the quote and trade
 * defaults differ only in port.
 */
var baseQuoteWsUrl: String
    get() = Hawk.get(BASE_QUOTE_WS_URL_KEY, "ws://203.0.113.14:8010")
    set(value) {
        Hawk.put(BASE_QUOTE_WS_URL_KEY, value)
    }

var baseTradeWsUrl: String
    get() = Hawk.get(BASE_TRADE_WS_URL_KEY, "ws://203.0.113.14:8005")
    set(value) {
        Hawk.put(BASE_TRADE_WS_URL_KEY, value)
    }

var chartLine: Boolean
    get() = Hawk.get(CHART_LINE_KEY, true)
    set(value) {
        Hawk.put(CHART_LINE_KEY, value)
    }

var chartWarningLine: Boolean
    get() = Hawk.get(CHART_WARNING_LINE_KEY, true)
    set(value) {
        Hawk.put(CHART_WARNING_LINE_KEY, value)
    }

var chooseLine: Boolean
    get() = Hawk.get(CHOOSE_LINE_KEY, true)
    set(value) {
        Hawk.put(CHOOSE_LINE_KEY, value)
    }

/**
 * Defaults to 1, while orderPriceSetting further down defaults to 0.
 */
var chooseOrderPriceSetting: Int
    get() = Hawk.get(CHOOSE_ORDER_PRICE_SETTING_KEY, 1)
    set(value) {
        Hawk.put(CHOOSE_ORDER_PRICE_SETTING_KEY, value)
    }

var commonIndexes: MutableList<CommonIndexBean>?
    get() {
        // The default list is built anew on each read, so changing a returned default changes
        // nothing in storage unless it is passed back through the setter. It holds 17 entries: six
        // with second argument 1, then eleven with 2, all with the flag true.
        return Hawk.get(
            COMMON_INDEX_KEY, mutableListOf(
                CommonIndexBean("MA", 1, true),
                CommonIndexBean("BBI", 1, true),
                CommonIndexBean("EMA", 1, true),
                CommonIndexBean("PUBU", 1, true),
                CommonIndexBean("BOLL", 1, true),
                CommonIndexBean("SAR", 1, true),
                CommonIndexBean("CJL", 2, true),
                CommonIndexBean("MACD", 2, true),
                CommonIndexBean("RSI", 2, true),
                CommonIndexBean("BIAS", 2, true),
                CommonIndexBean("PSY", 2, true),
                CommonIndexBean("KDJ", 2, true),
                CommonIndexBean("WR", 2, true),
                CommonIndexBean("CR", 2, true),
                CommonIndexBean("DMA", 2, true),
                CommonIndexBean("CCI", 2, true),
                CommonIndexBean("OBV", 2, true)
            )
        )
    }
    set(value) {
        // The private copy is written before the Hawk put and is never used to answer the getter.
        cachedCommonIndexes = value
        Hawk.put(COMMON_INDEX_KEY, value)
    }

var fingerprintLogin: Boolean
    get() = Hawk.get(FINGERPRINT_LOGIN_KEY, false)
    set(value) {
        Hawk.put(FINGERPRINT_LOGIN_KEY, value)
    }

var addKlinePeriodList: MutableList<KlinePeriodBean>?
    get() {
        // Fourteen default periods, built fresh on every read while the key is unset; edits to the
        // returned list are only kept once the list is assigned back to this property.
        return Hawk.get(
            ADD_KLINE_PERIOD_KEY,
            mutableListOf(
                KlinePeriodBean(5, 1, false, false),
                KlinePeriodBean(10, 1, false, false),
                KlinePeriodBean(15, 1, false, false),
                KlinePeriodBean(30, 1, false, false),
                KlinePeriodBean(1, 2, false, true),
                KlinePeriodBean(3, 2, false, true),
                KlinePeriodBean(5, 2, false, true),
                KlinePeriodBean(15, 2, false, true),
                KlinePeriodBean(30, 2, false, true),
                KlinePeriodBean(1, 3, false, true),
                KlinePeriodBean(4, 3, false, true),
                KlinePeriodBean(1, 4, false, true),
                KlinePeriodBean(1, 5, false, false),
                KlinePeriodBean(1, 6, false, true)
            )
        )
    }
    set(value) {
        cachedAddKlinePeriodList = value
        Hawk.put(ADD_KLINE_PERIOD_KEY, value)
    }

// Defaults to the periods of addKlinePeriodList that are marked as shown.
var klinePeriodList: MutableList<KlinePeriodBean>?
    get() {
        // While KLINE_PERIOD_KEY is unset, the fallback is computed on every read from whatever
        // addKlinePeriodList returns at that moment. Once a list is stored here, later changes to
        // addKlinePeriodList no longer affect it. If addKlinePeriodList returns null, the safe
        // calls make the fallback null too.
        return Hawk.get(
            KLINE_PERIOD_KEY,
            addKlinePeriodList?.filter { it.show }?.toMutableList()
        )
    }
    set(value) {
        cachedKlinePeriodList = value
        Hawk.put(KLINE_PERIOD_KEY, value)
    }

var linksForget: String
    get() = Hawk.get(LINKS_FORGET_KEY, "")
    set(value) {
        Hawk.put(LINKS_FORGET_KEY, value)
    }

var linksPayment: String
    get() = Hawk.get(LINKS_PAYMENT_KEY, "")
    set(value) {
        Hawk.put(LINKS_PAYMENT_KEY, value)
    }

var linksRegister: String
    get() = Hawk.get(LINKS_REGISTER_KEY, "")
    set(value) {
        Hawk.put(LINKS_REGISTER_KEY, value)
    }

/**
 * The only list property whose default is null rather than a built list, so callers receive null
 * until a list is stored.
 */
var openCompany: MutableList<ServicesBean>?
    get() = Hawk.get(OPEN_COMPANY_KEY, null)
    set(value) {
        Hawk.put(OPEN_COMPANY_KEY, value)
    }

var orderPriceSetting: Int
    get() = Hawk.get(ORDER_PRICE_SETTING_KEY, 0)
    set(value) {
        Hawk.put(ORDER_PRICE_SETTING_KEY, value)
    }

var quotaGainHeaders: MutableList<QuotaHeaderBean>?
    get() {
        // This list and quotaVolHeaders hold the same four labels in different orders; the indexes
        // run 0 to 3 in list order, and only the first two entries are flagged true.
        return Hawk.get(
            QUOTA_HEADER_GAIN_KEY, mutableListOf(
                QuotaHeaderBean("涨幅", 0, true),
                QuotaHeaderBean("涨跌", 1, true),
                QuotaHeaderBean("成交量", 2, false),
                QuotaHeaderBean("持仓量", 3, false)
            )
        )
    }
    set(value) {
        cachedQuotaGainHeaders = value
        Hawk.put(QUOTA_HEADER_GAIN_KEY, value)
    }

var quotaVolHeaders: MutableList<QuotaHeaderBean>?
    get() {
        return Hawk.get(
            QUOTA_HEADER_VOL_KEY, mutableListOf(
                QuotaHeaderBean("成交量", 0, true),
                QuotaHeaderBean("持仓量", 1, true),
                QuotaHeaderBean("涨幅", 2, false),
                QuotaHeaderBean("涨跌", 3, false)
            )
        )
    }
    set(value) {
        cachedQuotaVolHeaders = value
        Hawk.put(QUOTA_HEADER_VOL_KEY, value)
    }

/**
 * Returns 80 when unset; the value is stored and returned unchanged, with no bounds applied.
 */
var riskSetting: Int
    get() = Hawk.get(RISK_SETTING_KEY, 80)
    set(value) {
        Hawk.put(RISK_SETTING_KEY, value)
    }

var serverTime: String
    get() {
        // With nothing stored, each read formats the current device clock with a pattern that ends
        // in milliseconds, so two reads in a row can return different strings. A stored value, by
        // contrast, is returned unchanged however old it is.
        return Hawk.get(
            SERVER_TIME_KEY,
            DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss:SSS")
        )
    }
    set(value) {
        Hawk.put(SERVER_TIME_KEY, value)
    }

/**
 * Returns 1 until a value is stored.
 */
var timeLoadDaySetting: Int
    get() = Hawk.get(TIME_LOAD_DAY_SETTING_KEY, 1)
    set(value) {
        Hawk.put(TIME_LOAD_DAY_SETTING_KEY, value)
    }
