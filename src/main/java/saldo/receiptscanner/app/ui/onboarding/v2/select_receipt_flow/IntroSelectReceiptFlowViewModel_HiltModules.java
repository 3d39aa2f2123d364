/*
 * Registers IntroSelectReceiptFlowViewModel by its fully qualified name. KeyModule contributes the
 * name to a set of strings, and BindsModule maps that name to the ViewModel. The private
 * constructors block instantiation of all three classes.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroSelectReceiptFlowViewModel_HiltModules {
  private IntroSelectReceiptFlowViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule.provide returns, or the two registrations fall
     * out of step.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow.IntroSelectReceiptFlowViewModel")
    public abstract ViewModel binds(IntroSelectReceiptFlowViewModel vm);
  }
}
