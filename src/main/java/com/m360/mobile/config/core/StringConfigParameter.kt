/*
 * A config parameter whose value type is String, adding nothing beyond its id and group.
 */
package com.m360.mobile.config.core

class StringConfigParameter(id: String, group: String) : ConfigParameter<String>(id, group)
