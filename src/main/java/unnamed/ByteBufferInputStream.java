/*
 * Presents a sequence of ByteBuffers as one InputStream, reading each buffer from its position to
 * its limit. nextBuffer loads a buffer and caches either its backing array and offset or, when it
 * has no array, an address. advance moves the cursor and calls nextBuffer once the cursor reaches
 * the limit. Both read methods report end of stream once currentIndex reaches bufferCount.
 */
package unnamed;

import com.google.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

/** InputStream implementation that is based on a collection of ByteBuffers. */
public final class ByteBufferInputStream extends InputStream {
  public final Iterator<ByteBuffer> bufferIterator;
  /**
   * The read cursor is kept apart from currentBuffer's own position, and reads leave that position
   * as they found it.
   */
  public ByteBuffer currentBuffer;
  public byte[] currentArray;
  public int currentOffset;
  public boolean isArray;
  public int currentPosition;
  public int currentIndex;
  public int bufferCount;
  public long currentAddress;

  public ByteBufferInputStream(Iterable<ByteBuffer> bufs) {
    bufferIterator = bufs.iterator();
    for (ByteBuffer buf : bufs) {
      bufferCount++;
    }
    // Starts at -1 so loading the first buffer makes it 0. nextBuffer increments it even when no
    // buffer is left, so after the last buffer, or with no buffers at all, it equals bufferCount.
    currentIndex = -1;

    if (!nextBuffer()) {
      currentBuffer = Internal.EMPTY_BYTE_BUFFER;
      currentIndex = 0;
      currentPosition = 0;
      currentAddress = 0;
    }
  }

  public boolean nextBuffer() {
    currentIndex++;
    if (!bufferIterator.hasNext()) {
      return false;
    }
    currentBuffer = bufferIterator.next();
    currentPosition = currentBuffer.position();
    if (currentBuffer.hasArray()) {
      isArray = true;
      currentArray = currentBuffer.array();
      currentOffset = currentBuffer.arrayOffset();
    } else {
      isArray = false;
      currentAddress = com.google.protobuf.RopeByteStringAccess.addressOf(currentBuffer);
      currentArray = null;
    }
    return true;
  }

  public void advance(int y) {
    currentPosition += y;
    if (currentPosition == currentBuffer.limit()) {
      nextBuffer();
    }
  }

  @Override
  public int read() {
    if (currentIndex == bufferCount) {
      return -1;
    }
    if (isArray) {
      // The backing array index is shifted by arrayOffset, and masking gives 0 to 255 so a data
      // byte never reads as -1.
      int result = currentArray[currentPosition + currentOffset] & 0xFF;
      advance(1);
      return result;
    } else {
      int result =
          com.google.protobuf.RopeByteStringAccess.getByte(currentPosition + currentAddress) & 0xFF;
      advance(1);
      return result;
    }
  }

  @Override
  public int read(byte[] data, int offset, int length) {
    if (currentIndex == bufferCount) {
      return -1;
    }
    int currentRemaining = currentBuffer.limit() - currentPosition;
    // One call never crosses into the next buffer: with limit 10, cursor 7 and length 5, it copies
    // 3 bytes and returns 3.
    if (length > currentRemaining) {
      length = currentRemaining;
    }
    if (isArray) {
      System.arraycopy(currentArray, currentPosition + currentOffset, data, offset, length);
      advance(length);
    } else {
      int oldPosition = currentBuffer.position();
      currentBuffer.position(currentPosition);
      currentBuffer.get(data, offset, length);
      currentBuffer.position(oldPosition);
      advance(length);
    }
    return length;
  }
}
