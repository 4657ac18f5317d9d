package app.core;

public class CameraControlHandle {
}
