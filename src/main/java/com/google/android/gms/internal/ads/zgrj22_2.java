/*
 * Runs one Room database operation per call, chosen by an int code fixed at construction, with the
 * DAO and its argument held as plain objects and cast back inside call(). Each write goes through
 * inTransaction, which commits only when the adapter call returns normally. The single read maps
 * cursor rows to JigsawAttr objects and returns the list, while writes return Unit.INSTANCE.
 */
package com.google.android.gms.internal.ads;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.renleria.puzzle.data.db.entity.CollectionAttr;
import com.renleria.puzzle.data.db.entity.JigsawAttr;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.insert.CollectionAttrDao;
import app.db.insert.JigsawAttrDao;
import app.db.insert.ProgressAttrDao;
import kotlin.Unit;

/**
 * The app's own Room work units (not Google's), run by CoroutinesRoom.execute. kind picks the
 * work: 2 inserts CollectionAttr rows, 3 deletes the CollectionAttr with a uuid, 5 inserts
 * JigsawAttr rows, 7 reads JigsawAttr rows with a prepared query (and releases it), 8 inserts
 * ProgressAttr rows.
 */
public final class zgrj22_2 implements Callable<Object> {

    /**
     * Selects the switch branch in call(); any value other than 2, 3, 5, 7 or 8 makes call() throw
     * IllegalArgumentException.
     */
    public final int kind;
    /**
     * dao must be the DAO type that kind's branch casts to, and arg an Object[] of entities for
     * inserts, a uuid String for kind 3 or a RoomSQLiteQuery for kind 7; a mismatch throws
     * ClassCastException only when call() runs.
     */
    public final Object dao;
    public final Object arg;

    public zgrj22_2(int kind, Object dao, Object arg) {
        this.kind = kind;
        this.dao = dao;
        this.arg = arg;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object call() {
        switch (kind) {
            case 2: {
                CollectionAttrDao d = (CollectionAttrDao) dao;
                return inTransaction(d.db, () -> d.insertionAdapter.insert((Object[]) arg));
            }
            case 3: {
                CollectionAttrDao d = (CollectionAttrDao) dao;
                // Only the uuid is filled in; the entity's other fields keep their defaults.
                CollectionAttr attr = new CollectionAttr();
                attr.setUuid((String) arg);
                return inTransaction(d.db, () -> d.deletionOrUpdateAdapter.handle(attr));
            }
            case 5: {
                JigsawAttrDao d = (JigsawAttrDao) dao;
                return inTransaction(d.getDb(), () -> d.getInsertionAdapter().insert((Object[]) arg));
            }
            case 7: {
                JigsawAttrDao d = (JigsawAttrDao) dao;
                RoomSQLiteQuery query = (RoomSQLiteQuery) arg;
                // The cursor is read directly rather than copied, and no cancellation signal is
                // passed.
                Cursor cursor = DBUtil.query(d.getDb(), query, false, null);
                try {
                    // Column indexes are looked up once before the row loop; a column missing from
                    // the query's result throws here.
                    int uuid = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
                    int modifyTime = CursorUtil.getColumnIndexOrThrow(cursor, "modifyTime");
                    int duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int progress = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
                    int finished = CursorUtil.getColumnIndexOrThrow(cursor, "finished");
                    int piece = CursorUtil.getColumnIndexOrThrow(cursor, "piece");
                    int watermark = CursorUtil.getColumnIndexOrThrow(cursor, "watermark");
                    int unlock = CursorUtil.getColumnIndexOrThrow(cursor, "unlock");
                    List<JigsawAttr> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // finished, watermark and unlock are stored as integers, and any nonzero
                        // value reads as true.
                        list.add(new JigsawAttr(cursor.getString(uuid), cursor.getLong(modifyTime),
                                cursor.getLong(duration), cursor.getInt(progress), cursor.getInt(finished) != 0,
                                cursor.getInt(piece), cursor.getInt(watermark) != 0, cursor.getInt(unlock) != 0));
                    }
                    return list;
                } finally {
                    // Closing the cursor and releasing the query happen even when mapping a row
                    // throws, so the query object must not be used again afterwards.
                    cursor.close();
                    query.release();
                }
            }
            case 8: {
                ProgressAttrDao d = (ProgressAttrDao) dao;
                return inTransaction(d.getDb(), () -> d.getInsertionAdapter().insert((Object[]) arg));
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /**
     * setTransactionSuccessful is reached only if work finishes without throwing. Otherwise
     * endTransaction ends the transaction without marking it successful, and the exception reaches
     * the caller.
     */
    private static Object inTransaction(RoomDatabase db, Runnable work) {
        db.beginTransaction();
        try {
            work.run();
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
