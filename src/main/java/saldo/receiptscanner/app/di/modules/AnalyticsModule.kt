/*
 * Builds one app-wide analytics service that fans out to three backends. Each backend gets the
 * application context and, where it needs one, a key read from string resources. Exceptions raised
 * inside the service go to the app's logException helper, and the app version and debug flag are
 * passed along.
 */
package saldo.receiptscanner.app.di.modules

import android.app.Application
import android.content.Context
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.analytics.systems.AmplitudeSystem
import com.braterel.core.analytics.systems.AppsFlyerSystem
import com.braterel.core.analytics.systems.FirebaseSystem
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import saldo.receiptscanner.app.AppConfig
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.utils.logException
import saldo.utils.extensions.getVersionName

@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule {
    @Singleton
    @Provides
    fun provideAnalyticsService(
        @ApplicationContext ctx: Context
    ): AnalyticsCore = ctx
        .run {
            AnalyticsCore(
                ctx,
                systems = listOf(
                    AmplitudeSystem(ctx, getString(R.string.amplitude_api_key)) { it.enableForegroundTracking(ctx as Application) },
                    FirebaseSystem(ctx),
                    AppsFlyerSystem(ctx = ctx, key = ctx.getString(R.string.apps_flyer_dev_key))
                ),
                logException = { logException(it) },
                appVersion = ctx.getVersionName(),
                debug = AppConfig.DEBUG
            )
        }
}
