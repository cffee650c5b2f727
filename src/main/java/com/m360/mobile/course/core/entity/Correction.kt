/*
 * Pairs an element and its solutions with the learner's answer, for the correction mappers.
 */
package com.m360.mobile.course.core.entity

data class Correction(val element: CourseElement, val answer: UserAnswer)
