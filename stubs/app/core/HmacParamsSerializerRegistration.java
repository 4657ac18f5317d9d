// Stand-in for a renamed class of Tink (tink-android): internal.ParametersSerializer (a registration of a conversion function).
package app.core;

/** A conversion function registered for a class or for a type url. */
public final class HmacParamsSerializerRegistration {
    public final Class keyClass;
    public final ByteSequence typeUrl;
    public final Object function;

    public HmacParamsSerializerRegistration(Class keyClass, Object function) {
        this.keyClass = keyClass;
        this.typeUrl = null;
        this.function = function;
    }

    public HmacParamsSerializerRegistration(ByteSequence typeUrl, Object function) {
        this.keyClass = null;
        this.typeUrl = typeUrl;
        this.function = function;
    }
}
