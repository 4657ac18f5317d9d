// Stand-in for a renamed class of protobuf-javalite: AbstractProtobufList (a repeated field that can be made immutable).
package app.core;

/** A repeated-field list with the mutable flag of LockableList; the same class as AbstractMessageList. */
public abstract class BaseMessageList extends AbstractMessageList {
}
