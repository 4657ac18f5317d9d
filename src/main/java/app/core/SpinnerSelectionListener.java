package app.core;

public class SpinnerSelectionListener {
}
