package com.m360.mobile.util.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Flow wrappers shared with the other platforms' code; on Android they only delegate. */
class KmpFlow<T>(private val origin: Flow<T>) : Flow<T> by origin

class KmpStateFlow<T>(private val origin: StateFlow<T>) : StateFlow<T> by origin
