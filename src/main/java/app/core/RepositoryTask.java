package app.core;

public class RepositoryTask {
}
