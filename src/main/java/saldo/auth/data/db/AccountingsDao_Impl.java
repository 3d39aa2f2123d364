/*
 * Stores accounting entities and their permission rows in two SQLite tables through Room, and
 * reads them back as LocalAccountingEntityWithPerms objects. Writes go through two INSERT OR
 * REPLACE adapters and four reusable DELETE statements. saveEntity, deleteEntity and clear run the
 * superclass logic inside one outer transaction, so whatever writes it makes commit or roll back
 * together. Each read queries `accountings`, puts every row id into a LongSparseArray of empty
 * lists, and fills those lists with one IN query over `accountings_permissions` (chunked above 999
 * ids). It then walks the cursor again to pair each entity with its list. Enum columns are stored
 * as their constant names through converter pairs that throw on any value they do not know.
 */
package saldo.auth.data.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import saldo.auth.data.db.entities.accountings.LocalAccountingEntity;
import saldo.auth.data.db.entities.accountings.LocalAccountingEntityPermission;
import saldo.auth.data.db.entities.accountings.LocalAccountingEntityWithPerms;
import saldo.auth.sso.entities.accountings.AccountingEntityType;
import saldo.auth.sso.entities.accountings.EntityRole;
import saldo.auth.sso.entities.accountings.TmpSource;

public final class AccountingsDao_Impl extends AccountingsDao {
  /**
   * Database shared by every adapter and statement below; each method begins and ends its
   * transactions on this instance.
   */
  private final RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR REPLACE, writing an entity whose id already exists overwrites
   * that row instead of failing on the key conflict.
   */
  private final EntityInsertionAdapter<LocalAccountingEntity> __insertionAdapterOfLocalAccountingEntity;

  private final EntityInsertionAdapter<LocalAccountingEntityPermission> __insertionAdapterOfLocalAccountingEntityPermission;

  /**
   * Each SharedSQLiteStatement holds one DELETE statement that is reused across calls; every use
   * must acquire it and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntityPermissions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPermissions;

  /**
   * Only SQL text and bind logic are set up here; nothing runs against the database until a method
   * is called.
   */
  public AccountingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalAccountingEntity = new EntityInsertionAdapter<LocalAccountingEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `accountings` (`id`,`name`,`primaryCurrency`,`type`,`tmpSource`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAccountingEntity value) {
        // Bind indices follow the column order in createQuery above (1 id, 2 name, 3
        // primaryCurrency, 4 type, 5 tmpSource), so reordering one without the other writes values
        // into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPrimaryCurrency() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrimaryCurrency());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          // The enum is stored as its constant name, e.g. BUSINESS becomes "BUSINESS";
          // __AccountingEntityType_stringToEnum must accept the same strings or reading the row
          // back throws.
          stmt.bindString(4, __AccountingEntityType_enumToString(value.getType()));
        }
        if (value.getTmpSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __TmpSource_enumToString(value.getTmpSource()));
        }
      }
    };
    this.__insertionAdapterOfLocalAccountingEntityPermission = new EntityInsertionAdapter<LocalAccountingEntityPermission>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `accountings_permissions` (`id`,`accountingEntityId`,`ssoUserId`,`role`,`requestedEmail`,`confirmedEmail`,`expirationTimestamp`,`createdTimestamp`,`updatedTimestamp`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalAccountingEntityPermission value) {
        // Indices 1 to 9 match the nine columns listed in createQuery. id and accountingEntityId
        // are bound with no null branch, while the nullable fields below bind NULL when absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountingEntityId());
        if (value.getSsoUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getSsoUserId());
        }
        if (value.getRole() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __EntityRole_enumToString(value.getRole()));
        }
        if (value.getRequestedEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRequestedEmail());
        }
        if (value.getConfirmedEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConfirmedEmail());
        }
        if (value.getExpirationTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getExpirationTimestamp());
        }
        // Both timestamps are bound with no null branch; the read side takes them with plain
        // getLong and no isNull check.
        stmt.bindLong(8, value.getCreatedTimestamp());
        stmt.bindLong(9, value.getUpdatedTimestamp());
      }
    };
    this.__preparedStmtOfDeleteEntityPermissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accountings_permissions WHERE accountingEntityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accountings WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEntities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accountings";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPermissions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accountings_permissions";
        return _query;
      }
    };
  }

  /**
   * Returns the rowid reported for the inserted or replacing row. When called inside saveEntity's
   * open transaction, this inner transaction nests and commits only with the outer one.
   */
  @Override
  public long _updateEntity(final LocalAccountingEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfLocalAccountingEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> _updateEntityPermissions(final List<LocalAccountingEntityPermission> entityPermissions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are inserted inside a single transaction, and the returned ids follow the input
      // order; an empty input list yields an empty id list.
      List<Long> _result = __insertionAdapterOfLocalAccountingEntityPermission.insertAndReturnIdsList(entityPermissions);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The outer transaction makes the superclass steps atomic, so a throw anywhere inside leaves the
   * tables unchanged, because endTransaction runs without setTransactionSuccessful.
   */
  @Override
  public void saveEntity(final LocalAccountingEntityWithPerms entityWithPerms) {
    __db.beginTransaction();
    try {
      super.saveEntity(entityWithPerms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntity(final LocalAccountingEntityWithPerms entityWithPerms) {
    // Same pattern as saveEntity: the superclass deletion logic either commits as a whole or is
    // rolled back if it throws.
    __db.beginTransaction();
    try {
      super.deleteEntity(entityWithPerms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    // Wraps the superclass clear in one transaction so the tables are not left half-cleared if one
    // step throws.
    __db.beginTransaction();
    try {
      super.clear();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int _deleteEntityPermissions(final long entityId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, and release in the finally block returns it
    // even when the delete throws; releasing earlier would let another caller rebind it mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntityPermissions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, entityId);
    __db.beginTransaction();
    try {
      // Returns the number of permission rows removed, which is 0 when the entity had none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntityPermissions.release(_stmt);
    }
  }

  @Override
  public int _deleteEntity(final long accountEntityId) {
    __db.assertNotSuspendingTransaction();
    // Only the `accountings` row is removed here; permission rows for the same id need
    // _deleteEntityPermissions, as nothing in this statement touches the other table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, accountEntityId);
    __db.beginTransaction();
    try {
      // Returns 1 if a row with that id existed and 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntity.release(_stmt);
    }
  }

  @Override
  public void _deleteAllEntities() {
    __db.assertNotSuspendingTransaction();
    // Removes every entity row; the affected-row count is discarded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEntities.release(_stmt);
    }
  }

  @Override
  public void _deleteAllPermissions() {
    __db.assertNotSuspendingTransaction();
    // Removes every permission row; like _deleteAllEntities, the count is dropped and nothing is
    // returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPermissions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPermissions.release(_stmt);
    }
  }

  /**
   * Emits the entity with its permissions again whenever either table named below changes, because
   * the observable re-runs the callable on invalidation. The bound statement is reused on every
   * re-run.
   */
  @Override
  public Observable<LocalAccountingEntityWithPerms> getById(final long id) {
    final String _sql = "SELECT * FROM accountings WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createObservable(__db, true, new String[]{"accountings_permissions","accountings"}, new Callable<LocalAccountingEntityWithPerms>() {
      @Override
      public LocalAccountingEntityWithPerms call() throws Exception {
        // The transaction makes the entity read and the permission read see the same database
        // state, so a write cannot land between the two queries.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCurrency");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTmpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpSource");
            // Keyed by entity id; the first pass puts an empty list for each id, so entities with
            // no permissions still come back with an empty list instead of null.
            final LongSparseArray<ArrayList<LocalAccountingEntityPermission>> _collectionPermissions = new LongSparseArray<ArrayList<LocalAccountingEntityPermission>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<LocalAccountingEntityPermission> _tmpRelation = _collectionPermissions.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<LocalAccountingEntityPermission>();
                _collectionPermissions.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row so the second pass starts from the beginning after
            // the key-collecting loop reached the end.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map in place; the same list objects are then attached to the
            // entities below.
            __fetchRelationshippermissionsForLocalAccountingEntityPermission(_collectionPermissions);
            final LocalAccountingEntityWithPerms _result;
            // Only the first row becomes a result. When no row has this id, the callable returns
            // null.
            if (_cursor.moveToFirst()) {
              final LocalAccountingEntity _tmpEntity;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryCurrency;
              if (_cursor.isNull(_cursorIndexOfPrimaryCurrency)) {
                _tmpPrimaryCurrency = null;
              } else {
                _tmpPrimaryCurrency = _cursor.getString(_cursorIndexOfPrimaryCurrency);
              }
              final AccountingEntityType _tmpType;
              // No isNull check here: a NULL column makes getString return null, which the
              // converter passes through as a null enum.
              _tmpType = __AccountingEntityType_stringToEnum(_cursor.getString(_cursorIndexOfType));
              final TmpSource _tmpTmpSource;
              _tmpTmpSource = __TmpSource_stringToEnum(_cursor.getString(_cursorIndexOfTmpSource));
              _tmpEntity = new LocalAccountingEntity(_tmpId,_tmpName,_tmpPrimaryCurrency,_tmpType,_tmpTmpSource);
              final ArrayList<LocalAccountingEntityPermission> _tmpPermissionsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpPermissionsCollection = _collectionPermissions.get(_tmpKey_1);
              final ArrayList<LocalAccountingEntityPermission> _tmpPermissions;
              // The first pass stored a list for every id, so this lookup normally hits; the
              // empty-list fallback keeps the permissions field non-null either way.
              if(_tmpPermissionsCollection != null) {
                _tmpPermissions = _tmpPermissionsCollection;
              } else {
                _tmpPermissions = new ArrayList<LocalAccountingEntityPermission>();
              }
              _result = new LocalAccountingEntityWithPerms(_tmpEntity,_tmpPermissions);
            } else {
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled RoomSQLiteQuery is returned only when this callable is garbage-collected,
      // because every re-run of the observable needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A null tmpSource binds NULL, and `tmpSource = NULL` is never true in SQL, so that call emits
   * an empty list rather than rows with a NULL source.
   */
  @Override
  public Observable<List<LocalAccountingEntityWithPerms>> getAll(final TmpSource tmpSource) {
    final String _sql = "SELECT * FROM accountings WHERE tmpSource = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tmpSource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __TmpSource_enumToString(tmpSource));
    }
    return RxRoom.createObservable(__db, true, new String[]{"accountings_permissions","accountings"}, new Callable<List<LocalAccountingEntityWithPerms>>() {
      @Override
      public List<LocalAccountingEntityWithPerms> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCurrency");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTmpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpSource");
            final LongSparseArray<ArrayList<LocalAccountingEntityPermission>> _collectionPermissions = new LongSparseArray<ArrayList<LocalAccountingEntityPermission>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<LocalAccountingEntityPermission> _tmpRelation = _collectionPermissions.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<LocalAccountingEntityPermission>();
                _collectionPermissions.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshippermissionsForLocalAccountingEntityPermission(_collectionPermissions);
            // Capacity is set from the row count because the loop below adds exactly one item per
            // row.
            final List<LocalAccountingEntityWithPerms> _result = new ArrayList<LocalAccountingEntityWithPerms>(_cursor.getCount());
            // Second pass over the rewound cursor, building one LocalAccountingEntityWithPerms per
            // row in cursor order.
            while (_cursor.moveToNext()) {
              final LocalAccountingEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryCurrency;
              if (_cursor.isNull(_cursorIndexOfPrimaryCurrency)) {
                _tmpPrimaryCurrency = null;
              } else {
                _tmpPrimaryCurrency = _cursor.getString(_cursorIndexOfPrimaryCurrency);
              }
              final AccountingEntityType _tmpType;
              _tmpType = __AccountingEntityType_stringToEnum(_cursor.getString(_cursorIndexOfType));
              final TmpSource _tmpTmpSource;
              _tmpTmpSource = __TmpSource_stringToEnum(_cursor.getString(_cursorIndexOfTmpSource));
              _item = new LocalAccountingEntity(_tmpId,_tmpName,_tmpPrimaryCurrency,_tmpType,_tmpTmpSource);
              final ArrayList<LocalAccountingEntityPermission> _tmpPermissionsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpPermissionsCollection = _collectionPermissions.get(_tmpKey_1);
              final ArrayList<LocalAccountingEntityPermission> _tmpPermissions;
              if(_tmpPermissionsCollection != null) {
                _tmpPermissions = _tmpPermissionsCollection;
              } else {
                _tmpPermissions = new ArrayList<LocalAccountingEntityPermission>();
              }
              final LocalAccountingEntityWithPerms _tmpItem;
              _tmpItem = new LocalAccountingEntityWithPerms(_item,_tmpPermissions);
              _result.add(_tmpItem);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same query and mapping as getAll, but the Single runs the callable once per subscription and
   * does not watch the tables for changes.
   */
  @Override
  public Single<List<LocalAccountingEntityWithPerms>> getAllOnce(final TmpSource tmpSource) {
    final String _sql = "SELECT * FROM accountings WHERE tmpSource = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tmpSource == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __TmpSource_enumToString(tmpSource));
    }
    // The callable also runs inside a transaction so the two reads stay consistent, even though
    // nothing here re-runs on later writes.
    return RxRoom.createSingle(new Callable<List<LocalAccountingEntityWithPerms>>() {
      @Override
      public List<LocalAccountingEntityWithPerms> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPrimaryCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCurrency");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTmpSource = CursorUtil.getColumnIndexOrThrow(_cursor, "tmpSource");
            final LongSparseArray<ArrayList<LocalAccountingEntityPermission>> _collectionPermissions = new LongSparseArray<ArrayList<LocalAccountingEntityPermission>>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<LocalAccountingEntityPermission> _tmpRelation = _collectionPermissions.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<LocalAccountingEntityPermission>();
                _collectionPermissions.put(_tmpKey, _tmpRelation);
              }
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshippermissionsForLocalAccountingEntityPermission(_collectionPermissions);
            // With no matching rows, getCount is 0 and the Single emits an empty list rather than
            // an error.
            final List<LocalAccountingEntityWithPerms> _result = new ArrayList<LocalAccountingEntityWithPerms>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalAccountingEntity _item;
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpPrimaryCurrency;
              if (_cursor.isNull(_cursorIndexOfPrimaryCurrency)) {
                _tmpPrimaryCurrency = null;
              } else {
                _tmpPrimaryCurrency = _cursor.getString(_cursorIndexOfPrimaryCurrency);
              }
              final AccountingEntityType _tmpType;
              _tmpType = __AccountingEntityType_stringToEnum(_cursor.getString(_cursorIndexOfType));
              final TmpSource _tmpTmpSource;
              _tmpTmpSource = __TmpSource_stringToEnum(_cursor.getString(_cursorIndexOfTmpSource));
              _item = new LocalAccountingEntity(_tmpId,_tmpName,_tmpPrimaryCurrency,_tmpType,_tmpTmpSource);
              final ArrayList<LocalAccountingEntityPermission> _tmpPermissionsCollection;
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              _tmpPermissionsCollection = _collectionPermissions.get(_tmpKey_1);
              final ArrayList<LocalAccountingEntityPermission> _tmpPermissions;
              if(_tmpPermissionsCollection != null) {
                _tmpPermissions = _tmpPermissionsCollection;
              } else {
                _tmpPermissions = new ArrayList<LocalAccountingEntityPermission>();
              }
              final LocalAccountingEntityWithPerms _tmpItem;
              _tmpItem = new LocalAccountingEntityWithPerms(_item,_tmpPermissions);
              _result.add(_tmpItem);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up which entity a permission belongs to; unlike the list reads, a missing row is an
   * error here, not an empty result.
   */
  @Override
  public Single<Long> getAccountingEntityIdByPermission(final long permissionId) {
    final String _sql = "SELECT accountingEntityId FROM accountings_permissions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, permissionId);
    return RxRoom.createSingle(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Single-table read, so it runs without a transaction and passes false for the copy flag
        // used by the other reads.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 is the only selected column, accountingEntityId; the isNull branch lets a
            // NULL value flow into the empty-result check below.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Both cases, no row for permissionId and a NULL column, end here, so the Single fails
          // with EmptyResultSetException instead of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Null maps to null so the bind code can write NULL; any constant not listed throws
   * IllegalArgumentException, which aborts the surrounding insert.
   */
  private String __AccountingEntityType_enumToString(final AccountingEntityType _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PERSONAL: return "PERSONAL";
      case BUSINESS: return "BUSINESS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Used both for binding query arguments in getAll and getAllOnce and for writing entity rows, so
   * its strings must match those accepted by __TmpSource_stringToEnum.
   */
  private String __TmpSource_enumToString(final TmpSource _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case IM: return "IM";
      case RS: return "RS";
      case MT: return "MT";
      case SF: return "SF";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Writes the role as its constant name, e.g. READ becomes "READ"; the stringToEnum counterpart
   * below reverses it.
   */
  private String __EntityRole_enumToString(final EntityRole _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case OWNER: return "OWNER";
      case WRITE: return "WRITE";
      case READ: return "READ";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * An unrecognised stored string throws here, which aborts the entire permission fetch and with
   * it the enclosing read.
   */
  private EntityRole __EntityRole_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "OWNER": return EntityRole.OWNER;
      case "WRITE": return EntityRole.WRITE;
      case "READ": return EntityRole.READ;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Keys of _map are entity ids; each matching permission row is appended to the list stored under
   * its accountingEntityId, so callers see the results through the list objects they already hold.
   */
  private void __fetchRelationshippermissionsForLocalAccountingEntityPermission(
      final LongSparseArray<ArrayList<LocalAccountingEntityPermission>> _map) {
    // Returning early avoids building an `IN ()` clause with no placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay within SQLite's bound-variable limit
    if (_map.size() > 999) {
      // Example: 2500 keys are copied into chunks of 999, 999 and 502, and each chunk goes through
      // a recursive call that takes the direct-query path. The chunks share the original list
      // objects, so nothing needs to be copied back.
      LongSparseArray<ArrayList<LocalAccountingEntityPermission>> _tmpInnerMap = new LongSparseArray<ArrayList<LocalAccountingEntityPermission>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once and a fresh map is started, so no chunk ever exceeds 999
        // bound ids.
        if (_tmpIndex == 999) {
          __fetchRelationshippermissionsForLocalAccountingEntityPermission(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<LocalAccountingEntityPermission>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partly filled chunk; it is skipped when the key count is an exact
      // multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshippermissionsForLocalAccountingEntityPermission(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`accountingEntityId`,`ssoUserId`,`role`,`requestedEmail`,`confirmedEmail`,`expirationTimestamp`,`createdTimestamp`,`updatedTimestamp` FROM `accountings_permissions` WHERE `accountingEntityId` IN (");
    final int _inputSize = _map.size();
    // Appends one "?" per key, comma-separated, e.g. "?,?,?" for three ids, which fills the IN
    // list that the loop below binds in key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // No transaction is opened here; when called from the reads above it runs inside their open
    // transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, the lists stay as they were and nothing is
      // added.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "accountingEntityId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indices rely on the explicit column order in the SELECT built above; changing
      // that list requires changing these numbers too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAccountingEntityId = 1;
      final int _cursorIndexOfSsoUserId = 2;
      final int _cursorIndexOfRole = 3;
      final int _cursorIndexOfRequestedEmail = 4;
      final int _cursorIndexOfConfirmedEmail = 5;
      final int _cursorIndexOfExpirationTimestamp = 6;
      final int _cursorIndexOfCreatedTimestamp = 7;
      final int _cursorIndexOfUpdatedTimestamp = 8;
      while(_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<LocalAccountingEntityPermission> _tmpRelation = _map.get(_tmpKey);
        // Rows whose accountingEntityId is not a key in this map are skipped; with the IN clause
        // built from the same keys, each returned row normally matches.
        if (_tmpRelation != null) {
          final LocalAccountingEntityPermission _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpAccountingEntityId;
          _tmpAccountingEntityId = _cursor.getLong(_cursorIndexOfAccountingEntityId);
          final Long _tmpSsoUserId;
          if (_cursor.isNull(_cursorIndexOfSsoUserId)) {
            _tmpSsoUserId = null;
          } else {
            _tmpSsoUserId = _cursor.getLong(_cursorIndexOfSsoUserId);
          }
          final EntityRole _tmpRole;
          // Role goes through the converter, so NULL stays null and an unknown stored string
          // throws.
          _tmpRole = __EntityRole_stringToEnum(_cursor.getString(_cursorIndexOfRole));
          final String _tmpRequestedEmail;
          if (_cursor.isNull(_cursorIndexOfRequestedEmail)) {
            _tmpRequestedEmail = null;
          } else {
            _tmpRequestedEmail = _cursor.getString(_cursorIndexOfRequestedEmail);
          }
          final String _tmpConfirmedEmail;
          if (_cursor.isNull(_cursorIndexOfConfirmedEmail)) {
            _tmpConfirmedEmail = null;
          } else {
            _tmpConfirmedEmail = _cursor.getString(_cursorIndexOfConfirmedEmail);
          }
          final Long _tmpExpirationTimestamp;
          if (_cursor.isNull(_cursorIndexOfExpirationTimestamp)) {
            _tmpExpirationTimestamp = null;
          } else {
            _tmpExpirationTimestamp = _cursor.getLong(_cursorIndexOfExpirationTimestamp);
          }
          final long _tmpCreatedTimestamp;
          // Read with no isNull check, matching the bind side, which always writes both
          // timestamps.
          _tmpCreatedTimestamp = _cursor.getLong(_cursorIndexOfCreatedTimestamp);
          final long _tmpUpdatedTimestamp;
          _tmpUpdatedTimestamp = _cursor.getLong(_cursorIndexOfUpdatedTimestamp);
          _item_1 = new LocalAccountingEntityPermission(_tmpId,_tmpAccountingEntityId,_tmpSsoUserId,_tmpRole,_tmpRequestedEmail,_tmpConfirmedEmail,_tmpExpirationTimestamp,_tmpCreatedTimestamp,_tmpUpdatedTimestamp);
          // Permissions end up in cursor order within each entity's list; no ORDER BY is applied.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reverses __AccountingEntityType_enumToString; a stored string outside the two known names
   * throws and fails the whole read.
   */
  private AccountingEntityType __AccountingEntityType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PERSONAL": return AccountingEntityType.PERSONAL;
      case "BUSINESS": return AccountingEntityType.BUSINESS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Reverses __TmpSource_enumToString; the four names accepted here must match those the writer
   * produces.
   */
  private TmpSource __TmpSource_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "IM": return TmpSource.IM;
      case "RS": return TmpSource.RS;
      case "MT": return TmpSource.MT;
      case "SF": return TmpSource.SF;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an empty list because every enum column is converted by the private methods above, not
   * by separate converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
