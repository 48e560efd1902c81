package app.http;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the values being built, name to list of values, in insertion order; size is the expected
 * number of names.
 */
public class ValueSetBuilderBase implements ValueSetBuilder {
  protected final Map<String, List<String>> values;

  public ValueSetBuilderBase(int size) {
    values = new LinkedHashMap<>(size);
  }
}
