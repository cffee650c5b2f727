/*
 * Declares an empty class: no state, no methods, only its default constructor.
 */
package com.m360.mobile.course.ui.mapper

class ExternalContentLabelMapper
