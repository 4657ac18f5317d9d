package app.core;

public class StorageTask {
}
