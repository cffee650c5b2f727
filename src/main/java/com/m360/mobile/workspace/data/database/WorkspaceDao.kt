/*
 * Caches a user's workspace and history in a local SQLite database and returns them wrapped in
 * Either. The public get and store pairs differ only in the record key and in which named lists
 * they fill, and all of them go through read and write. Both tables are keyed by user and record.
 * write replaces a record's whole content in one transaction, and read rebuilds the lists by
 * grouping training rows on their list name.
 */
package com.m360.mobile.workspace.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Success
import com.m360.mobile.util.Timestamp
import com.m360.mobile.util.toId
import com.m360.mobile.workspace.core.entity.History
import com.m360.mobile.workspace.core.entity.TrainingId
import com.m360.mobile.workspace.core.entity.Workspace

/**
 * Workspace and history cache. Each record (workspace or history) of a user has a sync time in `synced` and
 * its trainings in `training`, one row per training of each list.
 */
class WorkspaceDao(context: Context) : SQLiteOpenHelper(context, "workspace.db", null, 1) {

    /**
     * Training rows belong to a synced row only by sharing user_id and record. Training has no
     * key, so duplicates are kept out only because write deletes a record's rows before inserting.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE synced (user_id TEXT, record TEXT, synced_at INTEGER, PRIMARY KEY (user_id, record))")
        db.execSQL("CREATE TABLE training (user_id TEXT, record TEXT, list TEXT, type TEXT, id TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * The assigned list holds only path ids, and paths() turns it back into the set of assigned
     * ids.
     */
    fun get(userId: String): Either<Workspace, Throwable> = read(userId, WORKSPACE) { lists, syncedAt ->
        Workspace(userId, lists.paths(), lists.of(STARTED), syncedAt)
    }

    fun getHistory(userId: String): Either<History, Throwable> = read(userId, HISTORY) { lists, syncedAt ->
        History(userId, lists.paths(), lists.of(STARTED), lists.of(COMPLETED), syncedAt)
    }

    /**
     * Assigned ids are wrapped as PathId so that every list is stored as the same kind of
     * TrainingId row. Errors from write are thrown to the caller, not wrapped in Either.
     */
    fun store(workspace: Workspace) = write(
        workspace.userId, WORKSPACE, workspace.syncedAt,
        mapOf(STARTED to workspace.startedTrainings, ASSIGNED to workspace.assignedTrainings.map(TrainingId::PathId)),
    )

    fun storeHistory(history: History) = write(
        history.userId, HISTORY, history.syncedAt,
        mapOf(
            STARTED to history.startedTrainings,
            ASSIGNED to history.assignedTrainings.map(TrainingId::PathId),
            COMPLETED to history.completedTrainings,
        ),
    )

    /** The stored workspace, or a new empty one, stored, whose sync time (epoch) counts as stale. */
    fun getOrCreate(userId: String): Either<Workspace, Throwable> = when (val stored = get(userId)) {
        is Either.First -> stored
        is Either.Second -> catching { Workspace(userId, emptySet(), emptySet(), Timestamp(0)).also(::store) }
    }

    /**
     * Fails when there is no synced row, even if training rows exist. A synced row with no
     * training rows gives empty lists. Example: rows (started, course, x) and (assigned, path, p1)
     * group to {started=[CourseId x], assigned=[PathId p1]}.
     */
    private fun <T> read(
        userId: String,
        record: String,
        build: (Map<String, List<TrainingId>>, Timestamp) -> T,
    ): Either<T, Throwable> = catching {
        val args = arrayOf(userId, record)
        val syncedAt = readableDatabase.rawQuery("SELECT synced_at FROM synced WHERE user_id = ? AND record = ?", args).use {
            if (it.moveToFirst()) Timestamp(it.getLong(0)) else throw NoSuchElementException("No $record for $userId")
        }
        val rows = readableDatabase.rawQuery("SELECT list, type, id FROM training WHERE user_id = ? AND record = ?", args).use {
            buildList { while (it.moveToNext()) add(it.getString(0) to trainingId(it.getString(1), it.getString(2))) }
        }
        build(rows.groupBy({ it.first }, { it.second }), syncedAt)
    }

    /**
     * Deleting first makes this a full replacement, so a stored list missing from the new value
     * disappears. If any statement throws, setTransactionSuccessful is skipped and endTransaction
     * rolls every change back, so a record is never half written; the exception still reaches the
     * caller.
     */
    private fun write(userId: String, record: String, syncedAt: Timestamp, lists: Map<String, Collection<TrainingId>>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM training WHERE user_id = ? AND record = ?", arrayOf(userId, record))
            db.execSQL("INSERT OR REPLACE INTO synced VALUES (?, ?, ?)", arrayOf<Any>(userId, record, syncedAt.millis))
            lists.forEach { (list, trainings) ->
                trainings.forEach { training ->
                    val (type, id) = when (training) {
                        is TrainingId.CourseId -> COURSE to training.id.raw
                        is TrainingId.PathId -> PATH to training.id.raw
                    }
                    db.execSQL("INSERT INTO training VALUES (?, ?, ?, ?, ?)", arrayOf(userId, record, list, type, id))
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Any type other than path is read back as a course.
     */
    private fun trainingId(type: String, id: String): TrainingId =
        if (type == PATH) TrainingId.PathId(id.toId()) else TrainingId.CourseId(id.toId())

    /**
     * A missing list becomes an empty set, and repeated rows collapse into one element.
     */
    private fun Map<String, List<TrainingId>>.of(list: String) = get(list).orEmpty().toSet()

    /**
     * The cast holds because both store methods write the assigned list only with PathId values.
     */
    private fun Map<String, List<TrainingId>>.paths() = of(ASSIGNED).map { (it as TrainingId.PathId).id }.toSet()

    /**
     * Only Exception is caught; an Error still propagates.
     */
    private fun <T> catching(block: () -> T): Either<T, Throwable> = try {
        Success(block())
    } catch (e: Exception) {
        Failure(e)
    }

    private companion object {
        const val WORKSPACE = "workspace"
        const val HISTORY = "history"
        const val STARTED = "started"
        const val ASSIGNED = "assigned"
        const val COMPLETED = "completed"
        const val COURSE = "course"
        const val PATH = "path"
    }
}
