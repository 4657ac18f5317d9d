package app.core;

public class ControlAction {
}
