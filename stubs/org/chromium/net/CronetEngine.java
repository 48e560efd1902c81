// Stand-in for Cronet's CronetEngine (cronet-api is not served here): only the builder's version
// comparison that the app's provider ordering calls.
package org.chromium.net;

public abstract class CronetEngine {
  public static class Builder {
    /** Compares dotted version strings part by part, as numbers; a missing part counts as 0. */
    public static int compareVersions(String a, String b) {
      String[] left = a.split("\\.");
      String[] right = b.split("\\.");
      for (int i = 0; i < Math.max(left.length, right.length); i++) {
        int l = i < left.length ? Integer.parseInt(left[i]) : 0;
        int r = i < right.length ? Integer.parseInt(right[i]) : 0;
        if (l != r) return Integer.compare(l, r);
      }
      return 0;
    }
  }
}
