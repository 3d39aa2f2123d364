/*
 * Supplies the app database to Hilt. A single factory, built from the application context, yields
 * the single Database, and each DAO is read from that Database.
 */
package saldo.receiptscanner.app.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import saldo.receiptscanner.app.data.db.Database
import saldo.receiptscanner.app.data.db.DatabaseFactory

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Singleton
    @Provides
    fun provideDatabaseFactory(
        @ApplicationContext ctx: Context
    ): DatabaseFactory =
        DatabaseFactory(ctx)

    @Singleton
    @Provides
    fun provideDatabase(factory: DatabaseFactory): Database =
        factory.getInstance()

    /**
     * The DAO providers are unscoped, so every injection reads the property again from the one
     * Database instance.
     */
    @Provides
    fun provideReceiptsDao(db: Database) = db.expensesDao

    @Provides
    fun provideFilesDao(db: Database) = db.filesDao

    @Provides
    fun provideCategoriesDao(db: Database) = db.categoriesDao

    @Provides
    fun provideReportsDao(db: Database) = db.reportsDao
}
