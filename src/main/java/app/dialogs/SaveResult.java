/*
 * Immutable dialog result holding one flag; equals and hashCode depend only on success, so two
 * results with the same flag are interchangeable.
 */
package app.dialogs;

/** Save dialog: [success] indicates whether the save succeeded. */
public final class SaveResult extends DialogResult {
   public final boolean success;

   public SaveResult(boolean success) {
      super();
      this.success = success;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SaveResult)) {
         return false;
      }
      SaveResult other = (SaveResult) o;
      return success == other.success;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(success);
   }

   @Override
   public final String toString() {
      // The text is built by a helper that receives the prefix builder, the flag and the closing
      // parenthesis.
      return android.support.v4.media.tupbc_2.tuoj(new StringBuilder("SaveResult(success="), success, ")");
   }
}
