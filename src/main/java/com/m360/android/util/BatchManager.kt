/*
 * Holds the application, the account repository, the api key sending interactor and the url config
 * provider given at construction, and declares no other members.
 */
package com.m360.android.util

import android.app.Application
import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.pushnotifications.core.interactor.SendBatchApiKeyInteractor
import com.m360.mobile.util.network.UrlConfigProvider

class BatchManager(
    private val application: Application,
    private val accountRepository: AccountRepository,
    private val sendBatchApiKeyInteractor: SendBatchApiKeyInteractor,
    private val urlConfigProvider: UrlConfigProvider,
)
