/*
 * Lets ImageHeaderParsers.getOrientation run a parser against a ParcelFileDescriptor. Each call
 * rewinds the descriptor, wraps it in a pooled buffered stream and asks the parser for the
 * orientation, then closes the stream and rewinds again. Because every call starts and ends
 * rewound, parsers can be tried one after another on the same descriptor.
 */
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
public final class FileDescriptorOrientationReader implements ImageHeaderParsers.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    public FileDescriptorOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        // The first rewind puts the descriptor at byte zero, whatever an earlier reader left
        // behind; the stream's buffer comes from arrayPool.
        try {
            is =
                    new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            // The parser's value, including -1, is returned as is; the caller decides whether to
            // try the next parser.
            return parser.getOrientation(is, arrayPool);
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
            rewinder.rewindAndGet();
        }
    }
}
