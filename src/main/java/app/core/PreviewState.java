package app.core;

/**
 * What the local preview is built from: the camera source and the output it renders to. Either is
 * null until the camera session has set it up; the record button needs both.
 */
public final class PreviewState {
    public Object source;
    public Object output;
}
