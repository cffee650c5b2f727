/*
 * An empty class; dataModule provides one shared instance.
 */
package com.m360.mobile.util.cache

class CacheContainerRegistry
