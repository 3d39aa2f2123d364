/*
 * Room access to locally stored accountings and their permission rows. Reads take a tmpSource
 * filter or an id and return RxJava streams. The underscore-prefixed queries are single-table
 * primitives that the transactional saveEntity, deleteEntity and clear combine, always removing
 * permission rows before the accounting row is touched.
 */
package saldo.auth.data.db

import androidx.annotation.WorkerThread
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Observable
import io.reactivex.Single
import saldo.auth.data.db.entities.accountings.LocalAccountingEntity
import saldo.auth.data.db.entities.accountings.LocalAccountingEntityPermission
import saldo.auth.data.db.entities.accountings.LocalAccountingEntityWithPerms
import saldo.auth.sso.entities.accountings.TmpSource

@Dao
abstract class AccountingsDao {

  /**
   * Sort order is common accounts first, then shared ones, then by lastOpenTime from newest; e.g.
   * a common account opened long ago still precedes a shared one opened today. Room re-emits the
   * list whenever the queried tables change.
   */
  @Query("""
      SELECT * FROM local_accountings
      WHERE tmpSource = :tmpSource
      ORDER BY
      isCommonAccount DESC,
      isSharedAccount DESC,
      lastOpenTime DESC
    """)
  abstract fun getAll(tmpSource: TmpSource): Observable<List<LocalAccountingEntityWithPerms>>

  /**
   * Same filter and order as getAll, but emits a single snapshot and completes.
   */
  @Query("""
    SELECT * FROM local_accountings
    WHERE tmpSource = :tmpSource
    ORDER BY
    isCommonAccount DESC,
    isSharedAccount DESC,
    lastOpenTime DESC
  """)
  abstract fun getAllOnce(tmpSource: TmpSource): Single<List<LocalAccountingEntityWithPerms>>

  /**
   * Resolves which accounting owns a permission row; when no row matches, Room fails the Single
   * instead of emitting.
   */
  @Query("""
      SELECT a.id FROM local_accountings a
      JOIN local_accountings_permissions p ON a.id = p.accountingEntityId
      WHERE p.id = :permissionId
    """)
  abstract fun getAccountingEntityIdByPermission(permissionId: Long): Single<Long>

  @Query("""
      SELECT * FROM local_accountings
      WHERE id = :id
    """)
  abstract fun getById(id: Long): Observable<LocalAccountingEntityWithPerms>

  @Query("""
      DELETE FROM local_accountings_permissions
      WHERE accountingEntityId = :entityId
    """)
  @WorkerThread
  abstract fun _deleteEntityPermissions(entityId: Long): Int

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @WorkerThread
  abstract fun _updateEntity(entity: LocalAccountingEntity): Long

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  @WorkerThread
  abstract fun _updateEntityPermissions(entityPermissions: List<LocalAccountingEntityPermission>): List<Long>

  @Query("""
      DELETE FROM local_accountings
      WHERE id = :accountEntityId
    """)
  @WorkerThread
  abstract fun _deleteEntity(accountEntityId: Long): Int

  @Query("""
      DELETE FROM local_accountings_permissions
    """)
  @WorkerThread
  abstract fun _deleteAllPermissions()

  @Query("""
      DELETE FROM local_accountings
    """)
  @WorkerThread
  abstract fun _deleteAllEntities()

  /**
   * Deletes the entity's current permissions first so that ones missing from the new list do not
   * remain, then REPLACE-inserts the entity and the new permissions. An empty permissions list
   * leaves the entity with none.
   */
  @WorkerThread
  @Transaction
  open fun saveEntity(entityWithPerms: LocalAccountingEntityWithPerms) {
    _deleteEntityPermissions(entityWithPerms.entity.id)
    _updateEntity(entityWithPerms.entity)
    _updateEntityPermissions(entityWithPerms.permissions)
  }

  /**
   * Permission rows are removed before the accounting row, inside one transaction.
   */
  @WorkerThread
  @Transaction
  open fun deleteEntity(entityWithPerms: LocalAccountingEntityWithPerms) {
    _deleteEntityPermissions(entityWithPerms.entity.id)
    _deleteEntity(entityWithPerms.entity.id)
  }

  /**
   * No surrounding transaction: each entity is handled in its own transaction, so a failure
   * partway keeps the earlier ones. saveEntities behaves the same way.
   */
  @WorkerThread
  fun deleteEntities(entities: List<LocalAccountingEntityWithPerms>) {
    entities.forEach(this::deleteEntity)
  }

  @WorkerThread
  fun saveEntities(entities: List<LocalAccountingEntityWithPerms>) {
    entities.forEach(this::saveEntity)
  }

  /**
   * Empties both tables in one transaction, permissions first.
   */
  @WorkerThread
  @Transaction
  open fun clear() {
    _deleteAllPermissions()
    _deleteAllEntities()
  }
}
