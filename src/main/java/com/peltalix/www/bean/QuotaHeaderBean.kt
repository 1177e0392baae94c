package com.peltalix.www.bean

/**
 * A column of the quote list, at its position.
 */
data class QuotaHeaderBean(
    val name: String,
    val position: Int,
    val select: Boolean
)
