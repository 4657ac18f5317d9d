// Stand-in for a renamed class of AndroidX CameraX (camera-core): StreamSharing (the use case that shares one camera stream between several outputs); only its class is used as the target class option.
package app.core;

public class StreamSharingUseCase {
}
