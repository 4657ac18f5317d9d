package app.core;

public class YuvFrame {
}
