/*
 * Private file-level constants naming the database file and its schema version.
 */
@file:JvmName("StorageFactoryKt")

package saldo.auth.data

private const val DATABASE_NAME = "auth_module.db"
private const val DATABASE_VERSION = 9
