/*
 * An abstract class that extends ColorMath and adds no members of its own.
 */
package app.core;

public abstract class AbstractWrapper extends ColorMath
{
}
