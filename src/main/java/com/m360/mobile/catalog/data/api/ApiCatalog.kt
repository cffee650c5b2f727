/*
 * The serializable form of the catalog as the api sends it. toEntity maps it into the domain
 * catalog, keeping the order of sections and trainings.
 */
package com.m360.mobile.catalog.data.api

import com.m360.mobile.catalog.core.entity.Catalog
import kotlinx.serialization.Serializable

@Serializable
data class ApiCatalog(val sections: List<Section>) {

    @Serializable
    data class Section(val id: String, val title: String, val trainings: List<Training>)

    /** [kind]: course, path, external_content, external_plugin, or one the app does not know. */
    @Serializable
    data class Training(val id: String, val name: String, val kind: String, val url: String? = null)

    fun toEntity() = Catalog(
        sections.map { section ->
            Catalog.Section(
                section.id,
                section.title,
                section.trainings.map { training ->
                    val kind = Catalog.Training.Kind.entries.find { it.name.equals(training.kind, ignoreCase = true) }
                    // The kind matches an enum name ignoring case, so "external_content" gives
                    // EXTERNAL_CONTENT and an unknown string gives null. The url passes through as
                    // it is.
                    Catalog.Training(training.id, training.name, kind, training.url)
                },
            )
        },
    )
}
