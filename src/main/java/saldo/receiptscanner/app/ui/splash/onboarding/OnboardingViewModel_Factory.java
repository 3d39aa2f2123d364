/*
 * Builds OnboardingViewModel objects for Dagger from four providers: Context, SavedStateHandle,
 * AnalyticsCore and UpdatePurposeReason. get resolves all four on every call and forwards them to
 * newInstance in constructor order, so each call yields a new view model. create only bundles the
 * providers into a factory. newInstance serves callers that already hold the four values.
 */
package saldo.receiptscanner.app.ui.splash.onboarding;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.UpdatePurposeReason;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<UpdatePurposeReason> updatePurposeReasonProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get runs, so the factory
   * can be wired up before any of its dependencies exist.
   */
  public OnboardingViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<UpdatePurposeReason> updatePurposeReasonProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.updatePurposeReasonProvider = updatePurposeReasonProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // Each provider is asked exactly once per call, from left to right. If a provider returns
    // fresh objects, each view model gets its own instance of that dependency.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get(), updatePurposeReasonProvider.get());
  }

  public static OnboardingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<UpdatePurposeReason> updatePurposeReasonProvider) {
    return new OnboardingViewModel_Factory(contextProvider, savedStateHandleProvider, analyticsCoreProvider, updatePurposeReasonProvider);
  }

  public static OnboardingViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore, UpdatePurposeReason updatePurposeReason) {
    return new OnboardingViewModel(context, savedStateHandle, analyticsCore, updatePurposeReason);
  }
}
