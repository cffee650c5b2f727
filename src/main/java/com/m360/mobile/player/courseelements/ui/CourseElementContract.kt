package com.m360.mobile.player.courseelements.ui

interface CourseElementContract {
    /** Question: the learner answers; Correction: the given answer, read-only and checked. */
    enum class Mode { Question, Correction }
}
