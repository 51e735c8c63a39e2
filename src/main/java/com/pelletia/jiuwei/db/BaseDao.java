/*
 * Generic base for ORMLite data access. Each subclass supplies its Dao through initDao and getDao,
 * and the wrappers here catch SQLException, print it and return false, null or nothing instead of
 * throwing. The constructor runs initDao against the shared DatabaseHelper, so a subclass's Dao is
 * set as soon as the object exists. Column updates by id go through updateBuilderForId, which
 * needs the subclass to override getIdColumnName. List saves open a non-autocommit connection,
 * call the single-row methods for each element, then commit.
 */
package com.pelletia.jiuwei.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.pelletia.jiuwei.application.MyApplication;

import exceptions.DaoException;
import app.common.ListUtil;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class BaseDao<E, ID> {
	private DatabaseHelper databaseHelper;

	/**
	 * initDao runs inside this constructor, before the subclass's field initializers. A subclass
	 * must declare its dao field without an initializer, or that initializer would overwrite the
	 * value set here.
	 */
	protected BaseDao() {
		init();
	}

	private void init() {
		databaseHelper = DatabaseHelper.getInstance(MyApplication.getContext());
		try {
			// If this throws, the error is printed and construction still completes.
			initDao(databaseHelper);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	protected abstract void initDao(DatabaseHelper databaseHelper)
			throws SQLException;

	/**
	 * Autocommit is off, so writes through this connection are kept only once commit is called.
	 */
	protected AndroidDatabaseConnection openConnection() {
		SQLiteDatabase sdb = databaseHelper.getWritableDatabase();
		AndroidDatabaseConnection connection = new AndroidDatabaseConnection(
				sdb, false);
		connection.setAutoCommit(false);
		return connection;
	}

	void releaseHelper() {
		OpenHelperManager.releaseHelper();
	}

	/**
	 * True only when at least one row was deleted. A missing id and a SQLException both give
	 * false.
	 */
	public final boolean deleteById2(ID id) {
		try {
			int deleted = getDao().deleteById(id);
			return deleted > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns null both when no row has this id and when the query throws.
	 */
	public E queryById(ID id) {
		E bean = null;

		try {
			bean = (E) getDao().queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return bean;
	}

	/**
	 * False on error as well as when the id is absent.
	 */
	public boolean existsById(ID id) {
		boolean exists = false;

		try {
			exists = getDao().idExists(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return exists;
	}

	protected abstract Dao<E, ID> getDao();

	/**
	 * True whenever createOrUpdate does not throw. It does not tell whether a row was inserted or
	 * updated.
	 */
	public boolean createOrUpdate2(E e) {
		boolean success = false;

		try {
			getDao().createOrUpdate(e);
			success = true;
		} catch (SQLException e1) {
			e1.printStackTrace();
			success = false;
		}

		return success;
	}

	/**
	 * False when no row matches the entity's id, as well as on error.
	 */
	public boolean update2(E e) {
		boolean success = false;
		try {
			int updated = getDao().update(e);

			success = updated > 0;
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		return success;
	}

	public boolean create2(E e) {
		boolean success = false;
		try {
			int created = getDao().create(e);

			success = created > 0;
		} catch (SQLException e1) {
			e1.printStackTrace();
		}

		return success;
	}

	/**
	 * Unlike saveAll, there is no emptiness check. An empty list goes through saveList and returns
	 * true because nothing failed.
	 */
	public final boolean updateAll(List<E> eList) {
		return saveList(eList, true);
	}

	/**
	 * If ListUtil.isEmpty reports the list empty, this returns false without opening a connection.
	 */
	public final boolean saveAll(List<E> eList) {
		if(!ListUtil.isEmpty(eList))
			return saveList(eList, false);
		return false;
	}

	/**
	 * Builds an SQL expression instead of reading and writing the value, so the change is applied
	 * by one UPDATE. Example: colName "balance", add false, value 5 gives the expression "balance
	 * - 5". colName goes into the SQL as given, so it must be an actual column name.
	 */
	public final boolean addToColumn(ID id, String colName, boolean add,
			int value) {

		UpdateBuilder<E, ID> updateBuilder = updateBuilderForId(id);

		try {
			updateBuilder.updateColumnExpression(colName, colName
					+ (add ? " + " : " - ") + value);

			int updated = updateBuilder.update();

			return updated > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Changes the column by exactly one, up or down.
	 */
	public final boolean adjustColumn(ID id, String colName, boolean add) {
		return addToColumn(id, colName, add, 1);
	}

	public final boolean setColumnValue(ID id, String colName, Object value) {
		UpdateBuilder<E, ID> updateBuilder = updateBuilderForId(id);
		return updateColumnValue(updateBuilder, colName, value);
	}

	/**
	 * Deletes every row of this DAO's table. Errors are printed and ignored.
	 */
	public void deleteAll() {
		DeleteBuilder<E, ID> deleteBuilder = getDao().deleteBuilder();
		try {
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each element is written first and then combined with saved, so one failure does not skip the
	 * remaining elements. Example: results true, false, true leave saved false after all three
	 * were attempted.
	 */
	private boolean saveList(List<E> eList, boolean update) {
		AndroidDatabaseConnection con = openConnection();
		boolean saved = true;
		for (E e : eList) {
			if (update)
				saved = update2(e) && saved;
			else
				saved = createOrUpdate2(e) && saved;
		}
		try {
			// A commit error is only printed, and the returned flag still reflects just the
			// per-row results.
			con.commit(null);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return saved;
	}

	public boolean isOpen() {
		return databaseHelper.isOpen();
	}

	/**
	 * Throws DaoException when the subclass has not overridden getIdColumnName.
	 */
	protected UpdateBuilder<E, ID> updateBuilderForId(ID id) {
		String idColName = getIdColumnName();

		if (idColName != null) {
			return builderForId(idColName, id);
		} else {
			throw new DaoException("Please set the id column name");
		}
	}

	/**
	 * Subclasses override this with their id column name to enable the id-based update methods.
	 */
	protected String getIdColumnName() {
		return null;
	}

	/**
	 * Update the value of a given column, returns whether the update operation
	 * succeeded
	 * 
	 * @param updateBuilder
	 *            must be 'where' on the id value
	 * @param colName
	 *            column to set new value to
	 * @param value
	 *            the new value to set
	 * @return whether the update succeeded
	 */
	protected boolean updateColumnValue(UpdateBuilder updateBuilder,
			String colName, Object value) {
		boolean succeed = false;

		try {
			updateBuilder.updateColumnValue(colName, value);

			int updated = updateBuilder.update();
			succeed = updated > 0;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return succeed;
	}

	/**
	 * Every pair in the map is applied in one UPDATE on the row with this id. Returns false when
	 * no row matched or on error.
	 */
	public boolean updateColumns(ID id, Map<String, Object> colNameValueMap) {
		return updateColumnValues(updateBuilderForId(id), colNameValueMap);
	}

	protected boolean updateColumnValues(UpdateBuilder updateBuilder,
			Map<String, Object> colNameValueMap) {
		Set<Entry<String, Object>> pairs = colNameValueMap.entrySet();

		boolean succeed = false;
		try {
			for (Entry<String, Object> pair : pairs) {
				String colName = pair.getKey();
				Object value = pair.getValue();

				updateBuilder.updateColumnValue(colName, value);
			}
			int updated = updateBuilder.update();
			succeed = updated > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return succeed;
	}

	private UpdateBuilder<E, ID> builderForId(String idColName, ID id) {
		UpdateBuilder<E, ID> updateBuilder = getDao().updateBuilder();

		try {
			updateBuilder.where().eq(idColName, id);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return updateBuilder;
	}

	/**
	 * Runs a statement that takes no arguments. True only means the call did not throw.
	 */
	protected boolean executeRaw(Dao dao, String statement) {
		boolean success = false;
		try {
			dao.executeRawNoArgs(statement);
			success = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return success;
	}

}
