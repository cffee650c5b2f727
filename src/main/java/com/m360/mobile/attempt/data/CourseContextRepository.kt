/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.m360.mobile.attempt.data

class CourseContextRepository
