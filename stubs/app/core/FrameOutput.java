// Stand-in for a renamed consumer of the bundled ExoPlayer subtitle parser (Consumer<CuesWithTiming>).
package app.core;

public interface FrameOutput {

    void emit(SubtitleFrame frame);
}
