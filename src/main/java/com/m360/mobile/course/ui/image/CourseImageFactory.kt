/*
 * A class with no fields or methods; creating one does nothing.
 */
package com.m360.mobile.course.ui.image

class CourseImageFactory
