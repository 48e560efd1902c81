// Stand-in for Cronet's UploadDataSink (cronet-api is not served here): what an upload provider
// reports to when a read or rewind is done.
package org.chromium.net;

public abstract class UploadDataSink {
  public abstract void onReadSucceeded(boolean finalChunk);

  public abstract void onRewindSucceeded();
}
