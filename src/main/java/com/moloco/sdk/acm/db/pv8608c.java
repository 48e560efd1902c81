package com.moloco.sdk.acm.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renleria.puzzle.data.db.entity.CollectionAttr;

/**
 * The app's own CollectionAttr adapter (not Moloco's): kind 2 deletes the row with the entity's
 * uuid, the only column it binds.
 */
public final class pv8608c extends EntityDeletionOrUpdateAdapter<CollectionAttr> {

    public final int kind;

    public pv8608c(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `CollectionAttr` WHERE `uuid` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, CollectionAttr attr) {
        statement.bindString(1, attr.getUuid());
    }
}
