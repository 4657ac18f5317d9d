package app.core;

public class BooleanCallback {
}
