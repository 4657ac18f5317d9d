// Stand-in for a renamed interface of the ads SDK (play-services-ads): a trace being recorded (setters return the sink for chaining).
package app.core;

/** A trace: its fields, start/finish, and the record it builds. */
public interface TraceSink {
    TraceSink setName(String name);

    TraceSink setSource(String source);

    TraceSink setDetail(String detail);

    boolean isEnabled();

    TraceSink setCode(int code);

    TraceSink setStatus(int status);

    TraceSink setEntryStore(EntryStore entryStore);

    TraceSink start();

    TraceSink setError(Throwable error);

    TraceSink setFlag(boolean flag);

    TraceSink setEvent(AdEvent event);

    TraceSink finish();

    TraceRecord build();

    boolean isNoOp();
}
