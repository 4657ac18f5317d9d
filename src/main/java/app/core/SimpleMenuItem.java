package app.core;

public class SimpleMenuItem {
}
