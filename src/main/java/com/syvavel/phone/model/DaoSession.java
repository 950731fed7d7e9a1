/*
 * greenDAO session that builds one DAO each for TargetModel and User and registers each DAO under
 * its entity class. The constructor clones each config from the shared map, sets up its identity
 * scope with the given type, and only then constructs and registers the DAO. clear() empties both
 * identity scopes.
 */
package com.syvavel.phone.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

	private final DaoConfig targetModelDaoConfig;
	private final DaoConfig userDaoConfig;

	private final TargetModelDao targetModelDao;
	private final UserDao userDao;

	public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
			daoConfigMap) {
		super(db);

		// Cloning keeps this session's identity scope apart from others built from the same map;
		// if the map has no entry for the DAO class, get returns null and clone throws
		// NullPointerException.
		targetModelDaoConfig = daoConfigMap.get(TargetModelDao.class).clone();
		targetModelDaoConfig.initIdentityScope(type);

		userDaoConfig = daoConfigMap.get(UserDao.class).clone();
		userDaoConfig.initIdentityScope(type);

		// Each DAO is built only after its config's identity scope exists, and receives this
		// session.
		targetModelDao = new TargetModelDao(targetModelDaoConfig, this);
		userDao = new UserDao(userDaoConfig, this);

		registerDao(TargetModel.class, targetModelDao);
		registerDao(User.class, userDao);
	}
	
	/**
	 * Drops the cached entities from both identity scopes; the DAO objects and the database stay
	 * in place.
	 */
	public void clear() {
		targetModelDaoConfig.clearIdentityScope();
		userDaoConfig.clearIdentityScope();
	}

	public TargetModelDao getTargetModelDao() {
		return targetModelDao;
	}

	public UserDao getUserDao() {
		return userDao;
	}

}
