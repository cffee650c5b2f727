package com.m360.mobile.catalog.core.entity

/** The trainings a group (or the home group) offers, in sections. */
data class Catalog(val sections: List<Section>) {

    data class Section(val id: String, val title: String, val trainings: List<Training>)

    /** [kind] is null for a kind of training the app cannot open; [url] is its web link. */
    data class Training(val id: String, val name: String, val kind: Kind?, val url: String? = null) {
        enum class Kind { COURSE, PATH, EXTERNAL_CONTENT, EXTERNAL_PLUGIN }
    }
}
