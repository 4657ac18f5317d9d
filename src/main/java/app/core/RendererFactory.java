/*
 * Single-method factory that builds a Renderer from RendererOptions.
 */
package app.core;

public interface RendererFactory
{
    Renderer create(final RendererOptions options);
}
