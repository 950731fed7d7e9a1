/*
 * Maps TargetModel objects to rows of the SQLite table TARGET_MODEL and back, as a greenDAO data
 * access object. Properties, createTable, the two bindValues overloads and the two readEntity
 * methods all follow one column order of 38 columns, with the Long id first and template last.
 * bindValues writes an entity into statement slots 1 to 38, and readEntity reads cursor columns
 * offset+0 to offset+37, so slot n always holds the column at ordinal n-1. The AbstractDao base
 * class calls these hooks during inserts, updates and loads, and feeds the row id of each insert
 * back through updateKeyAfterInsert.
 */
package com.syvavel.phone.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TARGET_MODEL".
*/
public class TargetModelDao extends AbstractDao<TargetModel, Long> {

    /**
     * The same table name is written as a literal inside the SQL of createTable and dropTable
     * rather than built from this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TARGET_MODEL";

    /**
     * Properties of entity TargetModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Id is the only property marked as primary key, and it maps to the "_id" column.
         * Each ordinal is the cursor offset used in readEntity and is one less than the bind slot.
         * For example, Name has ordinal 1, is read at offset+1 and is bound at slot 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Properties typed int.class match NOT NULL INTEGER columns in createTable, while
         * String.class properties match nullable TEXT columns. That split decides which fields get
         * an isNull check when read and a null check when bound.
         */
        public final static Property MaxTime = new Property(2, int.class, "maxTime", false, "MAX_TIME");
        public final static Property CurTime = new Property(3, int.class, "curTime", false, "CUR_TIME");
        public final static Property State = new Property(4, int.class, "state", false, "STATE");
        public final static Property UserId = new Property(5, String.class, "userId", false, "USER_ID");
        public final static Property TargetId = new Property(6, String.class, "targetId", false, "TARGET_ID");
        public final static Property Describe = new Property(7, String.class, "describe", false, "DESCRIBE");
        public final static Property ColorIndex = new Property(8, int.class, "colorIndex", false, "COLOR_INDEX");
        public final static Property StartTime = new Property(9, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(10, String.class, "endTime", false, "END_TIME");
        public final static Property StartDate = new Property(11, String.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(12, String.class, "endDate", false, "END_DATE");
        public final static Property IsPopup = new Property(13, int.class, "isPopup", false, "IS_POPUP");
        public final static Property RepeatType = new Property(14, int.class, "repeatType", false, "REPEAT_TYPE");
        public final static Property DateList = new Property(15, String.class, "dateList", false, "DATE_LIST");
        public final static Property IconIndex = new Property(16, int.class, "iconIndex", false, "ICON_INDEX");
        public final static Property IconPath = new Property(17, String.class, "iconPath", false, "ICON_PATH");
        public final static Property TotalCycle = new Property(18, int.class, "totalCycle", false, "TOTAL_CYCLE");
        public final static Property CurCycle = new Property(19, int.class, "curCycle", false, "CUR_CYCLE");
        public final static Property MaxContinue = new Property(20, int.class, "maxContinue", false, "MAX_CONTINUE");
        public final static Property CurContinue = new Property(21, int.class, "curContinue", false, "CUR_CONTINUE");
        public final static Property TotalDays = new Property(22, int.class, "totalDays", false, "TOTAL_DAYS");
        public final static Property CurDays = new Property(23, int.class, "curDays", false, "CUR_DAYS");
        public final static Property LastClickTime = new Property(24, String.class, "lastClickTime", false, "LAST_CLICK_TIME");
        public final static Property LastFinishDate = new Property(25, String.class, "lastFinishDate", false, "LAST_FINISH_DATE");
        /**
         * The field name keeps its underscore, matching the entity's getSort_index and
         * setSort_index accessors, while the column itself is SORT_INDEX.
         */
        public final static Property Sort_index = new Property(26, int.class, "sort_index", false, "SORT_INDEX");
        public final static Property MCalUri = new Property(27, String.class, "mCalUri", false, "M_CAL_URI");
        public final static Property RemindUri = new Property(28, String.class, "remindUri", false, "REMIND_URI");
        public final static Property IsRemind = new Property(29, int.class, "isRemind", false, "IS_REMIND");
        public final static Property DefaultId = new Property(30, String.class, "defaultId", false, "DEFAULT_ID");
        public final static Property SyncState = new Property(31, int.class, "syncState", false, "SYNC_STATE");
        public final static Property Content = new Property(32, String.class, "content", false, "CONTENT");
        public final static Property Title = new Property(33, String.class, "title", false, "TITLE");
        public final static Property Date = new Property(34, String.class, "date", false, "DATE");
        public final static Property Mood = new Property(35, int.class, "mood", false, "MOOD");
        public final static Property Weather = new Property(36, int.class, "weather", false, "WEATHER");
        /**
         * Template is the last ordinal, 37, which gives 38 columns in total. A new column has to
         * be appended here and also in createTable, in both bindValues methods, in both readEntity
         * methods and in the TargetModel constructor, all in the same position.
         */
        public final static Property Template = new Property(37, int.class, "template", false, "TEMPLATE");
    }

    /**
     * Passes the DaoConfig, which carries the table and column metadata, straight to AbstractDao,
     * without a session.
     */
    public TargetModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the owning DaoSession to the base
     * class.
     */
    public TargetModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement gets IF NOT EXISTS, so running it against a
        // database that already has the table does nothing instead of raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must stay in Properties ordinal order, because the bind and cursor
        // indexes depend on position. INTEGER PRIMARY KEY makes _id the SQLite rowid, and
        // AUTOINCREMENT keeps the ids of deleted rows from being handed out again. Columns backed
        // by Java int are NOT NULL, since a primitive can never be null, while TEXT columns accept
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TARGET_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MAX_TIME\" INTEGER NOT NULL ," + // 2: maxTime
                "\"CUR_TIME\" INTEGER NOT NULL ," + // 3: curTime
                "\"STATE\" INTEGER NOT NULL ," + // 4: state
                "\"USER_ID\" TEXT," + // 5: userId
                "\"TARGET_ID\" TEXT," + // 6: targetId
                "\"DESCRIBE\" TEXT," + // 7: describe
                "\"COLOR_INDEX\" INTEGER NOT NULL ," + // 8: colorIndex
                "\"START_TIME\" TEXT," + // 9: startTime
                "\"END_TIME\" TEXT," + // 10: endTime
                "\"START_DATE\" TEXT," + // 11: startDate
                "\"END_DATE\" TEXT," + // 12: endDate
                "\"IS_POPUP\" INTEGER NOT NULL ," + // 13: isPopup
                "\"REPEAT_TYPE\" INTEGER NOT NULL ," + // 14: repeatType
                "\"DATE_LIST\" TEXT," + // 15: dateList
                "\"ICON_INDEX\" INTEGER NOT NULL ," + // 16: iconIndex
                "\"ICON_PATH\" TEXT," + // 17: iconPath
                "\"TOTAL_CYCLE\" INTEGER NOT NULL ," + // 18: totalCycle
                "\"CUR_CYCLE\" INTEGER NOT NULL ," + // 19: curCycle
                "\"MAX_CONTINUE\" INTEGER NOT NULL ," + // 20: maxContinue
                "\"CUR_CONTINUE\" INTEGER NOT NULL ," + // 21: curContinue
                "\"TOTAL_DAYS\" INTEGER NOT NULL ," + // 22: totalDays
                "\"CUR_DAYS\" INTEGER NOT NULL ," + // 23: curDays
                "\"LAST_CLICK_TIME\" TEXT," + // 24: lastClickTime
                "\"LAST_FINISH_DATE\" TEXT," + // 25: lastFinishDate
                "\"SORT_INDEX\" INTEGER NOT NULL ," + // 26: sort_index
                "\"M_CAL_URI\" TEXT," + // 27: mCalUri
                "\"REMIND_URI\" TEXT," + // 28: remindUri
                "\"IS_REMIND\" INTEGER NOT NULL ," + // 29: isRemind
                "\"DEFAULT_ID\" TEXT," + // 30: defaultId
                "\"SYNC_STATE\" INTEGER NOT NULL ," + // 31: syncState
                "\"CONTENT\" TEXT," + // 32: content
                "\"TITLE\" TEXT," + // 33: title
                "\"DATE\" TEXT," + // 34: date
                "\"MOOD\" INTEGER NOT NULL ," + // 35: mood
                "\"WEATHER\" INTEGER NOT NULL ," + // 36: weather
                "\"TEMPLATE\" INTEGER NOT NULL );"); // 37: template
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is missing, SQLite fails the DROP with an error.
        // Passing true turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TARGET_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TargetModel entity) {
        // The statement is reused across entities, and null String fields are skipped rather than
        // bound. Without clearing, a slot left unbound would keep the previous entity's value. For
        // example, after binding an entity whose name is "a", an entity whose name is null would
        // otherwise be written with "a".
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so the INSERT writes NULL to _id and SQLite assigns the
        // next rowid. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Int fields are always bound, with bindLong widening each int to a long. Their columns
        // are NOT NULL, so this must never be skipped.
        stmt.bindLong(3, entity.getMaxTime());
        stmt.bindLong(4, entity.getCurTime());
        stmt.bindLong(5, entity.getState());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(7, targetId);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(8, describe);
        }
        stmt.bindLong(9, entity.getColorIndex());
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(12, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(13, endDate);
        }
        stmt.bindLong(14, entity.getIsPopup());
        stmt.bindLong(15, entity.getRepeatType());
 
        String dateList = entity.getDateList();
        if (dateList != null) {
            stmt.bindString(16, dateList);
        }
        stmt.bindLong(17, entity.getIconIndex());
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(18, iconPath);
        }
        stmt.bindLong(19, entity.getTotalCycle());
        stmt.bindLong(20, entity.getCurCycle());
        stmt.bindLong(21, entity.getMaxContinue());
        stmt.bindLong(22, entity.getCurContinue());
        stmt.bindLong(23, entity.getTotalDays());
        stmt.bindLong(24, entity.getCurDays());
 
        String lastClickTime = entity.getLastClickTime();
        if (lastClickTime != null) {
            stmt.bindString(25, lastClickTime);
        }
 
        String lastFinishDate = entity.getLastFinishDate();
        if (lastFinishDate != null) {
            stmt.bindString(26, lastFinishDate);
        }
        stmt.bindLong(27, entity.getSort_index());
 
        String mCalUri = entity.getMCalUri();
        if (mCalUri != null) {
            stmt.bindString(28, mCalUri);
        }
 
        String remindUri = entity.getRemindUri();
        if (remindUri != null) {
            stmt.bindString(29, remindUri);
        }
        stmt.bindLong(30, entity.getIsRemind());
 
        String defaultId = entity.getDefaultId();
        if (defaultId != null) {
            stmt.bindString(31, defaultId);
        }
        stmt.bindLong(32, entity.getSyncState());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(33, content);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(34, title);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(35, date);
        }
        stmt.bindLong(36, entity.getMood());
        stmt.bindLong(37, entity.getWeather());
        // Slot 38 is the last one and pairs with ordinal 37, template. The number of slots bound
        // here has to equal the number of columns in the insert statement.
        stmt.bindLong(38, entity.getTemplate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TargetModel entity) {
        // Mirrors the DatabaseStatement overload field for field, but targets Android's
        // SQLiteStatement directly. Any change to one body must be copied into the other, or the
        // two write paths will store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getMaxTime());
        stmt.bindLong(4, entity.getCurTime());
        stmt.bindLong(5, entity.getState());
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(6, userId);
        }
 
        String targetId = entity.getTargetId();
        if (targetId != null) {
            stmt.bindString(7, targetId);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(8, describe);
        }
        stmt.bindLong(9, entity.getColorIndex());
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(10, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(11, endTime);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(12, startDate);
        }
 
        String endDate = entity.getEndDate();
        if (endDate != null) {
            stmt.bindString(13, endDate);
        }
        stmt.bindLong(14, entity.getIsPopup());
        stmt.bindLong(15, entity.getRepeatType());
 
        String dateList = entity.getDateList();
        if (dateList != null) {
            stmt.bindString(16, dateList);
        }
        stmt.bindLong(17, entity.getIconIndex());
 
        String iconPath = entity.getIconPath();
        if (iconPath != null) {
            stmt.bindString(18, iconPath);
        }
        stmt.bindLong(19, entity.getTotalCycle());
        stmt.bindLong(20, entity.getCurCycle());
        stmt.bindLong(21, entity.getMaxContinue());
        stmt.bindLong(22, entity.getCurContinue());
        stmt.bindLong(23, entity.getTotalDays());
        stmt.bindLong(24, entity.getCurDays());
 
        String lastClickTime = entity.getLastClickTime();
        if (lastClickTime != null) {
            stmt.bindString(25, lastClickTime);
        }
 
        String lastFinishDate = entity.getLastFinishDate();
        if (lastFinishDate != null) {
            stmt.bindString(26, lastFinishDate);
        }
        stmt.bindLong(27, entity.getSort_index());
 
        String mCalUri = entity.getMCalUri();
        if (mCalUri != null) {
            stmt.bindString(28, mCalUri);
        }
 
        String remindUri = entity.getRemindUri();
        if (remindUri != null) {
            stmt.bindString(29, remindUri);
        }
        stmt.bindLong(30, entity.getIsRemind());
 
        String defaultId = entity.getDefaultId();
        if (defaultId != null) {
            stmt.bindString(31, defaultId);
        }
        stmt.bindLong(32, entity.getSyncState());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(33, content);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(34, title);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(35, date);
        }
        stmt.bindLong(36, entity.getMood());
        stmt.bindLong(37, entity.getWeather());
        stmt.bindLong(38, entity.getTemplate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the first column of the entity's slice, so offset must point at where this
        // entity's columns start in the row. Returns null when _id is NULL instead of letting
        // getLong turn it into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TargetModel readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's 38 columns sit anywhere in a wider cursor row, which is
        // why every index is offset+n. Text columns are checked with isNull so a stored NULL stays
        // null rather than becoming a string. Integer columns are read with getInt and no check,
        // relying on their NOT NULL schema. The arguments must follow the TargetModel
        // constructor's parameter order exactly.
        TargetModel entity = new TargetModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // maxTime
            cursor.getInt(offset + 3), // curTime
            cursor.getInt(offset + 4), // state
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // targetId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // describe
            cursor.getInt(offset + 8), // colorIndex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // startTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // endTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // startDate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // endDate
            cursor.getInt(offset + 13), // isPopup
            cursor.getInt(offset + 14), // repeatType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dateList
            cursor.getInt(offset + 16), // iconIndex
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // iconPath
            cursor.getInt(offset + 18), // totalCycle
            cursor.getInt(offset + 19), // curCycle
            cursor.getInt(offset + 20), // maxContinue
            cursor.getInt(offset + 21), // curContinue
            cursor.getInt(offset + 22), // totalDays
            cursor.getInt(offset + 23), // curDays
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // lastClickTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // lastFinishDate
            cursor.getInt(offset + 26), // sort_index
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // mCalUri
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // remindUri
            cursor.getInt(offset + 29), // isRemind
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // defaultId
            cursor.getInt(offset + 31), // syncState
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // content
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // title
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // date
            cursor.getInt(offset + 35), // mood
            cursor.getInt(offset + 36), // weather
            cursor.getInt(offset + 37) // template
        );
        // Returns a new, fully populated instance. This method never reads or changes any existing
        // object.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TargetModel entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same index mapping
        // and null handling as the constructor path. This keeps the object's identity while
        // bringing its state back in line with the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaxTime(cursor.getInt(offset + 2));
        entity.setCurTime(cursor.getInt(offset + 3));
        entity.setState(cursor.getInt(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTargetId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescribe(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setColorIndex(cursor.getInt(offset + 8));
        entity.setStartTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEndTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStartDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEndDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsPopup(cursor.getInt(offset + 13));
        entity.setRepeatType(cursor.getInt(offset + 14));
        entity.setDateList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIconIndex(cursor.getInt(offset + 16));
        entity.setIconPath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTotalCycle(cursor.getInt(offset + 18));
        entity.setCurCycle(cursor.getInt(offset + 19));
        entity.setMaxContinue(cursor.getInt(offset + 20));
        entity.setCurContinue(cursor.getInt(offset + 21));
        entity.setTotalDays(cursor.getInt(offset + 22));
        entity.setCurDays(cursor.getInt(offset + 23));
        entity.setLastClickTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLastFinishDate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSort_index(cursor.getInt(offset + 26));
        entity.setMCalUri(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setRemindUri(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIsRemind(cursor.getInt(offset + 29));
        entity.setDefaultId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSyncState(cursor.getInt(offset + 31));
        entity.setContent(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTitle(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDate(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMood(cursor.getInt(offset + 35));
        entity.setWeather(cursor.getInt(offset + 36));
        entity.setTemplate(cursor.getInt(offset + 37));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TargetModel entity, long rowId) {
        // rowId is the SQLite row id of the row just inserted. Because _id is declared INTEGER
        // PRIMARY KEY, that row id is the primary key itself, so storing it on the entity lets
        // later updates and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TargetModel entity) {
        // A null entity returns a null key instead of throwing. Otherwise the result is whatever
        // id the entity holds, which can itself be null before its first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TargetModel entity) {
        // Unlike getKey, this method has no null guard, so entity must be non-null. It returns
        // true once an id has been set, for example by updateKeyAfterInsert or by reading the row
        // back.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that TargetModel rows may be updated by key. This
        // depends on the key handling in getKey, hasKey and updateKeyAfterInsert above.
        return true;
    }

}
