package app.core;

public class ScannerOptions {
}
