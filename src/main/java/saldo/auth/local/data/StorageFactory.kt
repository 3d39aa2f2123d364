package saldo.auth.local.data

/**
 * The app reaches the module's storage under this package; it is the one in saldo.auth.data.
 */
typealias StorageFactory = saldo.auth.data.StorageFactory
typealias LocalStorage = saldo.auth.data.LocalStorage
