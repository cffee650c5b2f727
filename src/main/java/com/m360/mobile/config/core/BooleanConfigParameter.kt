/*
 * A config parameter whose value type is Boolean, adding nothing beyond its id and group.
 */
package com.m360.mobile.config.core

class BooleanConfigParameter(id: String, group: String) : ConfigParameter<Boolean>(id, group)
