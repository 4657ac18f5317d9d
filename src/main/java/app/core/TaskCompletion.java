package app.core;

/**
 * Something a waiting thread blocks on until another thread says the work is complete.
 */
public interface TaskCompletion {

    void complete();
}
