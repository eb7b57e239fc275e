/*
 * Presents UDP datagrams as a byte stream. open resolves the URI host, binds a socket to that
 * address and port, joins the group when the address is multicast, and sets a receive timeout.
 * read hands out each received packet over as many calls as needed before it receives the next
 * one. close leaves the group, closes the socket and reports the end of the transfer. Socket
 * failures are wrapped in UdpDataSourceException with a numeric code.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;
import java.util.Objects;

/** A UDP data source. */
public final class UdpDataSource extends TransferTracker {

  /**
   * DatagramSocket.receive truncates any packet longer than this buffer.
   */
  public static final int DEFAULT_MAX_PACKET_SIZE = 2000;

  public final int timeoutMillis;

  public final byte[] packetBuffer;
  public final DatagramPacket packet;

  public DatagramSocket socket;
  public MulticastSocket multicastSocket;
  public InetAddress address;
  public Uri uri;

  /**
   * Bytes of the current packet not yet returned; zero means the next read receives a new packet.
   */
  public int packetRemaining;

  public boolean opened;

  public UdpDataSource() {
    super(true);
    this.timeoutMillis = 8000;
    this.packetBuffer = new byte[DEFAULT_MAX_PACKET_SIZE];
    this.packet = new DatagramPacket(packetBuffer, 0, DEFAULT_MAX_PACKET_SIZE);
  }

  @Override
  public long open(DataSpec dataSpec) throws UdpDataSourceException {
    uri = dataSpec.uri;
    // A URI without a host throws NullPointerException here, before the try block, so it is not
    // wrapped in UdpDataSourceException.
    String host = Objects.requireNonNull(uri.getHost());
    int port = uri.getPort();
    transferInitializing();

    try {
      address = InetAddress.getByName(host);
      InetSocketAddress socketAddress = new InetSocketAddress(address, port);

      if (address.isMulticastAddress()) {
        // The socket binds to the multicast address itself and then joins that group. The same
        // object is stored in socket, so read and close treat both cases alike.
        multicastSocket = new MulticastSocket(socketAddress);
        multicastSocket.joinGroup(address);
        socket = multicastSocket;
      } else {
        socket = new DatagramSocket(socketAddress);
      }

      // Every later receive waits at most timeoutMillis (8000) before throwing
      // SocketTimeoutException.
      socket.setSoTimeout(timeoutMillis);
    } catch (SecurityException e) {
      throw new UdpDataSourceException(e, 2006);
    } catch (IOException e) {
      throw new UdpDataSourceException(e, 2001);
    }

    opened = true;
    transferStarted(dataSpec);
    return -1;
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws UdpDataSourceException {
    // A zero-length read returns at once without touching the socket.
    if (readLength == 0) return 0;

    if (packetRemaining == 0) {
      try {
        socket.receive(packet);
      } catch (SocketTimeoutException e) {
        // A timeout is reported with code 2002, and other I/O errors with code 2001.
        throw new UdpDataSourceException(e, 2002);
      } catch (IOException e) {
        throw new UdpDataSourceException(e, 2001);
      }

      packetRemaining = packet.getLength();
      // The whole packet is counted as transferred when it arrives, not as it is copied out.
      bytesTransferred(packetRemaining);
    }

    // Example: with a 1500-byte packet and readLength 1000, the first call copies 1000 bytes from
    // offset 0, and the next copies the remaining 500 from offset 1000.
    int packetOffset = packet.getLength() - packetRemaining;
    int bytesToRead = Math.min(packetRemaining, readLength);
    System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
    packetRemaining -= bytesToRead;
    return bytesToRead;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public void close() {
    uri = null;
    // Each resource is null-checked, so close before open or a repeated close does not throw;
    // errors from leaveGroup are ignored.
    if (multicastSocket != null) {
      try {
        multicastSocket.leaveGroup(Objects.requireNonNull(address));
      } catch (IOException ignored) {}

      multicastSocket = null;
    }
    if (socket != null) {
      socket.close();
      socket = null;
    }
    address = null;

    packetRemaining = 0;
    // transferEnded runs only after a successful open, matching its single transferStarted call.
    if (opened) {
      opened = false;
      transferEnded();
    }
  }

}
