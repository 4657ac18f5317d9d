package app.core;

public final class ResultHolder {
    public final ResultCallback callback;
    public final Integer priority;

    public ResultHolder(RequestParams params) {
        this.request = (RequestData) params.request;
        this.priority = (Integer) params.priority;
        this.callback = (ResultCallback) params.callback;
    }

    public final RequestData request;
}
