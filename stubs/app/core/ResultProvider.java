// Stand-in for a renamed interface of the ads SDK (play-services-ads): produces a query result, blocking until it is ready.
package app.core;

public interface ResultProvider {

    AdQueryResult getResult() throws Exception;
}
