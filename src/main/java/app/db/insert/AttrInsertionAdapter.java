/*
 * Builds and fills Room insert statements for one of three attribute tables, chosen once by the
 * index given at construction. Room asks createQuery for the SQL, compiles it, then calls bind for
 * each entity, so both switches must pick the same table for a given index. Index 0 selects
 * CollectionAttr, 1 selects JigsawAttr, and every other value selects ProgressAttr.
 */
package app.db.insert;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renleria.puzzle.data.db.entity.CollectionAttr;
import com.renleria.puzzle.data.db.entity.JigsawAttr;
import com.renleria.puzzle.data.db.entity.ProgressAttr;

public final class AttrInsertionAdapter extends EntityInsertionAdapter {

    /**
     * tableIndex is fixed for the adapter's life; entities passed to bind must match the table it
     * selects, or the cast in bind throws ClassCastException.
     */
    public AttrInsertionAdapter(RoomDatabase database, int tableIndex) {
        super(database);
        this.tableIndex = tableIndex;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique
        // constraint and write the new one instead of failing.
        switch (this.tableIndex) {
            case 0:
                return "INSERT OR REPLACE INTO `CollectionAttr` (`uuid`,`modifyTime`,`unlock`,`jsonText`) VALUES (?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `JigsawAttr` (`uuid`,`modifyTime`,`duration`,`progress`,`finished`,`piece`,`watermark`,`unlock`) VALUES (?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `ProgressAttr` (`uuid`,`modifyTime`,`finished`,`jsonText`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Binding positions are 1-based and follow the column order of createQuery's statement for
        // the same index, e.g. uuid is position 1 and modifyTime position 2 in all three tables.
        switch (this.tableIndex) {
            case 0: {
                CollectionAttr attr = (CollectionAttr) obj;
                supportSQLiteStatement.bindString(1, attr.getUuid());
                supportSQLiteStatement.bindLong(2, attr.getModifyTime());
                // Booleans are stored as SQLite integers: true binds 1, false binds 0.
                supportSQLiteStatement.bindLong(3, attr.getUnlock() ? 1 : 0);
                supportSQLiteStatement.bindString(4, attr.getJsonText());
                return;
            }
            case 1: {
                JigsawAttr attr = (JigsawAttr) obj;
                supportSQLiteStatement.bindString(1, attr.getUuid());
                supportSQLiteStatement.bindLong(2, attr.getModifyTime());
                supportSQLiteStatement.bindLong(3, attr.getDuration());
                supportSQLiteStatement.bindLong(4, attr.getProgress());
                supportSQLiteStatement.bindLong(5, attr.getFinished() ? 1 : 0);
                supportSQLiteStatement.bindLong(6, attr.getPiece());
                supportSQLiteStatement.bindLong(7, attr.getWatermark() ? 1 : 0);
                supportSQLiteStatement.bindLong(8, attr.getUnlock() ? 1 : 0);
                return;
            }
            default: {
                ProgressAttr attr = (ProgressAttr) obj;
                supportSQLiteStatement.bindString(1, attr.getUuid());
                supportSQLiteStatement.bindLong(2, attr.getModifyTime());
                supportSQLiteStatement.bindLong(3, attr.getFinished() ? 1 : 0);
                // Only ProgressAttr's jsonText is checked for null here; a null is bound as SQL
                // NULL rather than as a string.
                if (attr.getJsonText() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, attr.getJsonText());
                }
            }
        }
    }

    public final int tableIndex;

}
