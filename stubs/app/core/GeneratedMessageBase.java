// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite (the base of the generated lite messages).
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Base of the generated lite messages. A subclass answers dynamicMethod for the method numbers
 * below (enum ordinals plus one, as R8 unboxed them); parsing and copying go through the message
 * schema that SchemaRegistry keeps for the class.
 */
public abstract class GeneratedMessageBase extends SerializableMessage {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 1;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public static final int NEW_BUILDER = 5;
    public static final int GET_DEFAULT_INSTANCE = 6;
    public static final int GET_PARSER = 7;

    private static final Map<Class<?>, GeneratedMessageBase> defaultInstanceMap = new ConcurrentHashMap<>();

    /** Answers one method number; a generated message overrides this or dispatch. */
    public Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return dispatch(method, arg);
    }

    public Object dispatch(int method, GeneratedMessageBase arg) {
        return dynamicMethod(method);
    }

    /** The one-argument forms some generated messages answer with. */
    public Object dynamicMethod(int method) {
        return dispatch(method);
    }

    public Object dispatch(int method) {
        throw new UnsupportedOperationException("No method " + method + " in " + getClass().getName());
    }

    /**
     * The answers of a message without a parser or message info: initialized (1), a new instance,
     * a new builder, the default instance; null for the other method numbers.
     */
    protected static Object answer(int method, Supplier<? extends GeneratedMessageBase> newInstance,
            Supplier<?> newBuilder, GeneratedMessageBase defaultInstance) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return newInstance.get();
            case NEW_BUILDER:
                return newBuilder.get();
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageBase defaultInstance) {
        defaultInstanceMap.put(type, defaultInstance);
    }

    public static void registerDefault(Class<?> type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    public static GeneratedMessageBase defaultInstanceOf(Class<?> type) {
        return defaultInstanceMap.get(type);
    }

    public final Builder createBuilder() {
        return (Builder) dynamicMethod(NEW_BUILDER, null);
    }

    public final Builder makeBuilder() {
        return createBuilder();
    }

    public final Builder newBuilderInstance() {
        return createBuilder();
    }

    public final Builder newBuilderForType() {
        return createBuilder();
    }

    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(GET_PARSER, null);
    }

    public final GeneratedMessageBase getDefaultInstanceForType() {
        return (GeneratedMessageBase) dynamicMethod(GET_DEFAULT_INSTANCE, null);
    }

    public final GeneratedMessageBase newMutableInstance() {
        return (GeneratedMessageBase) dynamicMethod(NEW_MUTABLE_INSTANCE, null);
    }

    /** The generated messages have no required fields; they answer 1 for "initialized". */
    public final boolean isInitialized() {
        Object memo = dynamicMethod(GET_MEMOIZED_IS_INITIALIZED, null);
        return !(memo instanceof Byte) || (Byte) memo == 1;
    }

    /** Encoded size of this message, computed by its schema once and kept. */
    @Override
    public int getSerializedSize(RecordStore schema) {
        if (this.memoizedSize <= 0) {
            this.memoizedSize = schema.sizeOf((ProtoMessage) (Object) this);
        }
        return this.memoizedSize;
    }

    public final int serializedSize() {
        return getSerializedSize(SchemaRegistry.INSTANCE.schemaFor(getClass()));
    }

    /** Same as isInitialized (the MessageLiteOrBuilder check under the name the copies use). */
    public boolean isReady() {
        return isInitialized();
    }

    /** Copies every set field of source into target through the class schema. */
    static void mergeInto(GeneratedMessageBase target, GeneratedMessageBase source) {
        SchemaRegistry.INSTANCE.schemaFor(target.getClass()).put(target, source);
    }

    public static GeneratedMessageBase parsePartialFrom(GeneratedMessageBase defaultInstance, byte[] bytes,
            int length, Sink registry) throws InvalidMessageException {
        GeneratedMessageBase message = defaultInstance.newMutableInstance();
        try {
            RecordStore schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
            schema.write(message, bytes, 0, length, new EventRecord2(registry));
            schema.remove(message);
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly "
                    + "in the middle of a field.");
        }
        return message;
    }

    public static void checkInitialized(GeneratedMessageBase message) throws InvalidMessageException {
        if (message != null && !message.isInitialized()) {
            throw new InvalidMessageException("Message was missing required fields.");
        }
    }

    public static GeneratedMessageBase parseFrom(GeneratedMessageBase defaultInstance, SerializedKeyMaterial data,
            Sink registry) throws InvalidProtoException {
        byte[] bytes = data.toByteArray();
        try {
            GeneratedMessageBase message = parsePartialFrom(defaultInstance, bytes, bytes.length, registry);
            checkInitialized(message);
            return message;
        } catch (InvalidMessageException e) {
            throw new InvalidProtoException(e.getMessage());
        }
    }

    public static GeneratedMessageBase parseFromInternal(GeneratedMessageBase defaultInstance,
            SerializedKeyMaterial data, Sink registry) throws ProtoParseException {
        byte[] bytes = data.toByteArray();
        try {
            GeneratedMessageBase message = parsePartialFrom(defaultInstance, bytes, bytes.length, registry);
            checkInitialized(message);
            return message;
        } catch (InvalidMessageException e) {
            throw new ProtoParseException(e.getMessage());
        }
    }
}
