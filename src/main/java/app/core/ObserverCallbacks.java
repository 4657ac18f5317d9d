/*
 * Static hooks for the optional PeerConnection.Observer events: adding, removing and changing
 * tracks, connection and ICE state changes, ICE candidate errors and changes of the selected
 * candidate pair. Each takes the observer first and then the event data. Every body is empty, so
 * routing an event here has no effect and returns at once.
 */
package app.core;

import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;

public abstract class ObserverCallbacks
{
    /**
     * The receiver and streams are ignored, as are the arguments of every method below.
     */
    public static void onAddTrack(final PeerConnection.Observer observer, final RtpReceiver rtpReceiver, final MediaStream[] streams) {
    }

    public static void onConnectionChange(final PeerConnection.Observer observer, final PeerConnection.PeerConnectionState peerConnectionState) {
    }

    public static void onIceCandidateError(final PeerConnection.Observer observer, final IceCandidateErrorEvent iceCandidateErrorEvent) {
    }

    public static void onRemoveTrack(final PeerConnection.Observer observer, final RtpReceiver rtpReceiver) {
    }

    public static void onSelectedCandidatePairChanged(final PeerConnection.Observer observer, final CandidatePairChangeEvent candidatePairChangeEvent) {
    }

    public static void onIceConnectionStateChange(final PeerConnection.Observer observer, final PeerConnection.IceConnectionState iceConnectionState) {
    }

    public static void onTrack(final PeerConnection.Observer observer, final RtpTransceiver rtpTransceiver) {
    }

    public static void onStandardizedIceConnectionChange(final PeerConnection.Observer observer, final PeerConnection.IceConnectionState iceConnectionState) {
    }
}
