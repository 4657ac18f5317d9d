// Stand-in for a renamed interface of the ads SDK (play-services-ads): an operation applied to a pipeline result.
package app.core;

public interface ResultOperator {

    Object apply(Object result) throws Exception;
}
