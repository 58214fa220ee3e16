/*
 * Writes objects in protobuf wire format to out, taking field numbers from each FieldDescriptor's
 * Protobuf config. The add methods are the entry points ObjectEncoders call, each skipping default
 * values; encodeInternal picks an encoding by the value's runtime type and recurses for
 * collections, maps and nested objects. A nested object is encoded twice: first into a
 * CountingOutputStream to learn its length, then for real after its tag and length prefix, with
 * out swapped and restored around the first pass. Custom value types go through the single shared
 * ValueContext, which encodeValue resets before each use.
 */
package protobuf.encoder;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import maps.AnnotationMaps;
import props.PropertyMaps;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Writes out serialized protobuf objects. */
public final class ProtobufDataEncoder implements ObjectEncoderContext {
  /**
   * Not final: encodeNestedObject swaps it for a counter during the measuring pass.
   */
  public OutputStream out;
  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;
  public final ValueContext valueContext;

  public ProtobufDataEncoder(
      OutputStream out,
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    // One context for this encoder, reused for every value-encoder call.
    this.valueContext = new ValueContext(this);
    this.out = out;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  public static ByteBuffer littleEndianBuffer(int bytes) {
    return ByteBuffer.allocate(bytes).order(ByteOrder.LITTLE_ENDIAN);
  }

  /**
   * All three add overloads pass skipDefault true, so zero, empty and null values write nothing.
   */
  @Override
  public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
    return encodeInt64(fieldDescriptor, value, /* skipDefault= */ true);
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException {
    return encodeInt32(fieldDescriptor, value, /* skipDefault= */ true);
  }

  @Override
  public ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object value)
      throws IOException {
    return encodeInternal(fieldDescriptor, value, /* skipDefault= */ true);
  }

  public final ProtobufDataEncoder encodeInt32(FieldDescriptor fieldDescriptor, int value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return this;
    }

    // The key is the field number shifted left 3 with low bits 0; field 1 gives key byte 0x08.
    Protobuf protobuf = getProtobufConfig(fieldDescriptor);
    // wire type 0: varint
    writeVarint32(((ProtobufConfig) protobuf).tag << 3);
    // Because of the unsigned shift a negative int takes five bytes, e.g. -1 writes 0xFF 0xFF 0xFF
    // 0xFF 0x0F.
    writeVarint32(value);
    return this;
  }

  public final ProtobufDataEncoder encodeInt64(FieldDescriptor fieldDescriptor, long value, boolean skipDefault)
      throws IOException {
    if (skipDefault && value == 0) {
      return this;
    }

    Protobuf protobuf = getProtobufConfig(fieldDescriptor);
    // wire type 0: varint
    writeVarint32(((ProtobufConfig) protobuf).tag << 3);
    writeVarint64(value);
    return this;
  }

  /**
   * Seven bits per byte, lowest first, with the high bit set on every byte but the last; 300
   * becomes 0xAC 0x02.
   */
  public final void writeVarint32(int value) throws IOException {
    while (true) {
      if ((value & ~0x7F) == 0) {
        out.write(value);
        return;
      } else {
        out.write((value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  /**
   * Same scheme for long; a negative value always takes ten bytes, since 64 bits need ten groups
   * of seven.
   */
  public final void writeVarint64(long value) throws IOException {
    while (true) {
      if ((value & ~0x7FL) == 0) {
        out.write((int) value);
        return;
      } else {
        out.write(((int) value & 0x7F) | 0x80);
        value >>>= 7;
      }
    }
  }

  public final ObjectEncoderContext encodeInternal(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault)
      throws IOException {
    // Null writes nothing even when skipDefault is false, so a null element of a collection is
    // dropped.
    if (obj == null) {
      return this;
    } else if (obj instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) obj;
      if (skipDefault && charSequence.length() == 0) {
        return this;
      }
      // The length prefix counts UTF-8 bytes, not chars: "é" is one char but two bytes.
      byte[] bytes = charSequence.toString().getBytes(CHARSET);
      int field = getFieldNumber(fieldDescriptor);
      // wire type 2: length-delimited
      writeVarint32((field << 3) | 2);
      writeVarint32(bytes.length);
      out.write(bytes);
      return this;
    } else if (obj instanceof Collection) {
      // Each element becomes its own field with the same number; an empty string element still
      // writes its key and a zero length.
      for (Object element : (Collection) obj) {
        // do not skip default as we want to iterate over and encode every element.
        encodeInternal(fieldDescriptor, element, false);
      }
      return this;
    } else if (obj instanceof Map) {
      // Each entry is a nested message with key as field 1 and value as field 2; inside it
      // MapEntryEncoder uses add, so a zero key or value is left out.
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
        encodeNestedObject(MAP_ENTRY_ENCODER, fieldDescriptor, entry, /* skipDefault= */ false);
      }
      return this;
    } else if (obj instanceof Double) {
      double value = (Double) obj;
      // The == test is also true for -0.0, so negative zero is skipped too.
      if (skipDefault && value == 0) {
        return this;
      }
      int field = getFieldNumber(fieldDescriptor);
      // wire type 1: 64-bit
      writeVarint32((field << 3) | 1);
      ByteBuffer buf = littleEndianBuffer(8);
      out.write(buf.putDouble(value).array());
      return this;
    } else if (obj instanceof Float) {
      float value = (Float) obj;
      if (skipDefault && value == 0) {
        return this;
      }
      int field = getFieldNumber(fieldDescriptor);
      // wire type 5: 32-bit
      writeVarint32((field << 3) | 5);
      ByteBuffer buf = littleEndianBuffer(4);
      out.write(buf.putFloat(value).array());
      return this;
    } else if (obj instanceof Number) {
      return encodeInt64(fieldDescriptor, ((Number) obj).longValue(), skipDefault);
    } else if (obj instanceof Boolean) {
      boolean b = (Boolean) obj;
      // true is written as 1; false counts as the default and is skipped when skipDefault is set.
      return encodeInt32(fieldDescriptor, b ? 1 : 0, skipDefault);
    } else if (obj instanceof byte[]) {
      byte[] b = (byte[]) obj;
      if (skipDefault && b.length == 0) {
        return this;
      }
      int field = getFieldNumber(fieldDescriptor);
      writeVarint32((field << 3) | 2);
      writeVarint32(b.length);
      out.write(b);
      return this;
    } else {
      // Lookups use the exact runtime class, so a subclass needs its own registration; object
      // encoders win over value encoders, and both over ProtoEnum numbers and Enum ordinals.
      ObjectEncoder dataEncoder = objectEncoders.get(obj.getClass());
      if (dataEncoder != null) {
        return encodeNestedObject(dataEncoder, fieldDescriptor, obj, skipDefault);
      }
      ValueEncoder<?> fieldEncoder = valueEncoders.get(obj.getClass());
      if (fieldEncoder != null) {
        encodeValue(fieldEncoder, fieldDescriptor, obj, skipDefault);
        return this;
      } else if (obj instanceof ProtoEnum) {
        // An Enum can also have an id for encoding.
        return encodeInt32(fieldDescriptor, ((ProtoEnum) obj).getNumber(), skipDefault);
      } else if (obj instanceof Enum) {
        // Enums without a number are written by ordinal, so reordering constants changes the
        // encoded value. The first constant is skipped as a default, but kept in a repeated field.
        return encodeInt32(fieldDescriptor, ((Enum) obj).ordinal(), skipDefault);
      } else {
        // With the builder's default fallback this throws EncodingException for any unregistered
        // type.
        return encodeNestedObject(fallbackEncoder, fieldDescriptor, obj, skipDefault);
      }
    }
  }

  private ProtobufDataEncoder encodeValue(
      ValueEncoder<?> fieldEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault)
      throws IOException {
    // Clearing committed lets the shared context accept exactly one add for this value.
    valueContext.committed = false;
    valueContext.fieldDescriptor = fieldDescriptor;
    valueContext.skipDefault = skipDefault;
    @SuppressWarnings("unchecked") // some guarantees are lost when accessing using raw types.
        ValueEncoder<Object> u = (ValueEncoder<Object>) fieldEncoder;
    u.encode(obj, valueContext);
    return this;
  }

  /** Measures the nested object first so its length prefix can be written before its bytes. */
  public final <T> ProtobufDataEncoder encodeNestedObject(
      ObjectEncoder<T> objectEncoder, FieldDescriptor field, T obj, boolean skipDefault)
      throws IOException {
    long size;
    // First pass: output goes only to the counter; finally restores out even if the encoder
    // throws.
    try (CountingOutputStream countingOutputStream = new CountingOutputStream()) {
      OutputStream previousOut = this.out;
      this.out = countingOutputStream;
      try {
        objectEncoder.encode(obj, this);
      } finally {
        this.out = previousOut;
      }
      size = countingOutputStream.count;
    }
    // An object whose encoding is zero bytes is omitted unless skipDefault is false, as for map
    // entries.
    if (skipDefault && size == 0) {
      return this;
    }
    int fieldNumber = getFieldNumber(field);
    writeVarint32((fieldNumber << 3) | 2);
    writeVarint64(size);
    // The second pass writes the real bytes, so the encoder must produce the same output both
    // times; a message with field 1 set to 150 measures 3 bytes (0x08 0x96 0x01) and is written as
    // key, 0x03, then those bytes.
    objectEncoder.encode(obj, this);
    return this;
  }

  public static Protobuf getProtobufConfig(FieldDescriptor field) {
    // Throws EncodingException when the field carries no Protobuf entry, so every field written
    // needs one.
    Protobuf annotation = (Protobuf) field.properties.get(Protobuf.class);
    if (annotation != null) {
      return annotation;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  public static int getFieldNumber(FieldDescriptor field) {
    Protobuf protobuf = getProtobufConfig(field);
    return ((ProtobufConfig) protobuf).tag;
  }

  public static final Charset CHARSET = Charset.forName("UTF-8");

  public static final FieldDescriptor KEY_FIELD;

  public static final FieldDescriptor VALUE_FIELD;

  public static final MapEntryEncoder MAP_ENTRY_ENCODER;

  static {
    // Field numbers 1 and 2 give map entries the usual protobuf key/value layout.
    HashMap keyProperties = AnnotationMaps.of(Protobuf.class, new ProtobufConfig(1));
    KEY_FIELD = new FieldDescriptor("key", PropertyMaps.of(keyProperties), null);
    HashMap valueProperties = AnnotationMaps.of(Protobuf.class, new ProtobufConfig(2));
    VALUE_FIELD = new FieldDescriptor("value", PropertyMaps.of(valueProperties), null);
    MAP_ENTRY_ENCODER = MapEntryEncoder.INSTANCE;
  }
}
