/*
 * Declares a class that only holds the application it is given.
 */
package com.m360.android.analytics.core

import android.app.Application

class AmplitudeManager(private val application: Application)
