package app.core;

import java.util.HashMap;

/**
 * Acknowledgement state of each camera service client during a camera restart round: FALSE until
 * the client acknowledged the restart, then TRUE.
 */
public class ClientAckMap extends HashMap<ClientRecord, Boolean> {
}
