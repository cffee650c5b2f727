/*
 * Attempt result calculator with no declared members or dependencies.
 */
package com.m360.mobile.player.courseplayer.core.interactor

class AttemptResultCalculator
