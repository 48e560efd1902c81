/*
 * Manages a three-table SQLite schema at version 1 for the Room open helper. createAllTables
 * builds JigsawAttr, ProgressAttr and CollectionAttr plus the identity row, onValidateSchema
 * compares each table on disk with a hard-coded description, and dropAllTables removes the tables
 * for a destructive migration. Each lifecycle step also forwards to the callbacks held by
 * `database`; when that list is null the step does only its own work. The column definitions in
 * createAllTables and onValidateSchema must be changed together, because validation compares the
 * created tables against those descriptions.
 */
package app.db

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renleria.puzzle.data.db.JigsawDb_Impl

/**
 * Delegate(1) declares schema version 1, which the open helper compares with the version stored in
 * the file to choose between create, migrate and plain open.
 */
class JigsawDbOpenDelegate(val database: JigsawDb_Impl) : RoomOpenHelper.Delegate(1) {
    /**
     * Does no work of its own and only notifies each registered callback, in list order, once the
     * fresh file has been created.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = database.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onCreate(db)
            }
        }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is attached before the callbacks run, so any callback's onOpen sees it
        // already handed to `database`.
        database.attachDatabase(db)
        val callbacks = database.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onOpen(db)
            }
        }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Drops only the three entity tables and leaves room_master_table in place. Callbacks receive
     * onDestructiveMigration after the drops, so the tables are already gone when they run.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `JigsawAttr`")
        db.execSQL("DROP TABLE IF EXISTS `ProgressAttr`")
        db.execSQL("DROP TABLE IF EXISTS `CollectionAttr`")
        val callbacks = database.callbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onDestructiveMigration(db)
            }
        }
    }

    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        // Removes FTS sync triggers through the Room helper after a migration; none of the three
        // tables here declares FTS, so this matters only if such triggers exist in the file.
        dropFtsSyncTriggers(db)
    }

    /**
     * Checks the tables in a fixed order (JigsawAttr, ProgressAttr, CollectionAttr) and returns at
     * the first mismatch, so later tables are not read. The message names the table and prints the
     * expected and found descriptions. Example: if ProgressAttr.jsonText were found NOT NULL, the
     * not-null flag differs, the result is false, and CollectionAttr is never checked.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsJigsawAttr = HashMap<String, TableInfo.Column>(8)
        // The Column arguments are name, SQL type, not-null, primary-key position and default.
        // uuid has position 1 as the sole primary key, and every other column has 0. The size hint
        // 8 matches the eight columns.
        _columnsJigsawAttr["uuid"] = TableInfo.Column("uuid", "TEXT", true, 1, null, 1)
        _columnsJigsawAttr["modifyTime"] =
            TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1)
        _columnsJigsawAttr["duration"] = TableInfo.Column("duration", "INTEGER", true, 0, null, 1)
        _columnsJigsawAttr["progress"] = TableInfo.Column("progress", "INTEGER", true, 0, null, 1)
        _columnsJigsawAttr["finished"] = TableInfo.Column("finished", "INTEGER", true, 0, null, 1)
        _columnsJigsawAttr["piece"] = TableInfo.Column("piece", "INTEGER", true, 0, null, 1)
        _columnsJigsawAttr["watermark"] = TableInfo.Column("watermark", "INTEGER", true, 0, null, 1)
        _columnsJigsawAttr["unlock"] = TableInfo.Column("unlock", "INTEGER", true, 0, null, 1)
        // The empty sets describe a table with no foreign keys or indices, matching the CREATE
        // statement, which declares none.
        val _foreignKeysJigsawAttr = HashSet<TableInfo.ForeignKey>(0)
        val _indicesJigsawAttr = HashSet<TableInfo.Index>(0)
        val _infoJigsawAttr = TableInfo(
            "JigsawAttr", _columnsJigsawAttr, _foreignKeysJigsawAttr, _indicesJigsawAttr
        )
        // Reads the actual layout of the table from the open file; a missing table reads back with
        // no columns and so fails the comparison.
        val _existingJigsawAttr = TableInfo.read(db, "JigsawAttr")
        if (!_infoJigsawAttr.equals(_existingJigsawAttr)) {
            return RoomOpenHelper.ValidationResult(
                false,
                "JigsawAttr(com.renleria.puzzle.data.db.entity.JigsawAttr).\n Expected:\n" + _infoJigsawAttr + "\n Found:\n" + _existingJigsawAttr
            )
        }
        val _columnsProgressAttr = HashMap<String, TableInfo.Column>(4)
        _columnsProgressAttr["uuid"] = TableInfo.Column("uuid", "TEXT", true, 1, null, 1)
        _columnsProgressAttr["modifyTime"] =
            TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1)
        _columnsProgressAttr["finished"] = TableInfo.Column("finished", "INTEGER", true, 0, null, 1)
        // jsonText here is the only nullable column in the whole schema, matching `jsonText TEXT`
        // without NOT NULL in createAllTables.
        _columnsProgressAttr["jsonText"] = TableInfo.Column("jsonText", "TEXT", false, 0, null, 1)
        val _foreignKeysProgressAttr = HashSet<TableInfo.ForeignKey>(0)
        val _indicesProgressAttr = HashSet<TableInfo.Index>(0)
        val _infoProgressAttr = TableInfo(
            "ProgressAttr", _columnsProgressAttr, _foreignKeysProgressAttr, _indicesProgressAttr
        )
        val _existingProgressAttr = TableInfo.read(db, "ProgressAttr")
        if (!_infoProgressAttr.equals(_existingProgressAttr)) {
            return RoomOpenHelper.ValidationResult(
                false,
                "ProgressAttr(com.renleria.puzzle.data.db.entity.ProgressAttr).\n Expected:\n" + _infoProgressAttr + "\n Found:\n" + _existingProgressAttr
            )
        }
        val _columnsCollectionAttr = HashMap<String, TableInfo.Column>(4)
        _columnsCollectionAttr["uuid"] = TableInfo.Column("uuid", "TEXT", true, 1, null, 1)
        _columnsCollectionAttr["modifyTime"] =
            TableInfo.Column("modifyTime", "INTEGER", true, 0, null, 1)
        _columnsCollectionAttr["unlock"] = TableInfo.Column("unlock", "INTEGER", true, 0, null, 1)
        // Unlike ProgressAttr, CollectionAttr.jsonText is NOT NULL, so every row here must carry
        // JSON text.
        _columnsCollectionAttr["jsonText"] = TableInfo.Column("jsonText", "TEXT", true, 0, null, 1)
        val _foreignKeysCollectionAttr = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCollectionAttr = HashSet<TableInfo.Index>(0)
        val _infoCollectionAttr = TableInfo(
            "CollectionAttr",
            _columnsCollectionAttr,
            _foreignKeysCollectionAttr,
            _indicesCollectionAttr
        )
        val _existingCollectionAttr = TableInfo.read(db, "CollectionAttr")
        return if (!_infoCollectionAttr.equals(_existingCollectionAttr)) {
            RoomOpenHelper.ValidationResult(
                false,
                "CollectionAttr(com.renleria.puzzle.data.db.entity.CollectionAttr).\n Expected:\n" + _infoCollectionAttr + "\n Found:\n" + _existingCollectionAttr
            )
        } else {
            // All three tables matched, so a null message signals success.
            RoomOpenHelper.ValidationResult(true, null)
        }
    }

    /**
     * IF NOT EXISTS turns each statement into a no-op for a table that is already present, so a
     * rerun keeps existing rows.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `JigsawAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `piece` INTEGER NOT NULL, `watermark` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProgressAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `jsonText` TEXT, PRIMARY KEY(`uuid`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CollectionAttr` (`uuid` TEXT NOT NULL, `modifyTime` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `jsonText` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        // The master table holds one identity row. INSERT OR REPLACE on the fixed id keeps it at
        // exactly one row and overwrites any older hash, which the open helper compares against
        // its own expected value.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '430e5c9e158fbf441f06c831874f2616')")
    }
}
