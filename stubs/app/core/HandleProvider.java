// Stand-in for a renamed interface of media3-datasource (ExoPlayer): DataSource.Factory (makes a new data source).
package app.core;

public interface HandleProvider {
    Handle getHandle();
}
