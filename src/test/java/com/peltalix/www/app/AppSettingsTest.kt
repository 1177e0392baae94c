/*
 * Runs under Robolectric and checks that the app package's setting properties read fixed defaults
 * until they are assigned, and then return exactly what was assigned. Each test asserts the
 * defaults before writing anything, so every test must start with empty storage, as it does when
 * Robolectric gives each test a fresh application.
 */
package com.peltalix.www.app

import com.peltalix.www.bean.CommonIndexBean
import com.peltalix.www.bean.KlinePeriodBean
import com.peltalix.www.bean.QuotaHeaderBean
import com.peltalix.www.bean.ServicesBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    /**
     * The settings are read through Hawk, which App.onCreate initialises, so this confirms that
     * App was created before any test body runs.
     */
    @Before
    fun startedByTheManifestsApplication() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
    }

    @Test
    fun flagsNumbersAndAddressesReadTheirDefaultUntilSaved() {
        assertEquals(true, chartLine)
        assertEquals(80, riskSetting)
        assertEquals("ws://203.0.113.14:8010", baseQuoteWsUrl)

        chartLine = false
        riskSetting = 50
        baseQuoteWsUrl = "ws://localhost:8010"

        assertEquals(false, chartLine)
        assertEquals(50, riskSetting)
        assertEquals("ws://localhost:8010", baseQuoteWsUrl)
        // Each flag keeps its own key.
        assertEquals(true, chartWarningLine)
    }

    @Test
    fun klinePeriodsFollowTheShownAddedPeriodsUntilSaved() {
        // Until klinePeriodList is saved, each read derives it from the shown entries of
        // addKlinePeriodList: 9 of the 14 defaults are shown.
        val added = addKlinePeriodList!!
        assertEquals(14, added.size)
        assertEquals(added.filter { it.show }, klinePeriodList)
        assertEquals(9, klinePeriodList!!.size)

        // Only one default has unit 4, so the derived list shrinks to that single entry, which
        // shows it is recomputed on each read rather than kept.
        addKlinePeriodList = added.map { it.copy(show = it.unit == 4) }.toMutableList()
        assertEquals(listOf(KlinePeriodBean(1, 4, false, true)), klinePeriodList)

        // Once saved, klinePeriodList stops following addKlinePeriodList: restoring all 14 entries
        // still reads back the single saved period.
        klinePeriodList = mutableListOf(KlinePeriodBean(5, 2, true, true))
        addKlinePeriodList = added
        assertEquals(listOf(KlinePeriodBean(5, 2, true, true)), klinePeriodList)
    }

    @Test
    fun chartIndexesAndQuoteColumnsKeepTheirOrderAndReadBackAsBeans() {
        val indexes = commonIndexes!!
        assertEquals(17, indexes.size)
        assertEquals(listOf("MA", "BBI", "EMA", "PUBU", "BOLL", "SAR"),
            indexes.filter { it.type == 1 }.map { it.name })
        // The type-1 indexes come before every type-2 index.
        assertEquals(indexes.take(6), indexes.filter { it.type == 1 })
        assertEquals(listOf("涨幅", "涨跌", "成交量", "持仓量"), quotaGainHeaders!!.map { it.name })
        // Both header lists hold the same four column names, in two different orders.
        assertEquals(listOf("成交量", "持仓量", "涨幅", "涨跌"), quotaVolHeaders!!.map { it.name })

        commonIndexes = mutableListOf(CommonIndexBean("KDJ", 2, false), CommonIndexBean("MA", 1, true))
        quotaGainHeaders = mutableListOf(QuotaHeaderBean("持仓量", 0, true))

        // Data-class equality makes these asserts pass only if the stored lists read back as bean
        // objects with equal fields, in the saved order.
        assertEquals(listOf(CommonIndexBean("KDJ", 2, false), CommonIndexBean("MA", 1, true)), commonIndexes)
        assertEquals(listOf(QuotaHeaderBean("持仓量", 0, true)), quotaGainHeaders)
    }

    @Test
    fun openCompanyIsNullUntilSavedThenReadsBackWhole() {
        // With nothing saved it reads null; a saved ServicesBean, nested beans included, must read
        // back equal.
        assertNull(openCompany)
        val company = ServicesBean(
            "main",
            ServicesBean.RealBean("https://localhost/app", "ws://localhost:8005", "App"),
            ServicesBean.QuoteBean("https://localhost/quote", "ws://localhost:8010"),
            ServicesBean.LinksBean("https://localhost/register", "https://localhost/pay", "https://localhost/forget"),
            "log"
        )
        openCompany = mutableListOf(company)
        assertEquals(listOf(company), openCompany)
    }

    @Test
    fun serverTimeIsTheCurrentTimeUntilSaved() {
        val pattern = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
        val before = System.currentTimeMillis()
        // The default is formatted at read time, so parsing it with the same pattern must give a
        // time between the two clock readings.
        val read = pattern.parse(serverTime)!!.time
        assertTrue(read in before..System.currentTimeMillis())

        // A saved string reads back verbatim and is not re-formatted.
        serverTime = "2026-01-02 03:04:05:006"
        assertEquals("2026-01-02 03:04:05:006", serverTime)
    }
}
