package app.core;

public class LazyBoxList {
}
