/*
 * TypeReader counterpart of the orientation reader, used by ImageHeaderParsers.getType. Each call
 * rewinds the ParcelFileDescriptor, reads it through a pooled RecyclableBufferedInputStream and
 * returns the parser's ImageType, then closes the stream and rewinds once more.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the image type from a file descriptor and leaves the descriptor rewound for whichever
 * parser or reader comes next.
 */
public final class FileDescriptorTypeReader implements ImageHeaderParsers.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final ArrayPool arrayPool;

    public FileDescriptorTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.rewinder = rewinder;
        this.arrayPool = arrayPool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is =
                    new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            // Unlike the orientation path, the parser gets only the stream, so arrayPool serves
            // here just as the stream's buffer source.
            return parser.getType(is);
        } finally {
            if (is != null) {
                try {
                    // A close failure is swallowed so it never hides the parser's result or its
                    // exception.
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
            // Rewind again even when the parser throws, so how far it read never shifts where the
            // next read starts.
            rewinder.rewindAndGet();
        }
    }
}
