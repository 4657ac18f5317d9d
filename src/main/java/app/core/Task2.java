/*
 * Contract for a task with a single run method.
 */
package app.core;

public interface Task2 {
    void run();
}
