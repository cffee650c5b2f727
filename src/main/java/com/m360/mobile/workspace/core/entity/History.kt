/*
 * A user's assigned paths, started and completed trainings and sync time; sets collapse duplicate
 * ids.
 */
package com.m360.mobile.workspace.core.entity

import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Id
import com.m360.mobile.util.Timestamp

data class History(
    val userId: String,
    val assignedTrainings: Set<Id<Path>>,
    val startedTrainings: Set<TrainingId>,
    val completedTrainings: Set<TrainingId>,
    val syncedAt: Timestamp,
)
