package app.core;

public class MotionController {
}
