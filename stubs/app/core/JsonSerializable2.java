// Stand-in for a renamed interface of the bundled CameraX: the source of camera info a session is built from.
package app.core;

public interface JsonSerializable2 {
}
