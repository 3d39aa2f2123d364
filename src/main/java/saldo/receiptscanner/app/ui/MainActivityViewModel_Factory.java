/*
 * Builds MainActivityViewModel instances from six providers that are kept from construction on.
 * get() takes one value from each provider, in constructor parameter order, and hands them to
 * newInstance, which calls the view model constructor. create is a static wrapper around the
 * constructor. Nothing is cached, so every get() returns a new view model.
 */
package saldo.receiptscanner.app.ui;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesUpdates;
import saldo.receiptscanner.app.domain.usecase.realtime.RealtimeMessagesForRecognitionExpenses;
import saldo.receiptscanner.app.domain.usecase.system.SendBroadcastAction;

/**
 * Each field holds a provider rather than a value, so dependencies are fetched only when a view
 * model is requested, not when the factory is built.
 */
public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Context> ctxProvider;

  private final Provider<GetExpensesUpdates> getExpensesUpdatesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<SendBroadcastAction> sendBroadcastActionProvider;

  private final Provider<RealtimeMessagesForRecognitionExpenses> realtimeMessagesForRecognitionExpensesProvider;

  /**
   * The providers are stored as given and none is checked for null, so a null provider fails only
   * later, when get() calls it.
   */
  public MainActivityViewModel_Factory(Provider<Context> ctxProvider,
      Provider<GetExpensesUpdates> getExpensesUpdatesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SendBroadcastAction> sendBroadcastActionProvider,
      Provider<RealtimeMessagesForRecognitionExpenses> realtimeMessagesForRecognitionExpensesProvider) {
    this.ctxProvider = ctxProvider;
    this.getExpensesUpdatesProvider = getExpensesUpdatesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.sendBroadcastActionProvider = sendBroadcastActionProvider;
    this.realtimeMessagesForRecognitionExpensesProvider = realtimeMessagesForRecognitionExpensesProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order ctx,
    // expenses updates, saved state, analytics, broadcast action, realtime messages. If one
    // throws, the later ones are not asked and no view model is made.
    return newInstance(ctxProvider.get(), getExpensesUpdatesProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get(), sendBroadcastActionProvider.get(), realtimeMessagesForRecognitionExpensesProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<GetExpensesUpdates> getExpensesUpdatesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SendBroadcastAction> sendBroadcastActionProvider,
      Provider<RealtimeMessagesForRecognitionExpenses> realtimeMessagesForRecognitionExpensesProvider) {
    return new MainActivityViewModel_Factory(ctxProvider, getExpensesUpdatesProvider, savedStateHandleProvider, analyticsCoreProvider, sendBroadcastActionProvider, realtimeMessagesForRecognitionExpensesProvider);
  }

  /**
   * Callers that already hold the six values can build the view model here without providers.
   * get() also routes through this method, so both paths share one constructor call.
   */
  public static MainActivityViewModel newInstance(Context ctx,
      GetExpensesUpdates getExpensesUpdates, SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore, SendBroadcastAction sendBroadcastAction,
      RealtimeMessagesForRecognitionExpenses realtimeMessagesForRecognitionExpenses) {
    return new MainActivityViewModel(ctx, getExpensesUpdates, savedStateHandle, analyticsCore, sendBroadcastAction, realtimeMessagesForRecognitionExpenses);
  }
}
