package app.core;

public class ByteSource {
}
