/*
 * Carries five list references in public final fields, each stored exactly as passed to the
 * constructor and never reassigned afterwards.
 */
package app.debug;

import java.util.List;

public final class ListBundle {
   public final List first;
   public final List second;
   public final List third;
   public final List fourth;
   public final List fifth;

   public ListBundle(List first, List second, List third, List fourth, List fifth) {
      super();
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }
}
