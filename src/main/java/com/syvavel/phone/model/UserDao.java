/*
 * Maps User objects to rows of the USER table in a local SQLite database through greenDAO's
 * AbstractDao, with a long primary key stored in the "_id" column. createTable and dropTable
 * manage the schema. The two bindValues overloads write an entity's 42 fields into insert or
 * update statement parameters. The readEntity methods rebuild or refill a User from a cursor row,
 * and updateKeyAfterInsert copies the new row id back into the entity. Every member relies on one
 * shared column order: Property ordinal n is column n of the CREATE statement, bind parameter n+1,
 * and cursor column offset+n.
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
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The same table name also appears as a quoted literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the zero-based column ordinal that readEntity adds to its
         * offset. The boolean marks the primary key, which here is only Id, stored in the "_id"
         * column rather than an upper-case name.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        /**
         * Non-key properties keep the entity's field name in the third argument and map it to an
         * upper-snake-case column name in the fifth. QueryBuilder conditions use the column name.
         */
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Head_img = new Property(3, String.class, "head_img", false, "HEAD_IMG");
        public final static Property Locale = new Property(4, String.class, "locale", false, "LOCALE");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Last_login_time = new Property(6, String.class, "last_login_time", false, "LAST_LOGIN_TIME");
        public final static Property Level = new Property(7, int.class, "level", false, "LEVEL");
        public final static Property Follow_total = new Property(8, int.class, "follow_total", false, "FOLLOW_TOTAL");
        public final static Property Be_follow_total = new Property(9, int.class, "be_follow_total", false, "BE_FOLLOW_TOTAL");
        public final static Property Exp = new Property(10, int.class, "exp", false, "EXP");
        public final static Property Back_wall = new Property(11, String.class, "back_wall", false, "BACK_WALL");
        /**
         * The field uses camelCase (isFollowed) while the column is split into IS_FOLLOWED.
         * Queries must reference the column through this Property rather than by guessing the name
         * from the field.
         */
        public final static Property IsFollowed = new Property(12, int.class, "isFollowed", false, "IS_FOLLOWED");
        public final static Property New_msg_num = new Property(13, int.class, "new_msg_num", false, "NEW_MSG_NUM");
        public final static Property Sex = new Property(14, int.class, "sex", false, "SEX");
        public final static Property Show_id = new Property(15, int.class, "show_id", false, "SHOW_ID");
        public final static Property Tips = new Property(16, String.class, "tips", false, "TIPS");
        public final static Property Dailer_quota = new Property(17, int.class, "dailer_quota", false, "DAILER_QUOTA");
        public final static Property Limited_quota = new Property(18, int.class, "limited_quota", false, "LIMITED_QUOTA");
        public final static Property Energy = new Property(19, int.class, "energy", false, "ENERGY");
        public final static Property Next_resume_time = new Property(20, String.class, "next_resume_time", false, "NEXT_RESUME_TIME");
        public final static Property Battle_win_times = new Property(21, int.class, "battle_win_times", false, "BATTLE_WIN_TIMES");
        public final static Property Battle_lose_times = new Property(22, int.class, "battle_lose_times", false, "BATTLE_LOSE_TIMES");
        /**
         * Worked example of the shared ordering: Phone has ordinal 23, so it is the 24th column in
         * createTable, is bound as parameter 24 in bindValues, and is read from cursor column
         * offset+23 in readEntity.
         */
        public final static Property Phone = new Property(23, String.class, "phone", false, "PHONE");
        public final static Property Reg_ip = new Property(24, String.class, "reg_ip", false, "REG_IP");
        public final static Property LoginType = new Property(25, int.class, "loginType", false, "LOGIN_TYPE");
        public final static Property Birthday = new Property(26, String.class, "birthday", false, "BIRTHDAY");
        public final static Property InviteCode = new Property(27, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property BeInviteCode = new Property(28, String.class, "beInviteCode", false, "BE_INVITE_CODE");
        public final static Property Continue_sign = new Property(29, int.class, "continue_sign", false, "CONTINUE_SIGN");
        public final static Property TotalSign = new Property(30, int.class, "totalSign", false, "TOTAL_SIGN");
        public final static Property InviteTotal = new Property(31, int.class, "inviteTotal", false, "INVITE_TOTAL");
        public final static Property Is_sign_in = new Property(32, int.class, "is_sign_in", false, "IS_SIGN_IN");
        public final static Property IsActive = new Property(33, int.class, "isActive", false, "IS_ACTIVE");
        public final static Property Total_amount = new Property(34, int.class, "total_amount", false, "TOTAL_AMOUNT");
        public final static Property Balance = new Property(35, int.class, "balance", false, "BALANCE");
        public final static Property Rank_exp = new Property(36, int.class, "rank_exp", false, "RANK_EXP");
        public final static Property Rank_gold = new Property(37, int.class, "rank_gold", false, "RANK_GOLD");
        public final static Property ContinueAnswerTaskTimes = new Property(38, int.class, "continueAnswerTaskTimes", false, "CONTINUE_ANSWER_TASK_TIMES");
        public final static Property IsVip = new Property(39, int.class, "isVip", false, "IS_VIP");
        public final static Property Is_robot = new Property(40, int.class, "is_robot", false, "IS_ROBOT");
        /**
         * Ordinal 41 is the last one, giving 42 columns. Adding a field means appending ordinal 42
         * here and updating createTable, both bindValues overloads and both readEntity methods in
         * the same position.
         */
        public final static Property Answer_total = new Property(41, int.class, "answer_total", false, "ANSWER_TOTAL");
    }


    /**
     * Builds the DAO from table metadata alone, with no session attached.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also ties the DAO to a DaoSession, which AbstractDao can use for session-level
     * features.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so repeated
        // calls on an existing schema do not raise an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order. String fields are nullable TEXT, while every int
        // field is INTEGER NOT NULL, which lets readEntity call getInt without an isNull check.
        // AUTOINCREMENT on "_id" makes it the SQLite rowid that insert returns.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: user_id
                "\"USER_NAME\" TEXT," + // 2: user_name
                "\"HEAD_IMG\" TEXT," + // 3: head_img
                "\"LOCALE\" TEXT," + // 4: locale
                "\"CREATE_TIME\" TEXT," + // 5: create_time
                "\"LAST_LOGIN_TIME\" TEXT," + // 6: last_login_time
                "\"LEVEL\" INTEGER NOT NULL ," + // 7: level
                "\"FOLLOW_TOTAL\" INTEGER NOT NULL ," + // 8: follow_total
                "\"BE_FOLLOW_TOTAL\" INTEGER NOT NULL ," + // 9: be_follow_total
                "\"EXP\" INTEGER NOT NULL ," + // 10: exp
                "\"BACK_WALL\" TEXT," + // 11: back_wall
                "\"IS_FOLLOWED\" INTEGER NOT NULL ," + // 12: isFollowed
                "\"NEW_MSG_NUM\" INTEGER NOT NULL ," + // 13: new_msg_num
                "\"SEX\" INTEGER NOT NULL ," + // 14: sex
                "\"SHOW_ID\" INTEGER NOT NULL ," + // 15: show_id
                "\"TIPS\" TEXT," + // 16: tips
                "\"DAILER_QUOTA\" INTEGER NOT NULL ," + // 17: dailer_quota
                "\"LIMITED_QUOTA\" INTEGER NOT NULL ," + // 18: limited_quota
                "\"ENERGY\" INTEGER NOT NULL ," + // 19: energy
                "\"NEXT_RESUME_TIME\" TEXT," + // 20: next_resume_time
                "\"BATTLE_WIN_TIMES\" INTEGER NOT NULL ," + // 21: battle_win_times
                "\"BATTLE_LOSE_TIMES\" INTEGER NOT NULL ," + // 22: battle_lose_times
                "\"PHONE\" TEXT," + // 23: phone
                "\"REG_IP\" TEXT," + // 24: reg_ip
                "\"LOGIN_TYPE\" INTEGER NOT NULL ," + // 25: loginType
                "\"BIRTHDAY\" TEXT," + // 26: birthday
                "\"INVITE_CODE\" TEXT," + // 27: inviteCode
                "\"BE_INVITE_CODE\" TEXT," + // 28: beInviteCode
                "\"CONTINUE_SIGN\" INTEGER NOT NULL ," + // 29: continue_sign
                "\"TOTAL_SIGN\" INTEGER NOT NULL ," + // 30: totalSign
                "\"INVITE_TOTAL\" INTEGER NOT NULL ," + // 31: inviteTotal
                "\"IS_SIGN_IN\" INTEGER NOT NULL ," + // 32: is_sign_in
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 33: isActive
                "\"TOTAL_AMOUNT\" INTEGER NOT NULL ," + // 34: total_amount
                "\"BALANCE\" INTEGER NOT NULL ," + // 35: balance
                "\"RANK_EXP\" INTEGER NOT NULL ," + // 36: rank_exp
                "\"RANK_GOLD\" INTEGER NOT NULL ," + // 37: rank_gold
                "\"CONTINUE_ANSWER_TASK_TIMES\" INTEGER NOT NULL ," + // 38: continueAnswerTaskTimes
                "\"IS_VIP\" INTEGER NOT NULL ," + // 39: isVip
                "\"IS_ROBOT\" INTEGER NOT NULL ," + // 40: is_robot
                "\"ANSWER_TOTAL\" INTEGER NOT NULL );"); // 41: answer_total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail. With true, it
        // is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 42 of a prepared insert or update from the entity, through greenDAO's
     * Database statement wrapper. It is kept identical to the SQLiteStatement overload below, and
     * any change must be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings on a reused prepared statement persist between executions. Clearing them first
        // makes every parameter skipped below for a null string bind as SQL NULL, instead of
        // carrying over the previous entity's value.
        stmt.clearBindings();
 
        // The id is always bound, including a value of 0, because the Id property is a primitive
        // long with no null state.
        stmt.bindLong(1, entity.getId());
 
        String user_id = entity.getUser_id();
        // A null string is simply not bound, so after clearBindings the column receives NULL. Null
        // Java strings therefore round-trip as SQL NULL and back to null in readEntity.
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(4, head_img);
        }
 
        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(5, locale);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
 
        String last_login_time = entity.getLast_login_time();
        if (last_login_time != null) {
            stmt.bindString(7, last_login_time);
        }
        // Int fields are bound unconditionally with bindLong, widening int to long. This matches
        // the NOT NULL INTEGER columns, so these positions are never left empty.
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getFollow_total());
        stmt.bindLong(10, entity.getBe_follow_total());
        stmt.bindLong(11, entity.getExp());
 
        String back_wall = entity.getBack_wall();
        if (back_wall != null) {
            stmt.bindString(12, back_wall);
        }
        stmt.bindLong(13, entity.getIsFollowed());
        stmt.bindLong(14, entity.getNew_msg_num());
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getShow_id());
 
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(17, tips);
        }
        stmt.bindLong(18, entity.getDailer_quota());
        stmt.bindLong(19, entity.getLimited_quota());
        stmt.bindLong(20, entity.getEnergy());
 
        String next_resume_time = entity.getNext_resume_time();
        if (next_resume_time != null) {
            stmt.bindString(21, next_resume_time);
        }
        stmt.bindLong(22, entity.getBattle_win_times());
        stmt.bindLong(23, entity.getBattle_lose_times());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(24, phone);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(25, reg_ip);
        }
        // loginType is ordinal 25 and so parameter 26. Every bind index here is the Property
        // ordinal plus one because statement parameters are one-based.
        stmt.bindLong(26, entity.getLoginType());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(27, birthday);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(28, inviteCode);
        }
 
        String beInviteCode = entity.getBeInviteCode();
        if (beInviteCode != null) {
            stmt.bindString(29, beInviteCode);
        }
        stmt.bindLong(30, entity.getContinue_sign());
        stmt.bindLong(31, entity.getTotalSign());
        stmt.bindLong(32, entity.getInviteTotal());
        stmt.bindLong(33, entity.getIs_sign_in());
        stmt.bindLong(34, entity.getIsActive());
        stmt.bindLong(35, entity.getTotal_amount());
        stmt.bindLong(36, entity.getBalance());
        stmt.bindLong(37, entity.getRank_exp());
        stmt.bindLong(38, entity.getRank_gold());
        stmt.bindLong(39, entity.getContinueAnswerTaskTimes());
        stmt.bindLong(40, entity.getIsVip());
        stmt.bindLong(41, entity.getIs_robot());
        // Parameter 42 is the last one and matches ordinal 41. The statement's SQL must therefore
        // list exactly 42 columns in this order.
        stmt.bindLong(42, entity.getAnswer_total());
    }

    /**
     * Same mapping as the DatabaseStatement overload but for a raw Android SQLiteStatement. Bind
     * indexes and null handling must stay in step with it, or inserts through one path would store
     * columns shifted or swapped.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Clears earlier bindings for the same reason as in the other overload, so skipped null
        // strings become NULL.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getId());
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(2, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(3, user_name);
        }
 
        String head_img = entity.getHead_img();
        if (head_img != null) {
            stmt.bindString(4, head_img);
        }
 
        String locale = entity.getLocale();
        if (locale != null) {
            stmt.bindString(5, locale);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
 
        String last_login_time = entity.getLast_login_time();
        if (last_login_time != null) {
            stmt.bindString(7, last_login_time);
        }
        stmt.bindLong(8, entity.getLevel());
        stmt.bindLong(9, entity.getFollow_total());
        stmt.bindLong(10, entity.getBe_follow_total());
        stmt.bindLong(11, entity.getExp());
 
        String back_wall = entity.getBack_wall();
        if (back_wall != null) {
            stmt.bindString(12, back_wall);
        }
        stmt.bindLong(13, entity.getIsFollowed());
        stmt.bindLong(14, entity.getNew_msg_num());
        stmt.bindLong(15, entity.getSex());
        stmt.bindLong(16, entity.getShow_id());
 
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(17, tips);
        }
        stmt.bindLong(18, entity.getDailer_quota());
        stmt.bindLong(19, entity.getLimited_quota());
        stmt.bindLong(20, entity.getEnergy());
 
        String next_resume_time = entity.getNext_resume_time();
        if (next_resume_time != null) {
            stmt.bindString(21, next_resume_time);
        }
        stmt.bindLong(22, entity.getBattle_win_times());
        stmt.bindLong(23, entity.getBattle_lose_times());
 
        // Phone, ordinal 23, again goes to parameter 24. Only non-null values are bound.
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(24, phone);
        }
 
        String reg_ip = entity.getReg_ip();
        if (reg_ip != null) {
            stmt.bindString(25, reg_ip);
        }
        stmt.bindLong(26, entity.getLoginType());
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(27, birthday);
        }
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(28, inviteCode);
        }
 
        String beInviteCode = entity.getBeInviteCode();
        if (beInviteCode != null) {
            stmt.bindString(29, beInviteCode);
        }
        stmt.bindLong(30, entity.getContinue_sign());
        stmt.bindLong(31, entity.getTotalSign());
        stmt.bindLong(32, entity.getInviteTotal());
        stmt.bindLong(33, entity.getIs_sign_in());
        stmt.bindLong(34, entity.getIsActive());
        stmt.bindLong(35, entity.getTotal_amount());
        stmt.bindLong(36, entity.getBalance());
        stmt.bindLong(37, entity.getRank_exp());
        stmt.bindLong(38, entity.getRank_gold());
        stmt.bindLong(39, entity.getContinueAnswerTaskTimes());
        stmt.bindLong(40, entity.getIsVip());
        stmt.bindLong(41, entity.getIs_robot());
        // Final parameter, as in the other overload. Both must end at index 42.
        stmt.bindLong(42, entity.getAnswer_total());
    }

    /**
     * Reads the primary key from the first User column of the row. Because getLong returns a
     * primitive that is boxed, the result is never null here.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User by passing all 42 column values positionally in ordinal order. Each
        // value is read at offset+n, so with offset 0 phone comes from column 23, and with offset
        // 10, for rows whose User columns start later, it comes from column 33.
        User entity = new User(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // head_img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // locale
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // last_login_time
            cursor.getInt(offset + 7), // level
            cursor.getInt(offset + 8), // follow_total
            cursor.getInt(offset + 9), // be_follow_total
            cursor.getInt(offset + 10), // exp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // back_wall
            cursor.getInt(offset + 12), // isFollowed
            cursor.getInt(offset + 13), // new_msg_num
            cursor.getInt(offset + 14), // sex
            cursor.getInt(offset + 15), // show_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // tips
            cursor.getInt(offset + 17), // dailer_quota
            cursor.getInt(offset + 18), // limited_quota
            cursor.getInt(offset + 19), // energy
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // next_resume_time
            cursor.getInt(offset + 21), // battle_win_times
            cursor.getInt(offset + 22), // battle_lose_times
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // phone
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // reg_ip
            cursor.getInt(offset + 25), // loginType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // birthday
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // inviteCode
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // beInviteCode
            cursor.getInt(offset + 29), // continue_sign
            cursor.getInt(offset + 30), // totalSign
            cursor.getInt(offset + 31), // inviteTotal
            cursor.getInt(offset + 32), // is_sign_in
            cursor.getInt(offset + 33), // isActive
            cursor.getInt(offset + 34), // total_amount
            cursor.getInt(offset + 35), // balance
            cursor.getInt(offset + 36), // rank_exp
            cursor.getInt(offset + 37), // rank_gold
            cursor.getInt(offset + 38), // continueAnswerTaskTimes
            cursor.getInt(offset + 39), // isVip
            cursor.getInt(offset + 40), // is_robot
            cursor.getInt(offset + 41) // answer_total
        );
        // The entity is returned without being attached to any identity scope here. Any caching is
        // left to AbstractDao.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing User in place from the row, including the id,
        // using the same offsets as the constructor-based readEntity. This lets a caller refresh
        // an instance without allocating a new one.
        entity.setId(cursor.getLong(offset + 0));
        // Same null mapping as the other readEntity: a NULL TEXT column sets the field to null
        // instead of leaving its old value.
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHead_img(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocale(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLast_login_time(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
        entity.setFollow_total(cursor.getInt(offset + 8));
        entity.setBe_follow_total(cursor.getInt(offset + 9));
        entity.setExp(cursor.getInt(offset + 10));
        entity.setBack_wall(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsFollowed(cursor.getInt(offset + 12));
        entity.setNew_msg_num(cursor.getInt(offset + 13));
        entity.setSex(cursor.getInt(offset + 14));
        entity.setShow_id(cursor.getInt(offset + 15));
        entity.setTips(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDailer_quota(cursor.getInt(offset + 17));
        entity.setLimited_quota(cursor.getInt(offset + 18));
        entity.setEnergy(cursor.getInt(offset + 19));
        entity.setNext_resume_time(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBattle_win_times(cursor.getInt(offset + 21));
        entity.setBattle_lose_times(cursor.getInt(offset + 22));
        entity.setPhone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setReg_ip(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setLoginType(cursor.getInt(offset + 25));
        entity.setBirthday(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setInviteCode(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setBeInviteCode(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setContinue_sign(cursor.getInt(offset + 29));
        entity.setTotalSign(cursor.getInt(offset + 30));
        entity.setInviteTotal(cursor.getInt(offset + 31));
        entity.setIs_sign_in(cursor.getInt(offset + 32));
        entity.setIsActive(cursor.getInt(offset + 33));
        entity.setTotal_amount(cursor.getInt(offset + 34));
        entity.setBalance(cursor.getInt(offset + 35));
        entity.setRank_exp(cursor.getInt(offset + 36));
        entity.setRank_gold(cursor.getInt(offset + 37));
        entity.setContinueAnswerTaskTimes(cursor.getInt(offset + 38));
        entity.setIsVip(cursor.getInt(offset + 39));
        entity.setIs_robot(cursor.getInt(offset + 40));
        // Last column, offset+41. Both readEntity methods must cover the same 42 columns, or a
        // refreshed entity would keep stale values in the fields left out.
        entity.setAnswer_total(cursor.getInt(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // After an insert, the SQLite row id is the new "_id" value because of INTEGER PRIMARY
        // KEY, so storing it keeps the in-memory entity in sync with its row.
        entity.setId(rowId);
        // Returns the same id boxed as Long, for AbstractDao to use as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key. Otherwise the primitive id is boxed, so a non-null
        // entity always gives a non-null key, possibly 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Throws for every entity, null included, so callers of hasKey on this DAO always get
        // UnsupportedOperationException and must rely on getKey instead.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao update operations on User entities.
        return true;
    }
    
}
