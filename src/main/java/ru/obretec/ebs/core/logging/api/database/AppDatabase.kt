/*
 * Stores metric events in one SQLite table and reads them through an inner MetricsDao whose
 * queries run in Rx Single and Completable callables, so the work happens only on subscription.
 * Each write (insert, deleteByIds, deleteAll) counts the rows again and pushes the count to a
 * BehaviorSubject that observeCount reads. Events come back oldest or newest by id, or split at a
 * time, and booleans are stored as 0/1 integers. getInstance keeps a single helper per process.
 */
package ru.obretec.ebs.core.logging.api.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.obretec.ebs.core.logging.api.database.dao.MetricsDao

/**
 * The metrics database: one table of recorded events, oldest first by id. One instance per process.
 */
class AppDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    private val metricsDao = Dao()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER NOT NULL, " +
                "name TEXT NOT NULL, forced INTEGER NOT NULL, verification INTEGER NOT NULL, attributes TEXT NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table with every stored event and creates it again empty.
        db.execSQL("DROP TABLE IF EXISTS $TABLE")
        onCreate(db)
    }

    fun metricsDao(): MetricsDao = metricsDao

    private inner class Dao : MetricsDao {

        /**
         * Created without a value; observeCount fills in the first count when none was published.
         */
        private val count = BehaviorSubject.create<Int>()

        override fun insert(event: MetricEventTable) = Completable.fromAction {
            writableDatabase.insertOrThrow(TABLE, null, ContentValues().apply {
                put("time", event.time)
                put("name", event.name)
                put("forced", if (event.isForced) 1 else 0)
                put("verification", if (event.isVerificationMode) 1 else 0)
                put("attributes", event.attributesJson)
            })
            // The rows are counted again after each write rather than incremented, so observers of
            // the count stay in step with the table.
            publishCount()
        }

        override fun getOldest(limit: Long) = query(null, emptyArray(), "id ASC", limit)

        override fun getNewest(limit: Long) = query(null, emptyArray(), "id DESC", limit)

        /**
         * time > ? here and time <= ? in getBefore split the rows at one time, with no overlap and
         * no gap.
         */
        override fun getAfter(time: Long) = query("time > ?", arrayOf(time.toString()), "id ASC", null)

        override fun getBefore(time: Long) = query("time <= ?", arrayOf(time.toString()), "id ASC", null)

        override fun hasForced() = Single.fromCallable {
            readableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE WHERE forced = ?", arrayOf("1"))
                .use { it.moveToFirst() && it.getInt(0) > 0 }
        }

        override fun deleteByIds(ids: List<Long>) = Completable.fromAction {
            // Deletes in chunks of 500 ids to keep each statement under SQLite's limit on bound
            // parameters; e.g. 1200 ids run three deletes of 500, 500 and 200, and an empty list
            // runs none but still publishes the count.
            ids.chunked(500).forEach { chunk ->
                writableDatabase.delete(
                    TABLE,
                    "id IN (${chunk.joinToString(",") { "?" }})",
                    chunk.map(Long::toString).toTypedArray()
                )
            }
            publishCount()
        }

        override fun deleteAll() = Completable.fromAction {
            writableDatabase.delete(TABLE, null, null)
            publishCount()
        }

        override fun observeCount(): Observable<Int> =
            Observable.defer { if (!count.hasValue()) publishCount(); count.distinctUntilChanged() }

        override fun getCount() = Single.fromCallable { countRows() }

        private fun countRows(): Int =
            readableDatabase.rawQuery("SELECT COUNT(*) FROM $TABLE", null).use { if (it.moveToFirst()) it.getInt(0) else 0 }

        private fun publishCount() = count.onNext(countRows())

        private fun query(selection: String?, args: Array<String>, order: String, limit: Long?) = Single.fromCallable {
            // A null limit adds no LIMIT clause; the cursor is read row by row until moveToNext
            // returns false, then closed by use.
            readableDatabase.query(TABLE, null, selection, args, null, null, order, limit?.toString())
                .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toTable() else null }.toList() }
        }

        private fun Cursor.toTable() = MetricEventTable(
            id = getLong(getColumnIndexOrThrow("id")),
            time = getLong(getColumnIndexOrThrow("time")),
            name = getString(getColumnIndexOrThrow("name")),
            isForced = getInt(getColumnIndexOrThrow("forced")) != 0,
            isVerificationMode = getInt(getColumnIndexOrThrow("verification")) != 0,
            attributesJson = getString(getColumnIndexOrThrow("attributes")),
        )
    }

    companion object {
        private const val DB_NAME = "metrics.db"
        private const val DB_VERSION = 1
        private const val TABLE = "metrics"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking on the volatile field creates a single instance; the application
         * context is kept, so no activity is held, and the given context is used only when that is
         * null.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: AppDatabase(context.applicationContext ?: context).also { instance = it }
            }
    }
}
