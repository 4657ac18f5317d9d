package app.core;

public interface PlainTag {
}
