/*
 * An empty class with no constructor parameters or members.
 */
package com.m360.mobile.util

class TimeToTextMapper
