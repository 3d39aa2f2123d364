/*
 * Supplies SupportEmailApi instances with a deferred SupportEmailController. get wraps the
 * controller provider in a memoising Lazy and passes it through newInstance to the constructor.
 */
package saldo.receiptscanner.app.data.network.api.support_email;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.api.controllers.SupportEmailController;

public final class SupportEmailApi_Factory implements Factory<SupportEmailApi> {
  private final Provider<SupportEmailController> controllerProvider;

  public SupportEmailApi_Factory(Provider<SupportEmailController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SupportEmailApi get() {
    // Nothing is fetched from the provider here. The first Lazy.get does that, and later calls
    // reuse its result.
    return newInstance(DoubleCheck.lazy(controllerProvider));
  }

  public static SupportEmailApi_Factory create(
      Provider<SupportEmailController> controllerProvider) {
    return new SupportEmailApi_Factory(controllerProvider);
  }

  public static SupportEmailApi newInstance(Lazy<SupportEmailController> controller) {
    return new SupportEmailApi(controller);
  }
}
