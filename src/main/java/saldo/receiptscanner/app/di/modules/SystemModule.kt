/*
 * Exposes the process-wide LocalBroadcastManager for injection, looked up once with the
 * application context so the same instance serves the whole singleton component.
 */
package saldo.receiptscanner.app.di.modules

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SystemModule {
    @Singleton
    @Provides
    fun provideLocalBroadcastManager(@ApplicationContext ctx: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(ctx)
}
