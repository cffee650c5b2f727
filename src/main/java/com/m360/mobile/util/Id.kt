package com.m360.mobile.util

/** Typed identifier: the type parameter tells what the raw string identifies. */
data class Id<T>(val raw: String) {
    override fun toString(): String = raw
}

fun <T> String.toId(): Id<T> = Id(this)
