/*
 * Feeds sample image headers to ImageHeaderParsers through two routes and checks the detected type
 * and Exif orientation. One route uses plain streams; the other uses readers over a rewinder for a
 * temporary file's descriptor. Both routes share one DefaultImageHeaderParser list and one
 * LruArrayPool. UNKNOWN and -1 are the expected answers for input with no readable header or no
 * orientation.
 */
package com.bumptech.glide.load;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HeaderReadersTest {
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n', 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0};
    // SOI, then an APP1 Exif segment whose one IFD entry is orientation (0x0112, SHORT) = 6
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0};
    static final byte[] TEXT = "plain text, no image".getBytes();

    /**
     * A single parser, so every result comes from DefaultImageHeaderParser alone.
     */
    final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    /**
     * Pool the readers borrow byte buffers from while they parse.
     */
    final ArrayPool pool = new LruArrayPool();

    /** A stream without mark/reset, so the readers must wrap it. */
    static InputStream stream(byte[] bytes) {
        // Only markSupported is overridden. Reads still reach the byte array, but callers that
        // check for mark/reset must supply their own buffering.
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    /**
     * Writes the bytes to a new temporary file and opens it read-only. Each call yields a separate
     * descriptor, which the comment in the descriptor test relies on.
     */
    ParcelFileDescriptorRewinder rewinder(byte[] bytes) throws IOException {
        File file = File.createTempFile("header", ".bin");
        Files.write(file.toPath(), bytes);
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }

    @Test
    public void streamReadersTellTypeAndOrientation() throws IOException {
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParsers.getType(parsers, stream(PNG), pool));
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParsers.getType(parsers, stream(JPEG), pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers, stream(TEXT), pool));
        // A null stream is answered with UNKNOWN rather than an exception.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers, null, pool));
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers, stream(JPEG), pool));
        // A PNG carries no Exif block, so the orientation lookup reports -1.
        assertEquals(-1, ImageHeaderParsers.getOrientation(parsers, stream(PNG), pool));
    }

    @Test
    public void descriptorReadersTellTypeAndOrientation() throws IOException {
        // a new descriptor per read: closing the stream closes a shared descriptor on the host JVM (not on Android)
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParsers.getType(parsers, new FileDescriptorTypeReader(rewinder(JPEG), pool)));
        // The same orientation value 6 as the stream route, now read through the descriptor-based
        // reader.
        assertEquals(6, ImageHeaderParsers.getOrientation(parsers, new FileDescriptorOrientationReader(rewinder(JPEG), pool)));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParsers.getType(parsers, new FileDescriptorTypeReader(rewinder(TEXT), pool)));
        // Text bytes give -1 for orientation through the descriptor route, just as they give
        // UNKNOWN for type.
        assertEquals(-1, ImageHeaderParsers.getOrientation(parsers, new FileDescriptorOrientationReader(rewinder(TEXT), pool)));
    }
}
