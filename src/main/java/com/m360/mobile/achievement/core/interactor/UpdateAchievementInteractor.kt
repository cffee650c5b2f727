/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.m360.mobile.achievement.core.interactor

class UpdateAchievementInteractor
