package app.core;

public class SessionUpdateTask {
}
