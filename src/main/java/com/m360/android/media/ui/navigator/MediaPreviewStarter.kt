/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.m360.android.media.ui.navigator

class MediaPreviewStarter
