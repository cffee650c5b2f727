/*
 * A marker interface with no members.
 */
package com.m360.mobile.design

interface CourseElementUiModel
