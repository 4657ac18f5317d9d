// Stand-in for a renamed interface of CameraX (camera-core): a source whose result future is taken after it is prepared.
package app.core;

public interface ResultSource {

    void prepare();

    FutureResult result();
}
