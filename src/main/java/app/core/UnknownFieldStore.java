package app.core;

import java.io.IOException;
import java.util.Arrays;

/**
 * An ordered collection of unknown fields, kept as wire-format tags and values.
 * <p>
 * Unknown {@code fixed32} values are stored as boxed integers and written back as fixed32 (wire type 5).
 */
public final class UnknownFieldStore {
  /** The shared immutable empty instance. */
  public static final UnknownFieldStore DEFAULT_INSTANCE =
      new UnknownFieldStore(0, new int[0], new Object[0], false);

  /** The number of elements in the set. */
  public int count;

  /** The tags, populated in the first {@code count} elements. */
  public int[] tags;

  /** The values, populated in the first {@code count} elements. */
  public Object[] values;

  /** Is this instance mutable? */
  public boolean mutable;

  /** The memoized serialized size of all unknown fields in bytes, or -1 if not yet computed. */
  @SuppressWarnings("RedundantFieldInitialization")
  public int memoizedSize = -1;

  /** Creates the mutable empty instance. */
  public static UnknownFieldStore newMutableInstance() {
    return new UnknownFieldStore(0, new int[8], new Object[8], true);
  }

  /** Creates a store backed by the given tags and values. */
  public UnknownFieldStore(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /** Returns the total serialized size of these unknown fields in bytes. */
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < count; i++) {
      int tag = tags[i];
      int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          size += ProtoWriter.computeUInt64Size(((Long) values[i]), fieldNumber);
          break;
        case 1:
          size += ProtoWriter.computeFixed64Size(fieldNumber);
          break;
        case 2:
          size += ProtoWriter.computeBytesSize(fieldNumber, (BytePayload) values[i]);
          break;
        case 3:
          // A group is framed by a start tag and an end tag.
          size += (ProtoWriter.computeTagSize(fieldNumber) * 2) + ((UnknownFieldStore) values[i]).getSerializedSize();
          break;
        case 5:
          size += ProtoWriter.computeFixed32Size(fieldNumber);
          break;
        default:
          throw new IllegalStateException(SegmentOverwriteException.invalidWireType());
      }
    }
    memoizedSize = size;
    return size;
  }

  public final void addField(int tag, Object value) {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }

    if (count == tags.length) {
      int increment = count < 4 ? 8 : (count >> 1);
      int newSize = count + increment;
      tags = Arrays.copyOf(tags, newSize);
      values = Arrays.copyOf(values, newSize);
    }

    tags[count] = tag;
    values[count] = value;
    count++;
  }


  /** Serializes the set of unknown fields. */
  public final void writeTo(FieldWriter writer) throws IOException {
    if (count == 0) {
      return;
    }

    for (int i = 0; i < count; i++) {
      int tag = tags[i];
      Object value = values[i];
      int fieldNumber = tag >>> 3;
      switch (tag & 7) {
        case 0:
          writer.writeUInt64(((Long) value), fieldNumber);
          break;
        case 1:
          writer.writeFixed64(((Long) value), fieldNumber);
          break;
        case 2:
          writer.writeBytes(fieldNumber, (BytePayload) value);
          break;
        case 3:
          ((ProtoWriter)writer.output).writeTag(fieldNumber, 3);
          ((UnknownFieldStore) value).writeTo(writer);
          ((ProtoWriter)writer.output).writeTag(fieldNumber, 4);
          break;
        case 5:
          writer.writeFixed32( fieldNumber, ((Integer)value));
          break;
        default:
          throw new RuntimeException(SegmentOverwriteException.invalidWireType());
      }
    }
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }
    if (!(o instanceof UnknownFieldStore)) {
      return false;
    }

    UnknownFieldStore that = (UnknownFieldStore) o;
    if (count != that.count) {
      return false;
    }
    boolean vec[] = new boolean[2];

    vec[0] = true;

    int tags[] = this.tags;
    int[] thatTags = that.tags;
    for (int i = 0; i < count; i++) {
      vec[1] = (tags[i] == thatTags[i]);
      vec[0] &= vec[1];
    }

    Object vals[] = this.values;
    Object[] thatVals = that.values;

    for (int i = 0; i < this.count; i++) {
      vec[1] = vals[i].equals(thatVals[i]);
      vec[0] &= vec[1];
    }
    return vec[0];
  }

  @Override
  public final int hashCode() {
    int hashCode = 17;
    hashCode = 31 * hashCode + count;
    int tagsHash = 17;
    for (int i = 0; i < count; i++) {
      tagsHash = 31 * tagsHash + tags[i];
    }
    hashCode = 31 * hashCode + tagsHash;
    int valuesHash = 17;
    for (int i = 0; i < count; i++) {
      valuesHash = 31 * valuesHash + values[i].hashCode();
    }
    hashCode = 31 * hashCode + valuesHash;

    return hashCode;
  }

}
