/*
 * Builds FreeTrialPushWorker instances from a mix of runtime and injected arguments. The Context
 * and WorkerParameters come from the caller of get, and the five services come from providers held
 * in fields. get pulls one value from each provider and passes all seven values to newInstance,
 * which calls the worker constructor. FreeTrialPushWorker_AssistedFactory_Impl reaches this class
 * through get.
 */
package saldo.receiptscanner.app.ui.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.braterel.core.analytics.AnalyticsCore;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository;
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;
import saldo.receiptscanner.app.domain.usecase.account.ScheduleNextFreeTrialPush;
import saldo.receiptscanner.app.ui.notification.NotificationHelper;

/**
 * It does not implement Factory, because its get needs two arguments that exist only when a worker
 * is created.
 */
public final class FreeTrialPushWorker_Factory {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<IsPremiumUser> isPremiumUserProvider;

  private final Provider<ScheduleNextFreeTrialPush> scheduleNextFreeTrialPushProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  public FreeTrialPushWorker_Factory(Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<IsPremiumUser> isPremiumUserProvider,
      Provider<ScheduleNextFreeTrialPush> scheduleNextFreeTrialPushProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.isPremiumUserProvider = isPremiumUserProvider;
    this.scheduleNextFreeTrialPushProvider = scheduleNextFreeTrialPushProvider;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  /**
   * Every call pulls from all five providers again, so what a worker receives depends on how each
   * provider is scoped. If any provider throws, no worker is built and the exception reaches the
   * caller.
   */
  public FreeTrialPushWorker get(Context ctx, WorkerParameters params) {
    return newInstance(ctx, params, analyticsCoreProvider.get(), remoteConfigRepositoryProvider.get(), isPremiumUserProvider.get(), scheduleNextFreeTrialPushProvider.get(), notificationHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor that keeps the same provider order.
   */
  public static FreeTrialPushWorker_Factory create(
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<IsPremiumUser> isPremiumUserProvider,
      Provider<ScheduleNextFreeTrialPush> scheduleNextFreeTrialPushProvider,
      Provider<NotificationHelper> notificationHelperProvider) {
    return new FreeTrialPushWorker_Factory(analyticsCoreProvider, remoteConfigRepositoryProvider, isPremiumUserProvider, scheduleNextFreeTrialPushProvider, notificationHelperProvider);
  }

  /**
   * The argument order matches the FreeTrialPushWorker constructor: context and parameters come
   * first, then the five services in field order. Reordering either side without the other would
   * pass values of the wrong type and fail to compile.
   */
  public static FreeTrialPushWorker newInstance(Context ctx, WorkerParameters params,
      AnalyticsCore analyticsCore, RemoteConfigRepository remoteConfigRepository,
      IsPremiumUser isPremiumUser, ScheduleNextFreeTrialPush scheduleNextFreeTrialPush,
      NotificationHelper notificationHelper) {
    return new FreeTrialPushWorker(ctx, params, analyticsCore, remoteConfigRepository, isPremiumUser, scheduleNextFreeTrialPush, notificationHelper);
  }
}
