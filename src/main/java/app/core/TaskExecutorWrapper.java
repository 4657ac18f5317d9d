package app.core;

public class TaskExecutorWrapper {
}
