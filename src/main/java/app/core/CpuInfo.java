package app.core;

/**
 * Provides information about the computer's CPU.
 */
public abstract class CpuInfo {

	/**
	 * The number of available processors.
	 */
	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
}
