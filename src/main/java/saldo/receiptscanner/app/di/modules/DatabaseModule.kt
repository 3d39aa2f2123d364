package saldo.receiptscanner.app.di.modules

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import saldo.receiptscanner.app.data.db.Database
import saldo.receiptscanner.app.data.db.DatabaseFactory

@Module
object DatabaseModule {
    @Singleton
    @Provides
    fun provideDatabaseFactory(
        @ApplicationContext ctx: Context
    ): DatabaseFactory =
        DatabaseFactory(ctx)

    /**
     * One Database per process. The DAO providers are unscoped, so each injection asks the same
     * database again.
     */
    @Singleton
    @Provides
    fun provideDatabase(factory: DatabaseFactory): Database =
        factory.getInstance()

    @Provides
    fun provideReceiptsDao(db: Database) = db.getExpensesDao()

    @Provides
    fun provideFilesDao(db: Database) = db.getFilesDao()

    @Provides
    fun provideCategoriesDao(db: Database) = db.getCategoriesDao()

    @Provides
    fun provideReportsDao(db: Database) = db.getReportsDao()
}
