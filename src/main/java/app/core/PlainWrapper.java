package app.core;

public class PlainWrapper {
}
