package com.peltalix.www.bean

/**
 * A chart index: type is 1 for the main chart's indexes and 2 for the others.
 */
data class CommonIndexBean(
    val name: String,
    val type: Int,
    val select: Boolean
)
