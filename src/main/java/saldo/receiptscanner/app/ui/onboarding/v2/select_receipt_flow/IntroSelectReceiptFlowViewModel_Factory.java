/*
 * Builds IntroSelectReceiptFlowViewModel instances whose only dependency is a SavedStateHandle.
 * get resolves the stored provider and delegates to newInstance, which calls the constructor, so
 * each call returns a new ViewModel. create is a static alternative to the constructor.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_flow;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntroSelectReceiptFlowViewModel_Factory implements Factory<IntroSelectReceiptFlowViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IntroSelectReceiptFlowViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IntroSelectReceiptFlowViewModel get() {
    // The handle is fetched at call time rather than stored, so each ViewModel gets the provider's
    // current value.
    return newInstance(savedStateHandleProvider.get());
  }

  public static IntroSelectReceiptFlowViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IntroSelectReceiptFlowViewModel_Factory(savedStateHandleProvider);
  }

  public static IntroSelectReceiptFlowViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new IntroSelectReceiptFlowViewModel(savedStateHandle);
  }
}
