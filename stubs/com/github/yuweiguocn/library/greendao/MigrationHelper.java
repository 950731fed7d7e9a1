/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn.library.greendao),
 * which no registry serves here: the members DbManager calls, written from that caller. It keeps
 * the rows of the listed DAOs' tables across the listener's drop and re-create of all tables.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (!columns(db, table).isEmpty()) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("CREATE TABLE \"" + table + "_TEMP\" AS SELECT * FROM \"" + table + "\"");
                tables.add(table);
            }
        }
        // A null listener throws here, whereas the library's MigrationHelper, given no listener,
        // drops and re-creates the listed DAOs' tables itself.
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : tables) {
            List<String> kept = columns(db, table);
            kept.retainAll(columns(db, table + "_TEMP"));
            String list = "\"" + String.join("\",\"", kept) + "\"";
            db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list
                    + " FROM \"" + table + "_TEMP\"");
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
