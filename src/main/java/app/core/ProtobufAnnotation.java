/*
 * Value object standing for a protobuf field annotation that carries a tag number. intEncoding is
 * always SignatureType.DEFAULT, so equals and hashCode in effect depend only on the tag. Equal
 * tags give equal hashes, and toString prints both values in annotation form.
 */
package app.core;

public final class ProtobufAnnotation implements AnnotationMarker
{
    public final int tag;
    
    public ProtobufAnnotation(final int tag) {
        this.tag = tag;
    }
    
    @Override
    public final Class annotationType() {
        return AnnotationMarker.class;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnnotationMarker)) {
            return false;
        }
        final AnnotationMarker annotationMarker = (AnnotationMarker)o;
        // The DEFAULT-to-DEFAULT check is always true, so the tag alone decides.
        return this.tag == ((ProtobufAnnotation)annotationMarker).tag && SignatureType.DEFAULT.equals(SignatureType.DEFAULT);
    }
    
    @Override
    public final int hashCode() {
        return (this.tag ^ 0xDE0D66) + (SignatureType.DEFAULT.hashCode() ^ 0x79AD669E);
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("@com.google.firebase.encoders.proto.Protobuf(tag=");
        sb.append(this.tag);
        sb.append("intEncoding=");
        sb.append(SignatureType.DEFAULT);
        sb.append(")");
        return sb.toString();
    }
}
