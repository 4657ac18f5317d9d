/*
 * Message type with four byte-string fields, each with a presence bit in bitField0_, and one
 * shared default instance. parseFrom parses against that default instance and checks the result.
 * dynamicMethod answers the framework's requests for a new instance, builder, default instance,
 * message info or parser. The static block registers the default instance with
 * GeneratedMessageBase when the class loads.
 */
package app.core;

public final class ScreenSaverSettings extends GeneratedMessageBase {

  private ByteData firstBytes_ = ByteData.EMPTY;
  private ByteData secondBytes_ = ByteData.EMPTY;
  private ByteData thirdBytes_ = ByteData.EMPTY;
  private ByteData fourthBytes_ = ByteData.EMPTY;
  /**
   * Presence bits: 1, 2, 4 and 8 mark the first to fourth fields as set by their static setters.
   */
  private int bitField0_;

  private static final ScreenSaverSettings DEFAULT_INSTANCE = new ScreenSaverSettings();

  /**
   * Created lazily on first request; volatile so the double-checked locking in dynamicMethod
   * publishes it safely.
   */
  private static volatile MessageParser PARSER;

  public static ScreenSaverSettings parseFrom(byte[] bytes, Sink extensionRegistryLite)
      throws InvalidMessageException {
    GeneratedMessageBase eager =
        GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, bytes, bytes.length, extensionRegistryLite);

    // Parsing is partial first, and the check runs before the cast, so a result that fails the
    // check is never returned.
    GeneratedMessageBase.checkInitialized(eager);
    return (ScreenSaverSettings) eager;
  }

  public static ScreenSaverSettingsBuilder newBuilder() {
    return (ScreenSaverSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(
      int methodToInvoke, GeneratedMessageBase arg) {
    // The requested operation code is first mapped through StringUtil.classify, and the switch
    // acts on that mapped value.
    var skl = StringUtil.classify(methodToInvoke);
    switch (skl) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects =
              new Object[] {
                "",
                "",
                "",
                "",
                ""
              };
          String info = "";
          return new RawMessageInfo2(DEFAULT_INSTANCE, info, objects);
        }
      case 3:
        return new ScreenSaverSettings();
      case 4:
        return new ScreenSaverSettingsBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          MessageParser messageParser = PARSER;
          if (messageParser == null) {
            // Rechecking inside the class lock makes sure only one parser is created even when
            // several threads ask at once.
            synchronized (ScreenSaverSettings.class) {
              messageParser = PARSER;
              if (messageParser == null) {
                messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                PARSER = messageParser;
              }
            }
          }
          return messageParser;
        }
      default:
        // Throwing null raises a NullPointerException for any mapped code not handled above.
        throw null;
    }
  }

  public final ByteData getFirstBytes() {
    return this.firstBytes_;
  }

  public final ByteData getSecondBytes() {
    return this.secondBytes_;
  }

  public final ByteData getThirdBytes() {
    return this.thirdBytes_;
  }

  public final ByteData getFourthBytes() {
    return this.fourthBytes_;
  }

  /**
   * Each static setter stores the value and sets its own presence bit; no setter clears the bit.
   */
  public static void setFirstBytes(ScreenSaverSettings message, LiteralByteData value0) {

    message.bitField0_ |= 1;
    message.firstBytes_ = value0;
  }

  public static void setSecondBytes(ScreenSaverSettings message, LiteralByteData value0) {
    message.bitField0_ |= 2;
    message.secondBytes_ = value0;
  }

  public static void setThirdBytes(ScreenSaverSettings message, LiteralByteData value0) {

    message.bitField0_ |= 4;
    message.thirdBytes_ = value0;
  }

  public static void setFourthBytes(ScreenSaverSettings message, LiteralByteData value1) {
    message.bitField0_ |= 8;
    message.fourthBytes_ = value1;
  }

  public ScreenSaverSettings() {}

  static {
    GeneratedMessageBase.registerDefaultInstance(ScreenSaverSettings.class, DEFAULT_INSTANCE);
  }
}
