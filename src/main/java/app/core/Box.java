package app.core;

public class Box {
}
