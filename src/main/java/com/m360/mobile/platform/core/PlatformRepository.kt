/*
 * An empty class with no constructor parameters, fields or methods.
 */
package com.m360.mobile.platform.core

class PlatformRepository
