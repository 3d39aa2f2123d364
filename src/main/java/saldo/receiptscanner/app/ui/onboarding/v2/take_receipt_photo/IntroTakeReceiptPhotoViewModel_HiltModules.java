/*
 * Registers IntroTakeReceiptPhotoViewModel for Hilt's view model lookup. BindsModule places the
 * view model in a String-keyed map of ViewModel, and KeyModule adds the same fully qualified class
 * name to a String set. The two strings are identical, which pairs the set entry with the map key,
 * so a change to one must be made to the other.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroTakeReceiptPhotoViewModel_HiltModules {
  private IntroTakeReceiptPhotoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoViewModel")
    public abstract ViewModel binds(IntroTakeReceiptPhotoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo.IntroTakeReceiptPhotoViewModel";
    }
  }
}
