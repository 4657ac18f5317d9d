package app.core;

import java.util.List;

/**
 * The system list response as the device sync reads it: whether the request went through, the
 * API result (null on transport failure) and the listed systems.
 */
public final class ShareListResponse {
    public final boolean ok;
    public final ApiResult apiResult;
    /** The listed systems ({@link SystemInfo}) or the shares of a system ({@link ShareMember}). */
    public final List items;

    public ShareListResponse(boolean ok, ApiResult apiResult, List items) {
        this.ok = ok;
        this.apiResult = apiResult;
        this.items = items;
    }
}
