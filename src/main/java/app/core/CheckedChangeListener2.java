package app.core;

public class CheckedChangeListener2 {
}
