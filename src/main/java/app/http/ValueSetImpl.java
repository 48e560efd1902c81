package app.http;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * An unchanging set of values, name to list of values, as given.
 */
public class ValueSetImpl implements ValueSet {
  private final Map values;

  public ValueSetImpl(Map values) {
    this.values = values;
  }

  /** The name/values pairs, read-only. */
  public Set entries() {
    return Collections.unmodifiableSet(values.entrySet());
  }
}
