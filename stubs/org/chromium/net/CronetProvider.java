// Stand-in for Cronet's CronetProvider (cronet-api is not served here): a named, versioned engine
// provider, as the app's provider ordering reads it.
package org.chromium.net;

public abstract class CronetProvider {
  public abstract String getName();

  public abstract String getVersion();
}
