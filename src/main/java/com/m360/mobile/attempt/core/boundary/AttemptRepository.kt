/*
 * Stores one answer for each course element in a local SQLite table. The whole answer is saved as
 * JSON text, keyed by the element id.
 */
package com.m360.mobile.attempt.core.boundary

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.util.Id
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** The local attempt store: answers given offline, kept until they can be sent. */
class AttemptRepository(context: Context) : SQLiteOpenHelper(context, "attempts.db", null, 1) {

    /**
     * Runs only when the database file is first created, and makes the single answer table.
     */
    override fun onCreate(db: SQLiteDatabase) =
        db.execSQL("CREATE TABLE answer (element_id TEXT PRIMARY KEY, body TEXT NOT NULL)")

    /**
     * The helper is at version 1, and nothing runs on upgrade.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun saveAnswer(answer: UserAnswer) {
        val values = ContentValues().apply {
            put("element_id", answer.courseElementId)
            put("body", Json.encodeToString(answer))
        }
        // Replace on conflict makes a second save for the same element overwrite the first one's
        // body.
        writableDatabase.insertWithOnConflict("answer", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * The id is bound as a query argument. The result is null when no answer is stored for it.
     */
    fun getAnswer(id: Id<CourseElement>): UserAnswer? =
        readableDatabase.rawQuery("SELECT body FROM answer WHERE element_id = ?", arrayOf(id.raw)).use {
            // Because element_id is the primary key, at most one row can match, so reading the
            // first row is enough.
            if (it.moveToFirst()) Json.decodeFromString<UserAnswer>(it.getString(0)) else null
        }
}
