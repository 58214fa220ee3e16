package protobuf.encoder;

import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.Map;

/**
 * Encodes a Map.Entry into a {@link ProtobufDataEncoder}
 *
 * <p>This encoder accepts {@link Map.Entry} objects and then encodes its key and value according to
 * the specified field descriptors.
 */
public final class MapEntryEncoder implements ObjectEncoder {

  /**
   * Stateless, so one shared instance serves every map.
   */
  public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

  /**
   * Writes the key as field 1 and the value as field 2, the protobuf map-entry layout. dataContext
   * must be an ObjectEncoderContext.
   */
  @Override
  public void encode(Object obj, Object dataContext) throws IOException {
    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
    ObjectEncoderContext context = (ObjectEncoderContext) dataContext;
    context.add(ProtobufDataEncoder.KEY_FIELD, entry.getKey());
    context.add(ProtobufDataEncoder.VALUE_FIELD, entry.getValue());
  }
}
