/*
 * An empty class; dataModule registers a single shared instance of it.
 */
package com.m360.mobile.user.core.boundary

class UserRepository
