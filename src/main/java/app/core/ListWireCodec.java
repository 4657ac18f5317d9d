/*
 * Static helpers for protocol buffer wire encoding of repeated fields. Every writer takes a field
 * number, a list, a FieldWriter whose output must be a CodedWriter, and a packed flag. Packed
 * output is one tag of wire type 2, a byte length found in a first pass, then the bare values in a
 * second pass. Unpacked output writes one tagged value per element. RandomAccessList and
 * FloatArrayList inputs are read as primitives to avoid unboxing. compute methods give byte counts
 * for sizing, and the merge helpers combine the unknown fields and extensions of two messages.
 */
package app.core;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Wire-format helpers for packed and unpacked list writes plus size
 * computation for repeated fields.
 */
public abstract class ListWireCodec {
    public static final BufferPool sharedBuffer;
    static {
        ProtoDefaults defaults = ProtoDefaults.INSTANCE;
        sharedBuffer = new BufferPool(5);
    }

    /**
     * A null or empty list writes nothing, not even a tag, so an empty repeated field and an
     * absent one encode the same. Sizes use varint64Size because a negative int32 is sign-extended
     * to 64 bits: 300 takes 2 bytes, while -1 takes 10.
     */
    public static void writeInt32List(int fieldNumber, List list, FieldWriter writer,
                                      boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        int dataSize;
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            if (packed) {
                // Wire type 2 is length-delimited, so the byte count must be known before any
                // value is written; that is why each packed branch makes two passes.
                out.writeTag(fieldNumber, 2);
                dataSize = 0;
                for (int i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    // For [1, 300, -1] the sum is 1 + 2 + 10 = 13, and 13 is written as the length
                    // prefix.
                    dataSize += CodedWriter.varint64Size(v);
                }
                // This length must equal the bytes the next loop writes exactly, or a reader will
                // misframe every field after this one.
                out.writeUInt32NoTag(dataSize);
                for (int i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    out.writeInt32NoTag(v);
                }
            } else {
                // Unpacked form writes a full tag before every element, so it grows with the
                // element count even when all values are small.
                for (int i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    out.writeInt32(fieldNumber, v);
                }
            }
        } else if (packed) {
            out.writeTag(fieldNumber, 2);
            dataSize = 0;
            // The generic path unboxes each element, so a null element throws NullPointerException
            // and a non-Integer throws ClassCastException, possibly after the tag has been
            // written.
            for (int i = 0; i < list.size(); i++) {
                int v = ((Integer) list.get(i)).intValue();
                dataSize += CodedWriter.varint64Size(v);
            }
            out.writeUInt32NoTag(dataSize);
            for (int i = 0; i < list.size(); i++) {
                int v = ((Integer) list.get(i)).intValue();
                out.writeInt32NoTag(v);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                int v = ((Integer) list.get(i)).intValue();
                out.writeInt32(fieldNumber, v);
            }
        }
    }

    /**
     * There is no RandomAccessList path here; elements must be Long. Values go out as 64-bit
     * varints, so any negative long takes 10 bytes.
     */
    public static void writeInt64List(int fieldNumber, List list, FieldWriter writer,
                                      boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                long v = ((Long) list.get(i)).longValue();
                dataSize += CodedWriter.varint64Size(v);
            }
            out.writeUInt32NoTag(dataSize);
            for (int i = 0; i < list.size(); i++) {
                long v = ((Long) list.get(i)).longValue();
                out.writeUInt64NoTag(v);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                long v = ((Long) list.get(i)).longValue();
                // The argument order here is value, then field number, the reverse of writeInt32;
                // swapping them silently writes the wrong tag.
                out.writeUInt64(v, fieldNumber);
            }
        }
    }

    /**
     * Each element takes exactly 4 bytes whatever its value, so a packed list of 3 elements has
     * length 12.
     */
    public static void writeFixed32List(int fieldNumber, List list,
                                        FieldWriter writer, boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        int dataSize;
        int i;
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            if (packed) {
                out.writeTag(fieldNumber, 2);
                dataSize = 0;
                for (int i2 = 0; i2 < ral.size; i2++) {
                    int v = ral.getInt(i2);
                    dataSize += 4;
                }
                // Equals 4 times the element count; the loop above reads each element but only
                // counts it.
                out.writeUInt32NoTag(dataSize);
                for (i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    out.writeFixed32NoTag(v);
                }
            } else {
                for (i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    // Each element is written with its own tag followed by 4 fixed bytes.
                    out.writeFixed32(fieldNumber, v);
                }
            }
        } else if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize2 = 0;
            for (int i3 = 0; i3 < list.size(); i3++) {
                int v = ((Integer) list.get(i3)).intValue();
                dataSize2 += 4;
            }
            out.writeUInt32NoTag(dataSize2);
            for (i = 0; i < list.size(); i++) {
                int v = ((Integer) list.get(i)).intValue();
                out.writeFixed32NoTag(v);
            }
        } else {
            for (int i4 = 0; i4 < list.size(); i4++) {
                int v = ((Integer) list.get(i4)).intValue();
                out.writeFixed32(fieldNumber, v);
            }
        }
    }

    /**
     * Each element takes 8 bytes, so a packed list of 2 elements has length 16.
     */
    public static void writeFixed64List(int fieldNumber, List list, FieldWriter writer,
                                        boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                long v = ((Long) list.get(i)).longValue();
                dataSize += 8;
            }
            out.writeUInt32NoTag(dataSize);
            for (int i2 = 0; i2 < list.size(); i2++) {
                long v2 = ((Long) list.get(i2)).longValue();
                // The long is written as 8 fixed bytes, with no varint sizing.
                out.writeFixed64NoTag(v2);
            }
        } else {
            for (int i3 = 0; i3 < list.size(); i3++) {
                long v3 = ((Long) list.get(i3)).longValue();
                out.writeFixed64(v3, fieldNumber);
            }
        }
    }

    /**
     * ZigZag maps signed to unsigned so small negatives stay short: (v >> 31) ^ (v + v) sends 0 to
     * 0, -1 to 1, 1 to 2, -2 to 3 and 2 to 4.
     */
    public static void writeSInt32List(int fieldNumber, List list,
                                       FieldWriter writer, boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        int dataSize;
        // Values are ZigZag-encoded before being written as varints.
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            if (packed) {
                out.writeTag(fieldNumber, 2);
                dataSize = 0;
                for (int i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    // Trace for -1: v >> 31 is all ones (-1) and v + v is -2; -1 ^ -2 is 1, which
                    // takes one byte, where plain int32 would need 10.
                    dataSize += CodedWriter.varint32Size((v >> 31) ^ (v + v));
                }
                out.writeUInt32NoTag(dataSize);
                for (int i2 = 0; i2 < ral.size; i2++) {
                    int v2 = ral.getInt(i2);
                    // The same ZigZag expression as in the sizing loop, so the bytes written match
                    // the length already sent.
                    out.writeUInt32NoTag((v2 >> 31) ^ (v2 + v2));
                }
            } else {
                for (int i3 = 0; i3 < ral.size; i3++) {
                    int v3 = ral.getInt(i3);
                    out.writeUInt32(fieldNumber, (v3 >> 31) ^ (v3 + v3));
                }
            }
        } else if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize2 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                int v4 = ((Integer) list.get(i4)).intValue();
                dataSize2 += CodedWriter.varint32Size((v4 >> 31) ^ (v4 + v4));
            }
            out.writeUInt32NoTag(dataSize2);
            for (int i5 = 0; i5 < list.size(); i5++) {
                int v5 = ((Integer) list.get(i5)).intValue();
                out.writeUInt32NoTag((v5 >> 31) ^ (v5 + v5));
            }
        } else {
            for (int i6 = 0; i6 < list.size(); i6++) {
                int v6 = ((Integer) list.get(i6)).intValue();
                out.writeUInt32(fieldNumber, (v6 >> 31) ^ (v6 + v6));
            }
        }
    }

    /**
     * The 64-bit ZigZag uses a shift of 63, so the sign fills all 64 bits: -3 becomes -1 ^ -6,
     * which is 5.
     */
    public static void writeSInt64List(int fieldNumber, List list, FieldWriter writer,
                                       boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        // Values are ZigZag-encoded before being written as varints.
        if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                long v = ((Long) list.get(i)).longValue();
                // varint64Size is applied to the ZigZag result, so -1 counts as 1 byte here.
                dataSize += CodedWriter.varint64Size((v >> 63) ^ (v + v));
            }
            out.writeUInt32NoTag(dataSize);
            for (int i2 = 0; i2 < list.size(); i2++) {
                long v2 = ((Long) list.get(i2)).longValue();
                out.writeUInt64NoTag((v2 >> 63) ^ (v2 + v2));
            }
        } else {
            for (int i3 = 0; i3 < list.size(); i3++) {
                long v3 = ((Long) list.get(i3)).longValue();
                out.writeUInt64((v3 >> 63) ^ (v3 + v3), fieldNumber);
            }
        }
    }

    /**
     * Values are sized with varint32Size instead of the varint64Size used for int32, so negatives
     * are not sign-extended to 64 bits; plain ints encode as in writeInt32List.
     */
    public static void writeUInt32List(int fieldNumber, List list,
                                       FieldWriter writer, boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        int dataSize;
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            if (packed) {
                out.writeTag(fieldNumber, 2);
                dataSize = 0;
                for (int i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    dataSize += CodedWriter.varint32Size(v);
                }
                out.writeUInt32NoTag(dataSize);
                for (int i2 = 0; i2 < ral.size; i2++) {
                    int v2 = ral.getInt(i2);
                    out.writeUInt32NoTag(v2);
                }
            } else {
                for (int i3 = 0; i3 < ral.size; i3++) {
                    int v3 = ral.getInt(i3);
                    // Each element gets its own tag, with the value written as an unsigned 32-bit
                    // varint.
                    out.writeUInt32(fieldNumber, v3);
                }
            }
        } else if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize2 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                int v4 = ((Integer) list.get(i4)).intValue();
                dataSize2 += CodedWriter.varint32Size(v4);
            }
            out.writeUInt32NoTag(dataSize2);
            for (int i5 = 0; i5 < list.size(); i5++) {
                int v5 = ((Integer) list.get(i5)).intValue();
                out.writeUInt32NoTag(v5);
            }
        } else {
            for (int i6 = 0; i6 < list.size(); i6++) {
                int v6 = ((Integer) list.get(i6)).intValue();
                out.writeUInt32(fieldNumber, v6);
            }
        }
    }

    /**
     * Long values are written unchanged as unsigned varints; a negative long has its top bit set
     * and takes 10 bytes.
     */
    public static void writeUInt64List(int fieldNumber, List list, FieldWriter writer,
                                       boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                long v = ((Long) list.get(i)).longValue();
                dataSize += CodedWriter.varint64Size(v);
            }
            out.writeUInt32NoTag(dataSize);
            for (int i2 = 0; i2 < list.size(); i2++) {
                long v2 = ((Long) list.get(i2)).longValue();
                out.writeUInt64NoTag(v2);
            }
        } else {
            for (int i3 = 0; i3 < list.size(); i3++) {
                long v3 = ((Long) list.get(i3)).longValue();
                out.writeUInt64(v3, fieldNumber);
            }
        }
    }

    /**
     * Two nulls are equal because of the identity check; a null with a non-null is false;
     * otherwise a.equals(b) decides, so the result follows a's equals.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a != null) {
            return a.equals(b);
        }
        return false;
    }

    /**
     * Returns only the payload bytes, with no tag and no length prefix, and gives the same result
     * as computeInt32DataSize: [1, 300] gives 1 + 2 = 3.
     */
    public static int computeInt32ListSize(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            int dataSize = 0;
            for (int i = 0; i < size; i++) {
                int i2 = ral.getInt(i);
                dataSize += CodedWriter.varint64Size(i2);
            }
            return dataSize;
        }
        int dataSize2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            int i4 = ((Integer) list.get(i3)).intValue();
            dataSize2 += CodedWriter.varint64Size(i4);
        }
        return dataSize2;
    }

    /**
     * Size of the unpacked form: every element has its own tag plus 4 bytes. The wire type sits in
     * the low 3 bits, which do not change the varint length, so shifting alone sizes the tag.
     * Field 1 gives tag 8, one byte, so 3 elements need 3 * (1 + 4) = 15; field 16 gives 128, two
     * bytes.
     */
    public static int computeFixed32ListSize(int fieldNumber, List bigSize) {
        int length = bigSize.size();
        if (length == 0) {
            return 0;
        }
        int tagSize = CodedWriter.varint32Size(fieldNumber << 3);
        return length * (tagSize + 4);
    }

    public static int computeFixed32DataSize(List l) {
        // No empty check is needed, since 0 elements give 0.
        return l.size() * 4;
    }

    /**
     * As computeFixed32ListSize, with 8 payload bytes per element: field 1 with 2 elements gives 2
     * * (1 + 8) = 18.
     */
    public static int computeFixed64ListSize(int fieldNumber, List l) {
        int size = l.size();
        if (size == 0) {
            return 0;
        }
        int tagBytes = CodedWriter.varint32Size(fieldNumber << 3);
        return size * (tagBytes + 8);
    }

    public static int computeFixed64DataSize(List l) {
        return l.size() * 8;
    }

    /**
     * Payload-only size of an int32 list, used before writing a packed length; negative values add
     * 10 bytes each.
     */
    public static int computeInt32DataSize(List list) {
        int size = list.size();
        if (size == 0) {
            return 0;
        }
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            int dataSize = 0;
            for (int i = 0; i < size; i++) {
                int i2 = ral.getInt(i);
                dataSize += CodedWriter.varint64Size(i2);
            }
            return dataSize;
        }
        int dataSize2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            int i4 = ((Integer) list.get(i3)).intValue();
            dataSize2 += CodedWriter.varint64Size(i4);
        }
        return dataSize2;
    }

    /**
     * Elements must be Long; a null element throws NullPointerException during unboxing.
     */
    public static int computeInt64DataSize(List l) {
        int size = l.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        for (int i = 0; i < size; i++) {
            long v = ((Long) l.get(i)).longValue();
            dataSize += CodedWriter.varint64Size(v);
        }
        return dataSize;
    }

    /**
     * Adds the tag bytes to what computeMessageSizeNoTag reports for the message; field 2 gives
     * tag 16, which adds 1 byte.
     */
    public static int computeMessageFieldSize(int fieldNumber, Object message,
                                              Schema schema) {
        MessageLite msg = (MessageLite) message;
        int tagBytes = CodedWriter.varint32Size(fieldNumber << 3);
        return CodedWriter.computeMessageSizeNoTag(msg, schema) + tagBytes;
    }

    /**
     * Must use the same ZigZag expression as writeSInt32List, or a packed length computed here
     * would not match the bytes written there.
     */
    public static int computeSInt32DataSize(List l) {
        int size = l.size();
        if (size == 0) {
            return 0;
        }
        if (l instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) l;
            int dataSize = 0;
            for (int i = 0; i < size; i++) {
                int i2 = ral.getInt(i);
                dataSize += CodedWriter.varint32Size((i2 >> 31) ^ (i2 + i2));
            }
            return dataSize;
        }
        int dataSize2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            int i4 = ((Integer) l.get(i3)).intValue();
            dataSize2 += CodedWriter.varint32Size((i4 >> 31) ^ (i4 + i4));
        }
        return dataSize2;
    }

    /**
     * The 64-bit ZigZag form, matching writeSInt64List.
     */
    public static int computeSInt64DataSize(List l) {
        int size = l.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        for (int i = 0; i < size; i++) {
            long v = ((Long) l.get(i)).longValue();
            dataSize += CodedWriter.varint64Size((v >> 63) ^ (v + v));
        }
        return dataSize;
    }

    /**
     * Sizes each int with varint32Size, matching writeUInt32List.
     */
    public static int computeUInt32DataSize(List l) {
        int size = l.size();
        if (size == 0) {
            return 0;
        }
        if (l instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) l;
            int dataSize = 0;
            for (int i = 0; i < size; i++) {
                int i2 = ral.getInt(i);
                dataSize += CodedWriter.varint32Size(i2);
            }
            return dataSize;
        }
        int dataSize2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            int i4 = ((Integer) l.get(i3)).intValue();
            dataSize2 += CodedWriter.varint32Size(i4);
        }
        return dataSize2;
    }

    /**
     * Matches writeUInt64List: each long is sized as written, with no transform.
     */
    public static int computeUInt64DataSize(List l) {
        int size = l.size();
        if (size == 0) {
            return 0;
        }
        int dataSize = 0;
        for (int i = 0; i < size; i++) {
            long v = ((Long) l.get(i)).longValue();
            dataSize += CodedWriter.varint64Size(v);
        }
        return dataSize;
    }

    /**
     * With a null unknownSet, the message's own set is fetched; if it is the shared EMPTY
     * instance, a new set replaces it on the message so EMPTY is never changed. The set is
     * returned so callers can pass it back in and skip this lookup next time.
     */
    public static Object addUnknownVarint(Object message, int number,
                                          Object unknownSet, int value) {
        if (unknownSet == null) {
            GeneratedMessage msg = (GeneratedMessage) message;
            Object obj = msg.unknownFields;
            UnknownFieldSet fields2 = (UnknownFieldSet) obj;
            unknownSet = obj;
            if (fields2 == UnknownFieldSet.EMPTY) {
                UnknownFieldSet newFields = UnknownFieldSet.newInstance();
                unknownSet = newFields;
                msg.unknownFields = newFields;
            }
        }
        // Widening sign-extends, so a negative int value is stored as a negative long.
        long v = (long) value;
        ((UnknownFieldSet) unknownSet).storeField(number << 3, v);
        return unknownSet;
    }

    /**
     * Copies src's extensions into dst's mutable extension set. An empty source returns before
     * getMutableExtensions, so dst is not touched at all. The entries held in the array are put by
     * index up to small.size, then each entry from entrySet is put.
     */
    public static void mergeExtensionFields(Object dst, Object src) {
        ExtendableMessage extDst = (ExtendableMessage) src;
        FieldSet srcSet = extDst.extensions;
        if (srcSet.fields.isEmpty()) {
            return;
        }
        FieldSet ext = ((ExtendableMessage) dst).getMutableExtensions();
        ext.getClass();
        SmallSortedMap small = srcSet.fields;
        int arrayCount = small.size;
        for (int i = 0; i < arrayCount; i++) {
            ext.put(small.getEntryAt(i));
        }
        for (Object nextObj : small.entrySet()) {
            Map.Entry e2 = (Map.Entry) nextObj;
            ext.put(e2);
        }
    }

    /**
     * Appends src's unknown fields after dst's, and always stores the result back on dst. If src's
     * set equals EMPTY, dst keeps its set. If dst's set equals EMPTY, new arrays are built so
     * EMPTY is never written to. Otherwise dst's set must be mutable or
     * UnsupportedOperationException is thrown, and it grows in place. With counts 2 and 3, newSize
     * is 5 and src's entries go into slots 2 to 4.
     */
    public static void mergeUnknownFields(Object dst, Object src) {
        GeneratedMessage dest = (GeneratedMessage) dst;
        UnknownFieldSet a = dest.unknownFields;
        UnknownFieldSet b = ((GeneratedMessage) src).unknownFields;
        UnknownFieldSet unknownFieldSet = UnknownFieldSet.EMPTY;
        if (!unknownFieldSet.equals(b)) {
            if (unknownFieldSet.equals(a)) {
                int newSize = a.count + b.count;
                int[] newTags = Arrays.copyOf(a.tags, newSize);
                int[] iArr2 = b.tags;
                int i = a.count;
                int i2 = b.count;
                // The tags of b start at index a.count, right after a's own entries, keeping their
                // order.
                System.arraycopy(iArr2, 0, newTags, i, i2);
                Object[] newValues = Arrays.copyOf(a.values, newSize);
                Object[] objArr2 = b.values;
                int i3 = a.count;
                int i4 = b.count;
                System.arraycopy(objArr2, 0, newValues, i3, i4);
                a = new UnknownFieldSet(newSize, newTags, newValues, true);
            } else {
                a.getClass();
                if (!b.equals(unknownFieldSet)) {
                    if (!a.isMutable) {
                        throw new UnsupportedOperationException();
                    }
                    int newSize2 = a.count + b.count;
                    // Capacity must be ensured before the copies below, which write into a.tags
                    // and a.values up to index newSize2 - 1.
                    a.ensureCapacity(newSize2);
                    int[] iArr3 = b.tags;
                    int[] iArr4 = a.tags;
                    System.arraycopy(iArr3, 0, iArr4, a.count, b.count);
                    Object[] objArr3 = b.values;
                    Object[] objArr4 = a.values;
                    System.arraycopy(objArr3, 0, objArr4, a.count, b.count);
                    // The count is raised only after both arrays hold b's entries.
                    a.count = newSize2;
                }
            }
        }
        // Needed for the EMPTY case, where a now points at a newly built set that the message must
        // hold.
        dest.unknownFields = a;
    }

    /**
     * Every boolean encodes as one byte, 1 or 0, so the packed length equals the element count: 4
     * values give length 4.
     */
    public static void writeBoolList(int fieldNumber, List list, FieldWriter writer,
                                     boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                ((Boolean) list.get(i)).getClass();
                dataSize++;
            }
            out.writeUInt32NoTag(dataSize);
            for (int i2 = 0; i2 < list.size(); i2++) {
                byte b = ((Boolean) list.get(i2)).booleanValue() ? (byte) 1 : (byte) 0;
                out.writeBoolNoTag(b);
            }
        } else {
            for (int i3 = 0; i3 < list.size(); i3++) {
                byte b2 = ((Boolean) list.get(i3)).booleanValue() ? (byte) 1 : (byte) 0;
                // Tag with the varint wire type (0).
                out.writeUInt32NoTag(fieldNumber << 3);
                out.writeBoolNoTag(b2);
            }
        }
    }

    /**
     * doubleToRawLongBits keeps the exact bits, including NaN payloads, and each value takes 8
     * bytes.
     */
    public static void writeDoubleList(int fieldNumber, List list, FieldWriter writer,
                                       boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                double v = ((Double) list.get(i)).doubleValue();
                dataSize += 8;
            }
            out.writeUInt32NoTag(dataSize);
            for (int i2 = 0; i2 < list.size(); i2++) {
                double v2 = ((Double) list.get(i2)).doubleValue();
                out.writeFixed64NoTag(Double.doubleToRawLongBits(v2));
            }
        } else {
            for (int i3 = 0; i3 < list.size(); i3++) {
                double v3 = ((Double) list.get(i3)).doubleValue();
                out.writeFixed64(Double.doubleToRawLongBits(v3), fieldNumber);
            }
        }
    }

    /**
     * Enum numbers are written exactly as int32, including sizing with varint64Size, so a negative
     * enum number takes 10 bytes.
     */
    public static void writeEnumList(int fieldNumber, List list, FieldWriter writer,
                                     boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        int dataSize;
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            if (packed) {
                out.writeTag(fieldNumber, 2);
                dataSize = 0;
                for (int i = 0; i < ral.size; i++) {
                    int v = ral.getInt(i);
                    dataSize += CodedWriter.varint64Size(v);
                }
                out.writeUInt32NoTag(dataSize);
                for (int i2 = 0; i2 < ral.size; i2++) {
                    int v2 = ral.getInt(i2);
                    out.writeInt32NoTag(v2);
                }
            } else {
                for (int i3 = 0; i3 < ral.size; i3++) {
                    int v3 = ral.getInt(i3);
                    out.writeInt32(fieldNumber, v3);
                }
            }
        } else if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize2 = 0;
            for (int i4 = 0; i4 < list.size(); i4++) {
                int v4 = ((Integer) list.get(i4)).intValue();
                dataSize2 += CodedWriter.varint64Size(v4);
            }
            out.writeUInt32NoTag(dataSize2);
            for (int i5 = 0; i5 < list.size(); i5++) {
                int v5 = ((Integer) list.get(i5)).intValue();
                out.writeInt32NoTag(v5);
            }
        } else {
            for (int i6 = 0; i6 < list.size(); i6++) {
                int v6 = ((Integer) list.get(i6)).intValue();
                out.writeInt32(fieldNumber, v6);
            }
        }
    }

    /**
     * Byte for byte the same as writeFixed32List; only the field type differs.
     */
    public static void writeSFixed32List(int fieldNumber, List list, FieldWriter writer,
                                         boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        int dataSize;
        int i;
        if (list instanceof RandomAccessList) {
            RandomAccessList ral = (RandomAccessList) list;
            if (packed) {
                out.writeTag(fieldNumber, 2);
                dataSize = 0;
                for (int i2 = 0; i2 < ral.size; i2++) {
                    int v = ral.getInt(i2);
                    dataSize += 4;
                }
                out.writeUInt32NoTag(dataSize);
                for (i = 0; i < ral.size; i++) {
                    int v2 = ral.getInt(i);
                    out.writeFixed32NoTag(v2);
                }
            } else {
                for (i = 0; i < ral.size; i++) {
                    int v3 = ral.getInt(i);
                    out.writeFixed32(fieldNumber, v3);
                }
            }
        } else if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize2 = 0;
            for (int i3 = 0; i3 < list.size(); i3++) {
                int v4 = ((Integer) list.get(i3)).intValue();
                dataSize2 += 4;
            }
            out.writeUInt32NoTag(dataSize2);
            for (i = 0; i < list.size(); i++) {
                int v5 = ((Integer) list.get(i)).intValue();
                out.writeFixed32NoTag(v5);
            }
        } else {
            for (int i4 = 0; i4 < list.size(); i4++) {
                int v6 = ((Integer) list.get(i4)).intValue();
                out.writeFixed32(fieldNumber, v6);
            }
        }
    }

    /**
     * Byte for byte the same as writeFixed64List.
     */
    public static void writeSFixed64List(int fieldNumber, List list, FieldWriter writer,
                                         boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize = 0;
            for (int i = 0; i < list.size(); i++) {
                long v = ((Long) list.get(i)).longValue();
                dataSize += 8;
            }
            out.writeUInt32NoTag(dataSize);
            for (int i2 = 0; i2 < list.size(); i2++) {
                long v2 = ((Long) list.get(i2)).longValue();
                out.writeFixed64NoTag(v2);
            }
        } else {
            for (int i3 = 0; i3 < list.size(); i3++) {
                long v3 = ((Long) list.get(i3)).longValue();
                out.writeFixed64(v3, fieldNumber);
            }
        }
    }

    /**
     * A FloatArrayList is read straight from its values array, each index checked first; other
     * lists must hold Float. Every value is written as its raw 4-byte bit pattern.
     */
    public static void writeFloatList(int fieldNumber, List list, FieldWriter writer,
                                      boolean packed) {
        if (list == null || list.isEmpty()) {
            return;
        }
        CodedWriter out = (CodedWriter) writer.output;
        if (list instanceof FloatArrayList) {
            FloatArrayList fa = (FloatArrayList) list;
            if (packed) {
                out.writeTag(fieldNumber, 2);
                int i2 = 0;
                int dataSize2 = 0;
                while (i2 < fa.size) {
                    fa.checkIndex(i2);
                    float f = fa.values[i2];
                    dataSize2 += 4;
                    i2++;
                }
                out.writeUInt32NoTag(dataSize2);
                int i3 = 0;
                while (i3 < fa.size) {
                    fa.checkIndex(i3);
                    // Raw bits keep NaN payloads and negative zero unchanged.
                    int raw = Float.floatToRawIntBits(fa.values[i3]);
                    out.writeFixed32NoTag(raw);
                    i3++;
                }
            } else {
                int i4 = 0;
                while (i4 < fa.size) {
                    fa.checkIndex(i4);
                    int raw2 = Float.floatToRawIntBits(fa.values[i4]);
                    out.writeFixed32(fieldNumber, raw2);
                    i4++;
                }
            }
        } else if (packed) {
            out.writeTag(fieldNumber, 2);
            int dataSize3 = 0;
            for (int i5 = 0; i5 < list.size(); i5++) {
                float v = ((Float) list.get(i5)).floatValue();
                dataSize3 += 4;
            }
            out.writeUInt32NoTag(dataSize3);
            for (int i6 = 0; i6 < list.size(); i6++) {
                float v2 = ((Float) list.get(i6)).floatValue();
                out.writeFixed32NoTag(Float.floatToRawIntBits(v2));
            }
        } else {
            for (int i7 = 0; i7 < list.size(); i7++) {
                float v3 = ((Float) list.get(i7)).floatValue();
                out.writeFixed32(fieldNumber, Float.floatToRawIntBits(v3));
            }
        }
    }
}
