package protobuf.encoder;

import java.io.OutputStream;

/** An {@link OutputStream} that just counts how many bytes are being written into it. */
public final class CountingOutputStream extends OutputStream {
  /**
   * Running total of bytes written; nothing is stored, so this only measures an encoded size.
   */
  public long count = 0;

  @Override
  public void write(int b) {
    count++;
  }

  @Override
  public void write(byte[] b) {
    count += b.length;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    // off + len < 0 catches int overflow of the sum.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }
    count += len;
  }
}
