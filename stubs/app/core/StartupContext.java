// Stand-in for a renamed class of a bundled library's start-up code (the receiver of its process-name initializer).
package app.core;

/**
 * The receiver of a start-up initializer block; nothing is read from it.
 */
public interface StartupContext {
}
