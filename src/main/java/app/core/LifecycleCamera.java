package app.core;

public class LifecycleCamera {
}
