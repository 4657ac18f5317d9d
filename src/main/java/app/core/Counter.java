package app.core;

public class Counter {
}
