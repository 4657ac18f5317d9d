package app.core;

public class DisplayPointFactory {
}
