/*
 * Runs a list of ImageHeaderParser in turn to find an image's orientation or type. It works either
 * on one InputStream that is marked once and reset after every parser, or through an
 * OrientationReader or TypeReader callback that rewinds a file descriptor for each parser. The
 * stream forms need mark and reset, so they wrap any stream lacking them; the callback forms leave
 * positioning to the reader.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Each helper tries parsers in list order and returns the first definite answer, so earlier
 * parsers take priority; an empty list gives -1 or UNKNOWN.
 */
public final class ImageHeaderParsers {

    /**
     * Example: with parsers A and B, if A returns -1 the stream is reset and B reads from the same
     * start, and B's 6 is returned. If a parser throws, the stream is still reset, but the
     * exception ends the search and later parsers are not tried.
     */
    public static int getOrientation(
            List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        // A null stream gives the same result as no parser recognizing the data.
        if (is == null) {
            return -1;
        }
        // Rewinding between parsers needs mark and reset, so a stream without them is wrapped in a
        // pooled buffer.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Marks 5,242,880 bytes (5 × 1024 × 1024); a parser reading past that limit may make the
        // reset below fail.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                // -1 means this parser had no answer, so the loop moves on to the next one.
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                // Reset even when the parser throws, so every parser starts at the same byte.
                is.reset();
            }
        }
        return -1;
    }

    /**
     * Same search as getOrientation, but for ImageType, with UNKNOWN as the no-answer value. The
     * parser gets only the stream, so the pool is used just for the wrapping buffer.
     */
    public static ImageHeaderParser.ImageType getType(
            List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Same 5,242,880-byte mark limit as getOrientation.
        is.mark(5242880);
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                // Example: if A gives UNKNOWN and B gives a known type, B's type is returned after
                // one reset; all UNKNOWN, or an empty list, falls through to UNKNOWN.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * No mark is needed here, because the callback rewinds the descriptor around each parser.
     */
    public static int getOrientation(
            List<ImageHeaderParser> parsers, OrientationReader callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // The reader rewinds before and after each parser, so a parser that read far or threw
            // leaves no offset for the next one. An IOException from the reader still ends the
            // loop.
            int orientation = callback.getOrientation(parser);
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(
            List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            // Same first-definite-answer rule, with UNKNOWN as the miss value; an exception from
            // the reader stops the search.
            ImageHeaderParser.ImageType type = callback.getType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Runs one parser against a source the implementation positions itself, returning -1 when that
     * parser has no orientation.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Runs one parser for the image type; UNKNOWN tells the caller to try the next parser.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
    }
}
