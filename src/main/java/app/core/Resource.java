/*
 * Marker interface adding no members to Job; every Resource is a Job.
 */
package app.core;

public interface Resource extends Job
{
}
