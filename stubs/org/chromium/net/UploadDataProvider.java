// Stand-in for Cronet's UploadDataProvider (cronet-api is not served here): the body source that
// the app's upload providers in org.chromium.net extend.
package org.chromium.net;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class UploadDataProvider implements Closeable {
  public abstract long getLength() throws IOException;

  public abstract void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException;

  public abstract void rewind(UploadDataSink uploadDataSink) throws IOException;

  @Override
  public void close() throws IOException {}
}
