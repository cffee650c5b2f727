/*
 * Declares a class whose only member is a nested scheduler that holds the application.
 */
package com.m360.android.sharedmode.service

import android.app.Application

class CleanStorageJobService {
    class Scheduler(private val application: Application)
}
