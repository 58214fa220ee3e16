package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads orientation from a file descriptor; the pool supplies both the stream buffer and the
 * parser's scratch arrays.
 */
public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    public final int a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is =
                    new RecyclableBufferedInputStream(
                            new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
            return parser.getOrientation(is, b);
        } finally {
            if (is != null) {
                // Close errors are dropped so they never replace the parser's result or exception.
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
            // Rewind even on failure, so the next parser again starts at the first byte.
            a.rewindAndGet();
        }
    }
}
