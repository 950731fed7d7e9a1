/*
 * Wraps a greenDAO database: the constructor opens it through the inner open helper, builds one
 * DaoMaster and one DaoSession on it, and every query method then goes through that shared
 * session. The user table is treated as holding the signed-in user. insertUser also keeps the id
 * and object in memory, and userInfo and hasRegister read only that in-memory copy. On a schema
 * upgrade the helper migrates UserDao's table and records the old and new versions in fields of
 * the outer instance. getInstance creates one manager on first use and returns it afterwards.
 */
package com.syvavel.phone.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.aleck.microtalk.utils.LogUtils
import com.github.yuweiguocn.library.greendao.MigrationHelper
import com.syvavel.phone.R
import com.syvavel.phone.model.DaoMaster
import com.syvavel.phone.model.DaoSession
import com.syvavel.phone.model.TargetModel
import com.syvavel.phone.model.TargetModelDao
import com.syvavel.phone.model.User
import com.syvavel.phone.model.UserDao
import org.greenrobot.greendao.database.Database

class DbManager(context: Context) {

    private var mContext: Context
    var userId: String? = null
    var mDaoMaster: DaoMaster? = null
    var mDaoSession: DaoSession? = null
    var mDbHelper: DbOpenHelper? = null
    /**
     * In-memory copy of the last user passed to insertUser, cleared by deleteAllUser and never
     * loaded from the table.
     */
    var cacheUser: User? = null
    /**
     * These initializers sit above the init block, so they run before it; onUpgrade can then
     * overwrite them while the database opens without being reset.
     */
    var bNeedUpdate = false
    var mOldVersion = 0
    var mNewVersion = 0

    init {
        mContext = context
        mDbHelper = DbOpenHelper(mContext, mContext.getString(R.string.db_name), null)
        // Getting readableDb opens the database, so onUpgrade runs here when the schema version
        // changed, before checkUpgrade.
        initDaoMaster(mDbHelper!!.readableDb)
        initDaoSession()
        checkUpgrade()
    }


    companion object {
        var INSTANCE: DbManager? = null

        /**
         * Creates a DbManager on the first call and returns that same one afterwards; later
         * context arguments are ignored.
         */
        fun getInstance(context: Context): DbManager {
            if (INSTANCE == null) {
                INSTANCE = DbManager(context)
            }
            return INSTANCE!!
        }
    }

    /**
     * Falls back to the user_id of the first stored row only while userId is null, and does not
     * cache it. After deleteAllUser, userId is empty rather than null, so the table is not
     * consulted.
     */
    fun dbUserId(): String? {
        if (null == userId) {
            val list: List<User>? = mDaoSession!!.userDao!!.queryBuilder().list()
            if (null != list && list.isNotEmpty()) {
                return list[0].user_id
            }
        }
        return userId
    }

    /**
     * Removes stored rows whose user_id equals the new one, then writes the user and returns
     * insertOrReplace's row id; rows for other ids remain.
     */
    fun insertUser(user: User): Long {
        LogUtils.d("requestUserInf insertUser => " + user.user_id)
        userId = user.user_id
        cacheUser = user
        val list: List<User> = mDaoSession!!.userDao!!.queryBuilder().list()
        for (us in list) {
            if (us.user_id == user.user_id) {
                mDaoSession!!.userDao!!.delete(us)
            }
        }
        return mDaoSession!!.userDao!!.insertOrReplace(user)
    }

    fun deleteAllUser() {
        userId = ""
        cacheUser = null
        mDaoSession!!.userDao!!.deleteAll()
    }

    fun userInfo(): User? {
        return cacheUser
    }

    fun checkUpgrade() {
        if (mOldVersion != 0 && mNewVersion != 0) {

        }
    }

    fun hasRegister(): Boolean {
        return cacheUser != null
    }

    /**
     * Builds the master only once, checked again under the class lock; later calls return the
     * first master whatever db is passed.
     */
    fun initDaoMaster(db: Database): DaoMaster {
        if (mDaoMaster == null) {
            synchronized(DbManager::class) {
                if (mDaoMaster == null) {
                    mDaoMaster = DaoMaster(db)
                }
            }
        }
        return mDaoMaster!!
    }

    /**
     * Needs initDaoMaster to have run first, otherwise mDaoMaster!! throws.
     */
    fun initDaoSession(): DaoSession {
        LogUtils.d("Database initDaoSession start = " + mDaoSession)
        if (mDaoSession == null) {
            synchronized(DbManager::class) {
                mDaoSession = mDaoMaster!!.newSession()
            }
        }
        LogUtils.d("Database initDaoSession = " + mDaoSession)
        return mDaoSession!!
    }


    /**
     * Pages are zero-based with ten rows each, newest Date first: page 2 gives offset 20, rows 21
     * to 30.
     */
    fun getTargetByPage(userId: String?, page: Int): List<TargetModel> {
        return mDaoSession!!.targetModelDao.queryBuilder()
                .orderDesc(TargetModelDao.Properties.Date)
                .offset(page * 10)
                .limit(10)
                .list()
    }

    /**
     * Returns the first row whose TargetId matches, or null when none do.
     */
    fun getTargetById(targetId: String): TargetModel? {
        val builder = mDaoSession!!.targetModelDao.queryBuilder()
        builder.where(TargetModelDao.Properties.TargetId.eq(targetId))
        val l = builder.list()
        if (null == l || l.isEmpty()) {
            return null
        } else {
            return l[0]
        }
    }

    inner class DbOpenHelper(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?) : DaoMaster.OpenHelper(context, name, factory) {
        override fun onOpen(db: Database) {
            super.onOpen(db)
        }

        //迁移用户表，重建表后记录新旧版本号
        override fun onUpgrade(db: Database, oldVersion: Int, newVersion: Int) {
            // The listener lets MigrationHelper drop and recreate every table through DaoMaster
            // while migrating UserDao's table.
            MigrationHelper.migrate(db, object : MigrationHelper.ReCreateAllTableListener {
                override fun onDropAllTables(db: Database, ifExists: Boolean) {
                    LogUtils.d("Database onDropAllTables = 删除表啦")
                    DaoMaster.dropAllTables(db, ifExists)
                }

                override fun onCreateAllTables(db: Database, ifNotExists: Boolean) {
                    LogUtils.d("Database onCreateAllTables = 新建表啦")
                    DaoMaster.createAllTables(db, ifNotExists)

                    // Runs inside the constructor's readableDb call, so these writes land on the
                    // instance being built.
                    mOldVersion = oldVersion
                    mNewVersion = newVersion
                    bNeedUpdate = true
                }
            }, UserDao::class.java)
        }
    }
}
