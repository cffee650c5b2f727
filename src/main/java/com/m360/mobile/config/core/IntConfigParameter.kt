/*
 * A config parameter whose value type is Int, adding nothing beyond its id and group.
 */
package com.m360.mobile.config.core

class IntConfigParameter(id: String, group: String) : ConfigParameter<Int>(id, group)
