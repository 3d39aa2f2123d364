/*
 * Builds MoreViewModel instances for Dagger from ten providers: an Android Context, theme,
 * currency and account-change lookups, auth, saved state, analytics, sign-out, account deletion
 * and premium status. Each get call resolves all ten and hands them to newInstance, which calls
 * the constructor. The factory keeps no state besides the providers.
 */
package saldo.receiptscanner.app.ui.main.more;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.modules.AuthModule;
import saldo.receiptscanner.app.domain.usecase.account.DeleteAccount;
import saldo.receiptscanner.app.domain.usecase.account.GetAccountChanges;
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency;
import saldo.receiptscanner.app.domain.usecase.account.GetTheme;
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;
import saldo.receiptscanner.app.domain.usecase.auth.SignOut;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  /**
   * Supplies the Android Context handed to the ViewModel; which Context that is depends on the
   * binding wired to this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetTheme> getThemeProvider;

  private final Provider<GetCurrency> getCurrencyProvider;

  /**
   * Resolved once for each ViewModel this factory creates, because get reads it once per
   * construction.
   */
  private final Provider<GetAccountChanges> getAccountChangesProvider;

  private final Provider<AuthModule> authModuleProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<SignOut> signOutProvider;

  private final Provider<DeleteAccount> deleteAccountProvider;

  private final Provider<IsPremiumUser> isPremiumUserProvider;

  /**
   * All values are passed by position, so adding or removing a dependency means changing this
   * constructor, create, get and newInstance together.
   */
  public MoreViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetTheme> getThemeProvider, Provider<GetCurrency> getCurrencyProvider,
      Provider<GetAccountChanges> getAccountChangesProvider,
      Provider<AuthModule> authModuleProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider, Provider<SignOut> signOutProvider,
      Provider<DeleteAccount> deleteAccountProvider,
      Provider<IsPremiumUser> isPremiumUserProvider) {
    this.contextProvider = contextProvider;
    this.getThemeProvider = getThemeProvider;
    this.getCurrencyProvider = getCurrencyProvider;
    this.getAccountChangesProvider = getAccountChangesProvider;
    this.authModuleProvider = authModuleProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.signOutProvider = signOutProvider;
    this.deleteAccountProvider = deleteAccountProvider;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  @Override
  public MoreViewModel get() {
    // All ten providers are read in field order, so a provider that throws stops creation before
    // the constructor runs and leaves nothing half built.
    return newInstance(contextProvider.get(), getThemeProvider.get(), getCurrencyProvider.get(), getAccountChangesProvider.get(), authModuleProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get(), signOutProvider.get(), deleteAccountProvider.get(), isPremiumUserProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same providers in the same order.
   */
  public static MoreViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetTheme> getThemeProvider, Provider<GetCurrency> getCurrencyProvider,
      Provider<GetAccountChanges> getAccountChangesProvider,
      Provider<AuthModule> authModuleProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider, Provider<SignOut> signOutProvider,
      Provider<DeleteAccount> deleteAccountProvider, Provider<IsPremiumUser> isPremiumUserProvider) {
    return new MoreViewModel_Factory(contextProvider, getThemeProvider, getCurrencyProvider, getAccountChangesProvider, authModuleProvider, savedStateHandleProvider, analyticsCoreProvider, signOutProvider, deleteAccountProvider, isPremiumUserProvider);
  }

  /**
   * Builds from values that are already resolved, with no provider lookups.
   */
  public static MoreViewModel newInstance(Context context, GetTheme getTheme,
      GetCurrency getCurrency, GetAccountChanges getAccountChanges, AuthModule authModule,
      SavedStateHandle savedStateHandle, AnalyticsCore analyticsCore, SignOut signOut,
      DeleteAccount deleteAccount, IsPremiumUser isPremiumUser) {
    // Each argument is passed through unchanged, in the same order as this method's parameters.
    return new MoreViewModel(context, getTheme, getCurrency, getAccountChanges, authModule, savedStateHandle, analyticsCore, signOut, deleteAccount, isPremiumUser);
  }
}
