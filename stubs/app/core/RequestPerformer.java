// Stand-in for a renamed interface of the Volley copy in the ads SDK: Network (performs one request).
package app.core;

public interface RequestPerformer {

    NetworkResponse createRenderer(NetworkRequest request);
}
