/*
 * Registers one application-wide SyncStorage with Hilt, built from the application context, so
 * every class that injects it shares the same instance and its state.
 */
package saldo.receiptscanner.app.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import saldo.auth.sync.SyncStorage

@Module
@InstallIn(SingletonComponent::class)
object SyncStorageModule {

    @Provides
    @Singleton
    fun provideSyncStorage(@ApplicationContext ctx: Context): SyncStorage {
        // Constructed once per component because of the Singleton scope.
        return SyncStorage(ctx)
    }

}
