package app.core;

public class OptionsConfig {
}
