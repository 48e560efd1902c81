/*
 * Immutable intent carrying a coin count; equals, hashCode and toString all follow that single
 * field, so AddCoins(3) equals another AddCoins(3) and prints as AddCoins(count=3).
 */
package app.dialogs;

/** Request to add coins. */
public final class AddCoins extends DetailIntent {
   public final int count;

   public AddCoins(int count) {
      super();
      this.count = count;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // The instanceof test also rejects null and other DetailIntent kinds.
      if (!(o instanceof AddCoins)) {
         return false;
      }
      AddCoins other = (AddCoins) o;
      return count == other.count;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(count);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AddCoins(count=");
      return builder.append(count).append(")").toString();
   }
}
