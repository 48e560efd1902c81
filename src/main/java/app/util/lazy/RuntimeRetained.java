/*
 * Marker annotation with no elements, kept at run time for reflection.
 */
package app.util.lazy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeRetained {
  }
