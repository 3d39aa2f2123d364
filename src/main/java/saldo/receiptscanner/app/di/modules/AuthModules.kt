/*
 * Exposes the auth library's ready-made modules to Hilt. Each provider returns the library's own
 * instance, and @Singleton caches the first one obtained for the whole app.
 */
package saldo.receiptscanner.app.di.modules

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.modules.AuthModule
import saldo.auth.modules.CommonModule
import saldo.auth.modules.PurchaseModule

@Module
@InstallIn(SingletonComponent::class)
object AuthModules {
    @Singleton
    @Provides
    fun provideAuthModule(): AuthModule = AuthModule.instance

    @Singleton
    @Provides
    fun providePurchaseModule(): PurchaseModule = PurchaseModule.instance

    @Singleton
    @Provides
    fun provideAccountingEntitiesModule(): AccountingEntitiesModule = AccountingEntitiesModule.instance

    @Singleton
    @Provides
    fun provideCommonModule(): CommonModule = CommonModule.getInstance()
}
