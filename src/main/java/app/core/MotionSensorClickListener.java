package app.core;

public class MotionSensorClickListener {
}
