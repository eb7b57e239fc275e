/*
 * Wraps a response body stream and counts the bytes read or skipped. At end of stream it compares
 * that count with the connection's Content-Length header.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * At the end of the stream, checks that the number of bytes read from the {@link InputStream} is
 * not less than the Content-Length header of the {@link HttpURLConnection}.
 */
public final class ContentLengthInputStream extends FilterInputStream {
  public final HttpRequest request;
  /**
   * Includes skipped bytes, so skipping does not count toward a premature close.
   */
  public long bytesRead = 0;

  public ContentLengthInputStream(HttpRequest request, InputStream in) {
    super(in);
    this.request = request;
  }

  @Override
  public int read() throws IOException {
    int data = in.read();
    // Each end-of-stream result repeats the check, so reading -1 more than once checks again.
    if (data == -1) {
      checkContentLength();
    } else {
      bytesRead++;
    }
    return data;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    int bytes = in.read(buffer, offset, length);
    if (bytes == -1) {
      checkContentLength();
    } else {
      bytesRead += bytes;
    }
    return bytes;
  }

  @Override
  public long skip(long n) throws IOException {
    long skipped = in.skip(n);
    bytesRead += skipped;
    return skipped;
  }

  public void checkContentLength() throws IOException {
    long contentLength = contentLengthOf(this.request);
    // There is no check when the header is absent or nothing was read, and only a short count
    // throws: for example, a header of 100 with 60 bytes read.
    if (contentLength != -1 && bytesRead != 0 && bytesRead < contentLength) {
      throw new IOException(
          "Connection closed prematurely: bytesRead = " + bytesRead + ", Content-Length = " + contentLength);
    }
  }

  private static long contentLengthOf(HttpRequest request) {
    String contentLengthHeader = ((HttpURLConnection) request.connection).getHeaderField("Content-Length");
    // A non-numeric header makes Long.parseLong throw NumberFormatException, and
    // request.connection must be an HttpURLConnection.
    return contentLengthHeader == null ? -1 : Long.parseLong(contentLengthHeader);
  }
}
