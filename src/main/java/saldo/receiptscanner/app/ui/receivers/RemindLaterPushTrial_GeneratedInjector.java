/*
 * Declares one method that accepts a RemindLaterPushTrial broadcast receiver for field injection.
 */
package saldo.receiptscanner.app.ui.receivers;

public interface RemindLaterPushTrial_GeneratedInjector {
  void injectRemindLaterPushTrial(RemindLaterPushTrial broadcastReceiver);
}
