/*
 * Passes the given ProtoMessage straight to ProtoMessageWrapper, adding nothing.
 */
package app.core;

/** @noinspection ALL*/
public final class MessageWrapper extends ProtoMessageWrapper {
    public MessageWrapper(ProtoMessage kt){
        super(kt);
    }
}
