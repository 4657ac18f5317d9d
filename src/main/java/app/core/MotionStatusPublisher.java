package app.core;

public class MotionStatusPublisher {
}
