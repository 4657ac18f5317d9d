// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite.DefaultInstanceBasedParser, as one bundled copy names it.
package app.core;

/** Parser made from a message's default instance. */
public final class G31 extends DefaultMessageParser implements m41 {
    public G31() {
        super();
    }
}
