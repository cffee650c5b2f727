/*
 * Fetches the signed-in user's profile with a single api get.
 */
package com.m360.mobile.account.core.interactor

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.user.core.entity.User
import com.m360.mobile.util.Either
import com.m360.mobile.util.network.ApiClient

/** The signed-in user's profile. */
class GetAccountUserInteractor(private val accountRepository: AccountRepository, private val api: ApiClient) {
    /**
     * The path reads userId on each call, so a changed setting applies to the next call. An empty
     * id gives the path users/.
     */
    suspend operator fun invoke(): Either<User, Throwable> = api.get("users/${accountRepository.userId}")
}
