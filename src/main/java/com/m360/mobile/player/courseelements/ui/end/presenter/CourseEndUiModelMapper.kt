/*
 * Declares an empty class with no constructor parameters, state or members.
 */
package com.m360.mobile.player.courseelements.ui.end.presenter

class CourseEndUiModelMapper
