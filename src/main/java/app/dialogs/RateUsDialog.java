/*
 * Data-free intent used through INSTANCE; every RateUsDialog equals every other, hashes to one
 * fixed constant and prints as its bare name.
 */
package app.dialogs;

public final class RateUsDialog extends DetailIntent {
   public static final RateUsDialog INSTANCE = new RateUsDialog();

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof RateUsDialog)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -729089303;
   }

   @Override
   public final String toString() {
      return "RateUsDialog";
   }
}
