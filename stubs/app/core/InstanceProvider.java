// Stand-in for the renamed provider interface of Play's in-app update library.
package app.core;

public interface InstanceProvider {
    Object get();
}
