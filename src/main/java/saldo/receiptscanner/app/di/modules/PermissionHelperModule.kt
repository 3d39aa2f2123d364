/*
 * Provides one app-wide PermissionHelper, created once from the application context and shared by
 * every injection.
 */
package saldo.receiptscanner.app.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import saldo.utils.permission.PermissionHelper

@Module
@InstallIn(SingletonComponent::class)
object PermissionHelperModule {
    @Singleton
    @Provides
    fun providePermissionHelper(@ApplicationContext ctx: Context) = PermissionHelper(ctx)
}
