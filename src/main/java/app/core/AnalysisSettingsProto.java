/*
 * Holds a message with a strategy number, a list of values and a nested config, in the style of
 * generated message code. A static block creates one shared default instance and registers it with
 * GeneratedMessage. dynamicMethod answers framework requests by number: the initialization flag,
 * schema info, a new instance, a parser or the default instance.
 */
package app.core;

public final class AnalysisSettingsProto extends GeneratedMessage implements Condition {
  private int bitField0;
  private int strategy;
  private MutableProtoList values = ProtoArrayList.EMPTY;
  private ConfigProto config;
  /**
   * Starts at 2, which differs from the 0 and 1 that the default branch of dynamicMethod writes.
   */
  private byte memoizedIsInitialized = 2;
  private static final AnalysisSettingsProto DEFAULT_INSTANCE;

  static {
    AnalysisSettingsProto defaultInstance = new AnalysisSettingsProto();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(AnalysisSettingsProto.class, defaultInstance);
  }

  public final MutableProtoList getValues() {
    return values;
  }

  /**
   * Shifts the stored number up by one, so strategy 0 gives kind 1 and strategy 2 gives kind 3.
   */
  public final int getStrategyKind() {
    switch (strategy) {
      case 0: return 1;
      case 1: return 2;
      case 2: return 3;
      // Unrecognized values fall back to the first kind.
      default: return 1;
    }
  }

  @Override
  public final Object dynamicMethod(int method, GeneratedMessage params) {
    // Subtracting 1 sends method 1 to case 0. Method 2 (case 1) has no case of its own, so it
    // falls to the default branch, which sets the flag to 0 when params is null and to 1
    // otherwise.
    int methodCase = method - 1;
    switch (methodCase) {
      case 0: return memoizedIsInitialized;
      case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
          "", "", ProtoEnumVerifier.INSTANCE, "", "",
      });
      case 3: return new AnalysisSettingsProto();
      case 4: return new ProtoDefault(9, DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      default: memoizedIsInitialized = params == null ? (byte) 0 : (byte) 1; return null;
    }
  }
}
