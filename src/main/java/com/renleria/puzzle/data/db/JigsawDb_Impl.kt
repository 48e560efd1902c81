/*
 * Concrete Room database that creates each DAO lazily against this instance and builds the SQLite
 * open helper. The helper's RoomOpenHelper callback hands schema creation and checks to
 * JigsawDbOpenDelegate. That delegate reaches RoomDatabase's protected state through callbacks and
 * attachDatabase. The three table names are also registered with the invalidation tracker so that
 * observers see writes.
 */
package com.renleria.puzzle.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.moloco.sdk.acm.db.pv8608c

import app.db.insert.AttrInsertionAdapter
import app.db.insert.CollectionAttrDao
import app.db.insert.JigsawAttrDao
import app.db.insert.ProgressAttrDao
import app.db.JigsawDbOpenDelegate

class JigsawDb_Impl : JigsawDb() {

    /**
     * The default synchronized lazy builds each DAO once, on the first accessor call, and reuses
     * it afterwards.
     */
    private val jigsawAttrDao: Lazy<JigsawAttrDao?> = lazy {
        JigsawAttrDao(this)
    }

    private val progressAttrDao: Lazy<ProgressAttrDao?> = lazy {
        ProgressAttrDao(this)
    }

    private val collectionAttrDao: Lazy<CollectionAttrDao?> = lazy {
        // The no-argument constructor is followed by assignments inside also. Because of this, db
        // and both adapters are set before the lazy value is returned to any caller.
        CollectionAttrDao().also {
            it.db = this
            it.insertionAdapter = AttrInsertionAdapter(this, 0)
            it.deletionOrUpdateAdapter = pv8608c(this, 2)
        }
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper takes an identity hash and a legacy hash of the schema and compares them
        // with the ones stored in the file when it opens. These strings must change whenever the
        // entities change.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(RoomOpenHelper(config, JigsawDbOpenDelegate(this), "430e5c9e158fbf441f06c831874f2616", "993c178a9cbd6a657a962db5f91efd71"))
            .build())
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // The names must match the entity table names exactly. The empty maps mean there are no
        // FTS shadow tables or views to track.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "JigsawAttr", "ProgressAttr", "CollectionAttr")
    }

    /**
     * Every DAO is listed with an empty list, so no type converters are needed.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = mutableMapOf<Class<*>, List<Class<*>>>(
        JigsawAttrDao::class.java to emptyList(),
        ProgressAttrDao::class.java to emptyList(),
        CollectionAttrDao::class.java to emptyList())

    /**
     * The lazy initializers above never return null, so the !! cannot throw here.
     */
    override fun jigsawAttrDao(): JigsawAttrDao = jigsawAttrDao.value!!

    override fun progressAttrDao(): ProgressAttrDao = progressAttrDao.value!!

    override fun collectionAttrDao(): CollectionAttrDao = collectionAttrDao.value!!

    /**
     * All three deletes run in one transaction. If any statement throws, endTransaction runs
     * without the success mark and the deletes are rolled back.
     */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `JigsawAttr`")
            db.execSQL("DELETE FROM `ProgressAttr`")
            db.execSQL("DELETE FROM `CollectionAttr`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /** The open delegate (another package) reaches RoomDatabase's protected members through these. */
    val callbacks: List<Callback>? get() = mCallbacks

    /**
     * Stores the opened connection in the protected mDatabase field and initialises the
     * invalidation tracker on that same connection.
     */
    fun attachDatabase(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /**
     * There are no auto-migrations, so both the specs and the migration list are empty.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()
}
