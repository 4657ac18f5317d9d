package app.core;

import java.util.Map;

/**
 * Interface for something with width, height, a map of values and an invalidate call.
 */
public interface SizedLayout {
    void invalidate();

    Map getValues();

    int getHeight();

    int getWidth();
}
