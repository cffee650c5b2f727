package com.m360.mobile.util.network

/** Where the app's web API is reached. */
enum class ApiEnvironment {
    /** A container on this machine, by its port: http://localhost:<port>/api/ (the stub in runs and tests). */
    Container,
}
