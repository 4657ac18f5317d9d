package app.core;

import java.util.ArrayList;

/**
 * One network of a device as shown in its device info: whether it is the active network, its
 * transports (1 Wi-Fi, 2 Bluetooth, 3 cellular, 4 Ethernet, 5 VPN) and its local IP addresses.
 */
public class NetworkInfo2 {
    public boolean active;
    public final ArrayList<Integer> transports = new ArrayList<>();
    public final ArrayList<String> localIps = new ArrayList<>();
    /** Same list as {@link #localIps}. */
    public final ArrayList<String> addresses = this.localIps;
}
