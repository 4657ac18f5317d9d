package app.core;

import java.math.BigInteger;

/** One inbound RTP stream of a stats report: its id, the report time (µs) and the bytes received. */
public final class InboundRtpStats {
    public final String id;
    public final double timestamp;
    public final BigInteger bytes;

    public InboundRtpStats(String id, double timestamp, BigInteger bytes) {
        this.id = id;
        this.timestamp = timestamp;
        this.bytes = bytes;
    }
}
