/*
 * Immutable dialog result carrying one success flag; equality and hashing use only that flag, and
 * toString hands the prefix, flag and closing parenthesis to a helper.
 */
package app.dialogs;

public final class ShareResult extends DialogResult {
   public final boolean success;

   public ShareResult(boolean success) {
      super();
      this.success = success;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ShareResult)) {
         return false;
      }
      ShareResult other = (ShareResult) o;
      return success == other.success;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(success);
   }

   @Override
   public final String toString() {
      return android.support.v4.media.tupbc_2.tuoj(new StringBuilder("ShareResult(success="), success, ")");
   }
}
