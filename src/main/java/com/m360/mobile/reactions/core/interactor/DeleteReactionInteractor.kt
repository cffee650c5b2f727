/*
 * An empty class with no members; ReactionsBarPresenter takes it as a dependency.
 */
package com.m360.mobile.reactions.core.interactor

class DeleteReactionInteractor
