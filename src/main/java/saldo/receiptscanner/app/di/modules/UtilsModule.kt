/*
 * Binds three helpers into Hilt's application-wide component: two date helpers with no scope, and
 * the local store LocalStorageRS, which is scoped once and bound to the application context.
 */
package saldo.receiptscanner.app.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import saldo.receiptscanner.app.data.db.LocalStorageRS
import saldo.utils.date.GetCurrentDateInUTC
import saldo.utils.formatter.FormatUTCDate

@Module
@InstallIn(SingletonComponent::class)
object UtilsModule {

    /**
     * No scope annotation, so each injection receives a new instance.
     */
    @Provides
    fun provideGetCurrentDateInUTC() = GetCurrentDateInUTC()

    @Provides
    fun provideFormatUTCDate() = FormatUTCDate()

    /**
     * Singleton scope means all consumers share one LocalStorageRS.
     */
    @Provides
    @Singleton
    fun provideLocalStorage(@ApplicationContext ctx: Context) = LocalStorageRS(ctx)
}
