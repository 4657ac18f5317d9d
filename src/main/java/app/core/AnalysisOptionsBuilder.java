package app.core;

public class AnalysisOptionsBuilder {
}
