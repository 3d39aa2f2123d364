/*
 * Builds AuthViewModel instances from seven providers that are kept from construction on. get()
 * asks each provider once, in constructor parameter order, and passes the values to newInstance,
 * which calls the view model constructor. create is a static wrapper around the constructor. No
 * instance is cached, so every get() returns a new view model.
 */
package saldo.receiptscanner.app.ui.auth;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.AuthModule;
import saldo.receiptscanner.app.domain.interfaces.AccountRepository;
import saldo.receiptscanner.app.domain.interfaces.RemoteConfigRepository;
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri;

/**
 * Storing providers delays getting the context, auth module, repositories and other dependencies
 * until a view model is actually requested.
 */
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthModule> authModuleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider;

  /**
   * None of the seven providers is checked for null here; a null one fails only when get() reaches
   * it.
   */
  public AuthViewModel_Factory(Provider<Context> contextProvider,
      Provider<AuthModule> authModuleProvider, Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider) {
    this.contextProvider = contextProvider;
    this.authModuleProvider = authModuleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.getReceiptPhotoUriProvider = getReceiptPhotoUriProvider;
  }

  @Override
  public AuthViewModel get() {
    // Arguments are evaluated left to right, so the providers run in the order context, auth
    // module, analytics, saved state, remote config, account, photo URI. If one throws, the later
    // ones are not asked and no view model is built.
    return newInstance(contextProvider.get(), authModuleProvider.get(), analyticsCoreProvider.get(), savedStateHandleProvider.get(), remoteConfigRepositoryProvider.get(), accountRepositoryProvider.get(), getReceiptPhotoUriProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AuthModule> authModuleProvider, Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider) {
    return new AuthViewModel_Factory(contextProvider, authModuleProvider, analyticsCoreProvider, savedStateHandleProvider, remoteConfigRepositoryProvider, accountRepositoryProvider, getReceiptPhotoUriProvider);
  }

  /**
   * Both get() and callers holding ready values go through this one constructor call. A change to
   * the AuthViewModel constructor must be mirrored here and in the fields, the constructor and
   * create above.
   */
  public static AuthViewModel newInstance(Context context, AuthModule authModule,
      AnalyticsCore analyticsCore, SavedStateHandle savedStateHandle,
      RemoteConfigRepository remoteConfigRepository, AccountRepository accountRepository,
      GetReceiptPhotoUri getReceiptPhotoUri) {
    return new AuthViewModel(context, authModule, analyticsCore, savedStateHandle, remoteConfigRepository, accountRepository, getReceiptPhotoUri);
  }
}
