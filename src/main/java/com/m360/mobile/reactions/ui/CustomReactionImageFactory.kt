/*
 * An empty class with no members; PlayerReactionUiModelMapper takes it as a dependency.
 */
package com.m360.mobile.reactions.ui

class CustomReactionImageFactory
