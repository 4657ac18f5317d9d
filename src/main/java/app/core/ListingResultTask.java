package app.core;

import java.util.ArrayList;

/**
 * Hands the outcome of a Drive request to its ApiInfo on the executor the task is posted to.
 * Kind 0: no answer (transport failure). 1: the Drive storage quota is exceeded. 2: any other
 * error. Built with headers and body: the request succeeded and the transfer is complete.
 */
public final class ListingResultTask implements Runnable {
    public final ApiInfo target;
    public final int kind;
    public final ArrayList headers;
    public final byte[] body;

    public ListingResultTask(ApiInfo target, int kind) {
        this.target = target;
        this.kind = kind;
        this.headers = null;
        this.body = null;
    }

    public ListingResultTask(ApiInfo target, ArrayList headers, byte[] body) {
        this.target = target;
        this.kind = -1;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void run() {
        ListingResult result;
        switch (kind) {
            case 0:
                result = new ListingResult(false, null, null, true, 2);
                break;
            case 1:
                result = new ListingResult(false, null, null, false, 1);
                break;
            case 2:
                result = new ListingResult(false, null, null, false, 2);
                break;
            default:
                result = new ListingResult(true, new ListingState(true, body == null ? 0 : body.length), null, false, 0);
                break;
        }
        target.onResult(result);
    }
}
