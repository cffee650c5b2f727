/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.m360.android.offline.download.core

class DownloadPlayerInteractor
