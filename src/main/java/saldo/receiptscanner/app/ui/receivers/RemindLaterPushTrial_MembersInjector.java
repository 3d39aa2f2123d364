/*
 * Fills the scheduleNextFreeTrialPush and analyticsCore fields of a RemindLaterPushTrial from two
 * providers held by this injector. The create method or the constructor stores the providers. Each
 * injectMembers call then asks each provider for one value and writes it through the static
 * setters. Callers that already hold the objects can call those setters directly.
 */
package saldo.receiptscanner.app.ui.receivers;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.ScheduleNextFreeTrialPush;

public final class RemindLaterPushTrial_MembersInjector implements MembersInjector<RemindLaterPushTrial> {
  private final Provider<ScheduleNextFreeTrialPush> scheduleNextFreeTrialPushProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public RemindLaterPushTrial_MembersInjector(
      Provider<ScheduleNextFreeTrialPush> scheduleNextFreeTrialPushProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.scheduleNextFreeTrialPushProvider = scheduleNextFreeTrialPushProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<RemindLaterPushTrial> create(
      Provider<ScheduleNextFreeTrialPush> scheduleNextFreeTrialPushProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new RemindLaterPushTrial_MembersInjector(scheduleNextFreeTrialPushProvider, analyticsCoreProvider);
  }

  @Override
  public void injectMembers(RemindLaterPushTrial instance) {
    // The schedule field is set before the analytics field, and each provider is asked for a value
    // on every injection, so the provider alone decides whether instances are shared.
    injectScheduleNextFreeTrialPush(instance, scheduleNextFreeTrialPushProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectScheduleNextFreeTrialPush(RemindLaterPushTrial instance,
      ScheduleNextFreeTrialPush scheduleNextFreeTrialPush) {
    // This assigns the field directly, so the receiver's field must not be private, and any
    // earlier value is overwritten.
    instance.scheduleNextFreeTrialPush = scheduleNextFreeTrialPush;
  }

  public static void injectAnalyticsCore(RemindLaterPushTrial instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
