/*
 * Trace sink that discards everything. Each setter, start and finish returns this same instance
 * unchanged, so call chains keep working. isEnabled reports false, isNoOp reports true, and build
 * returns null.
 */
package app.core;

public final class NoOpSink
implements TraceSink {
    @Override
    public final TraceSink setName(String string2) {
        return this;
    }

    @Override
    public final TraceSink setSource(String string2) {
        return this;
    }

    @Override
    public final TraceSink setDetail(String string2) {
        return this;
    }

    /**
     * The synchronized queries read no state; they return constants.
     */
    @Override
    public final synchronized boolean isEnabled() {
        return false;
    }

    @Override
    public final TraceSink setCode(int n) {
        return this;
    }

    @Override
    public final TraceSink setStatus(int n) {
        return this;
    }

    @Override
    public final TraceSink setEntryStore(EntryStore entryStore) {
        return this;
    }

    @Override
    public final TraceSink start() {
        return this;
    }

    @Override
    public final TraceSink setError(Throwable throwable) {
        return this;
    }

    @Override
    public final TraceSink setFlag(boolean bl) {
        return this;
    }

    @Override
    public final TraceSink setEvent(AdEvent adEvent) {
        return this;
    }

    @Override
    public final TraceSink finish() {
        return this;
    }

    /**
     * Callers get no record from this sink and must handle null.
     */
    @Override
    public final synchronized TraceRecord build() {
        return null;
    }

    @Override
    public final synchronized boolean isNoOp() {
        return true;
    }
}
