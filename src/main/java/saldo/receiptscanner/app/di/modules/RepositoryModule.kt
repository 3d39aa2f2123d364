/*
 * Binds each domain repository interface to its data-layer implementation, so callers depend only
 * on the interface. Dagger builds every Impl itself, so each must be constructible by injection,
 * and their own dependencies are resolved at that point. Every binding is @Singleton, so all
 * injections of a given interface share one instance.
 */
package saldo.receiptscanner.app.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import saldo.receiptscanner.app.data.image_storage.ImagesRepositoryImpl
import saldo.receiptscanner.app.data.repositories.AccountRepositoryImpl
import saldo.receiptscanner.app.data.repositories.CategoriesRepositoryImpl
import saldo.receiptscanner.app.data.repositories.CurrenciesRepositoryImpl
import saldo.receiptscanner.app.data.repositories.ExpenseRepositoryImpl
import saldo.receiptscanner.app.data.repositories.RemoteConfigRepositoryImpl
import saldo.receiptscanner.app.data.repositories.ReportsRepositoryImpl
import saldo.receiptscanner.app.data.repositories.SecuredStorageImpl
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository
import saldo.receiptscanner.app.domain.interfaces.CurrenciesRepository
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository
import saldo.receiptscanner.app.domain.interfaces.SecuredStorage

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {
    /**
     * The scope sits on the interface binding. If an Impl class is itself unscoped and is injected
     * by its concrete type, that injection gets a separate instance from the one behind the
     * interface.
     */
    @Singleton
    @Provides
    fun provideAccountRepository(
        impl: AccountRepositoryImpl
    ): AccountRepository = impl

    @Singleton
    @Provides
    fun provideCategoriesRepository(
        impl: CategoriesRepositoryImpl
    ): CategoriesRepository = impl

    @Singleton
    @Provides
    fun provideImageRepository(
        impl: ImagesRepositoryImpl
    ): ImagesRepository = impl

    @Singleton
    @Provides
    fun provideReceiptRepository(
        impl: ExpenseRepositoryImpl
    ): ExpenseRepository = impl

    @Singleton
    @Provides
    fun provideReportsRepository(
        impl: ReportsRepositoryImpl
    ): ReportsRepository = impl

    @Singleton
    @Provides
    fun provideSecuredStorage(
        impl: SecuredStorageImpl
    ): SecuredStorage = impl

    @Singleton
    @Provides
    fun provideRemoteConfigRepository(
        impl: RemoteConfigRepositoryImpl
    ): RemoteConfigRepository = impl

    /**
     * Dagger looks bindings up by return type only, so method names such as this one ending in
     * Impl have no effect on what is injected.
     */
    @Singleton
    @Provides
    fun provideCurrenciesRepositoryImpl(
        impl: CurrenciesRepositoryImpl
    ): CurrenciesRepository = impl
}
