package com.peltalix.www.bean

/**
 * A k-line period of value units; show marks the periods offered on the chart.
 */
data class KlinePeriodBean(
    val value: Int,
    val unit: Int,
    val select: Boolean,
    val show: Boolean
)
