/*
 * Immutable UI state built around a single coin balance; changing the balance means making a new
 * object through copy, and equality, hashing and toString all depend only on coinsCount.
 */
package app.dialogs;

import base.UiState;

/** Global UI state: the current coins balance. */
public final class GlobalUiState implements UiState {
   public final int coinsCount;

   public GlobalUiState(int coinsCount) {
      super();
      this.coinsCount = coinsCount;
   }

   /** A state with another balance (StateMapper kinds 26 and 27 refresh it). */
   public final GlobalUiState copy(int coinsCount) {
      return new GlobalUiState(coinsCount);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof GlobalUiState)) {
         return false;
      }
      GlobalUiState other = (GlobalUiState) o;
      // Two states with equal balances, e.g. 12 and 12, count as equal even when they are separate
      // objects.
      return coinsCount == other.coinsCount;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(coinsCount);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("GlobalUiState(coinsCount=");
      return builder.append(coinsCount).append(")").toString();
   }
}
