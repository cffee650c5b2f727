package com.m360.mobile.config.core

/** An app setting, shown in groups by the debug tools. */
sealed class ConfigParameter<T>(val id: String, val group: String)
