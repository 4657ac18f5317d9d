// Stand-in for a renamed Firebase class: the owner whose e (an xk) a P20 continuation reads.
package app.core;

public class vk {
    public xk e;
}
