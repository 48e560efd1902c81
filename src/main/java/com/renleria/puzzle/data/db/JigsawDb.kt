/*
 * Declares the Room database that holds the JigsawAttr, ProgressAttr and CollectionAttr tables at
 * schema version 5, with one DAO accessor per table. Room's builder instantiates the generated
 * JigsawDb_Impl subclass. The companion's lazy holder builds the "jigsaw.db" instance from
 * AppContextHolder.appContext, so that context must be set before dbLock is first read.
 */
package com.renleria.puzzle.data.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.firestore.AppContextHolder
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.ProgressAttr
import app.db.insert.CollectionAttrDao
import app.db.insert.JigsawAttrDao
import app.db.insert.ProgressAttrDao

@Database(
    entities = [JigsawAttr::class, ProgressAttr::class, CollectionAttr::class],
    version = 5,
    exportSchema = true,
)
abstract class JigsawDb : RoomDatabase() {

    abstract fun jigsawAttrDao() : JigsawAttrDao
    abstract fun progressAttrDao() : ProgressAttrDao
    abstract fun collectionAttrDao() : CollectionAttrDao

    companion object {
        /**
         * Synchronized lazy init gives every caller the same single database.
         */
        val dbLock: Lazy<JigsawDb> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // No migrations or destructive fallback are registered here, so opening a file stored
            // at a different schema version makes Room throw.
            Room.databaseBuilder(AppContextHolder.appContext, JigsawDb::class.java, "jigsaw.db").build()
        }
    }
}
