package com.m360.mobile.util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** A point in time, in milliseconds since the epoch. */
data class Timestamp(val millis: Long) {

    /** True while less than [freshness] has passed since this time. */
    fun isFreshEnough(freshness: Duration): Boolean =
        freshness.isInfinite() || (now().millis - millis).milliseconds < freshness

    companion object {
        fun now(): Timestamp = Timestamp(System.currentTimeMillis())
    }
}
