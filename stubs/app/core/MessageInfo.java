// Stand-in for a renamed class of protobuf-javalite: RawMessageInfo (the field layout of a generated message).
package app.core;

/** Field layout of a generated message: its default instance, the encoded info string and the field objects. */
public class MessageInfo {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfo(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }

    public final Object getDefaultInstance() {
        return this.defaultInstance;
    }
}
