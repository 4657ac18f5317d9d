package app.core;

import java.util.ArrayList;

/** Receives one batch of listed recordings. */
public interface BatchCallback {

    void accept(ArrayList batch);
}
