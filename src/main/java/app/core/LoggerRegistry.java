package app.core;

public class LoggerRegistry {
}
