/*
 * Supplies the Play in-app review manager through Hilt's application-wide component, so every
 * injection point shares one instance built from the application context.
 */
package saldo.receiptscanner.app.di.modules

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ReviewModule {

    @Provides
    @Singleton
    fun provideReviewManager(@ApplicationContext ctx: Context): ReviewManager {
        // The application context lets this singleton outlive any activity without holding onto
        // one.
        return ReviewManagerFactory.create(ctx)
    }

}
