/*
 * Hand-written instance of the Marker14 annotation carrying one int tag. annotationType reports
 * Marker14, and equals compares only tag, since its SignatureType.DEFAULT check compares that
 * value with itself. hashCode combines tag and SignatureType.DEFAULT with fixed constants, and
 * toString prints an annotation-style text with both.
 */
package app.core;

public final class ProtobufTag implements Marker14
{
    public final int tag;
    
    public ProtobufTag(final int tag) {
        this.tag = tag;
    }
    
    @Override
    public final Class annotationType() {
        return Marker14.class;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Marker14)) {
            return false;
        }
        final ProtobufTag protobufTag = (ProtobufTag)o;
        return this.tag == protobufTag.tag && SignatureType.DEFAULT.equals(SignatureType.DEFAULT);
    }
    
    @Override
    public final int hashCode() {
        return (this.tag ^ 0xDE0D66) + (SignatureType.DEFAULT.hashCode() ^ 0x79AD669E);
    }
    
    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + SignatureType.DEFAULT + ")";
    }
}
