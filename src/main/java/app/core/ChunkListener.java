package app.core;

public class ChunkListener {
}
