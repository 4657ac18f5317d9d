package app.core;

public class ControlClickListener {
}
