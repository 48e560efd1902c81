package ads.signals;

/**
 * Callback notified about signal collection outcomes.
 */
public interface SignalsCollectionListener {
  /**
   * Receives the collected signals, while the failure callback receives the error text.
   */
  void onSignalsCollected(String signals);

  void onSignalsCollectionFailed(String errorMessage);
}
