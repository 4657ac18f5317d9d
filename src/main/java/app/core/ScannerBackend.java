package app.core;

public class ScannerBackend {
}
