/*
 * Lists the three button looks that M360Button tells apart.
 */
package com.m360.android.design.compose

enum class M360ButtonStyle { Primary, Secondary, Tertiary }
