package app.core;

public class NearbyNotifierFragment {
}
