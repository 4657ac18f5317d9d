// Stand-in for a renamed interface of a bundled library (protobuf-style indexed list): a sized sequence read by index.
package app.core;

public interface IndexedSequence {

    int count();

    Object elementAt(int index);
}
