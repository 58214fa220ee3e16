/*
 * Checks ProtobufEncoder's wire output for an object graph. Per-class ObjectEncoders add tagged
 * fields, and the encoder writes them as scalars, nested messages, repeated fields, map entries
 * and enum ordinals, skipping null fields. An object or field value whose class has no registered
 * encoder makes encoding throw.
 */
package protobuf.encoder;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import maps.AnnotationMaps;
import props.PropertyMaps;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

public class ProtobufEncoderTest {
    static final class Inner {
        boolean flag = true;
    }

    static final class Outer {
        int id = 150;
        String name = "hi";
        Inner inner = new Inner();
        List<Long> values = Arrays.asList(1L, 300L);
        Map<String, Integer> counts = Collections.singletonMap("a", 1);
        /**
         * Left null; the expected bytes contain no tag for field 6, so null fields are skipped.
         */
        Object other;
        /**
         * Enum values are written as their ordinals: NANOSECONDS is 0 and SECONDS is 3.
         */
        List<TimeUnit> units = Arrays.asList(TimeUnit.NANOSECONDS, TimeUnit.SECONDS);
    }

    static FieldDescriptor field(String name, int tag) {
        // The field number reaches the encoder through a Protobuf annotation built from
        // ProtobufConfig, held in the descriptor's property map.
        return new FieldDescriptor(name, PropertyMaps.of(AnnotationMaps.of(Protobuf.class, new ProtobufConfig(tag))), null);
    }

    /**
     * FLAG can reuse tag 1 because it is numbered inside Inner's own nested message, not inside
     * Outer.
     */
    static final FieldDescriptor ID = field("id", 1), NAME = field("name", 2), INNER = field("inner", 3),
            VALUES = field("values", 4), COUNTS = field("counts", 5), OTHER = field("other", 6), UNITS = field("units", 7), FLAG = field("flag", 1);

    static ProtobufEncoder encoder() {
        ProtobufEncoder.Builder builder = new ProtobufEncoder.Builder();
        builder.registerEncoder(Outer.class, (ObjectEncoder<Outer>) (o, ctx) -> ctx.add(ID, o.id).add(NAME, o.name)
                .add(INNER, o.inner).add(VALUES, o.values).add(COUNTS, o.counts).add(OTHER, o.other).add(UNITS, o.units));
        builder.registerEncoder(Inner.class, (ObjectEncoder<Inner>) (o, ctx) -> ctx.add(FLAG, o.flag));
        return builder.build();
    }

    @Test
    public void encodesNestedRepeatedAndMapFields() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        encoder().encode(new Outer(), out);
        // Each key byte is tag shifted left by 3 plus the wire type: 0x08 is 1<<3|0 (varint), and
        // 0x12 is 2<<3|2 (length-delimited). Varints carry 7 bits per byte, low group first, with
        // the high bit set on each byte but the last: 150 is 0x16|0x80 then 1, and 300 is
        // 0x2C|0x80 then 2. Repeated longs are written unpacked, one key per value, and each map
        // entry is a nested message with key as field 1 and value as field 2.
        byte[] expected = {
                0x08, (byte) 0x96, 0x01,            // 1: 150
                0x12, 0x02, 'h', 'i',               // 2: "hi"
                0x1A, 0x02, 0x08, 0x01,             // 3: {1: true}
                0x20, 0x01, 0x20, (byte) 0xAC, 0x02, // 4: 1, 300
                0x2A, 0x05, 0x0A, 0x01, 'a', 0x10, 0x01, // 5: {"a": 1}
                0x38, 0x00, 0x38, 0x03};            // 7: NANOSECONDS, SECONDS
        assertArrayEquals(expected, out.toByteArray());
    }

    @Test
    public void unregisteredTypesThrow() {
        // The check covers both a top-level object with no encoder and an unknown type reached
        // through a field.
        assertThrows(EncodingException.class, () -> encoder().encode(new Object(), new ByteArrayOutputStream()));
        Outer outer = new Outer();
        outer.other = new Object();
        assertThrows(EncodingException.class, () -> encoder().encode(outer, new ByteArrayOutputStream()));
    }
}
