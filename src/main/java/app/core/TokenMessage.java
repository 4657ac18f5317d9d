/*
 * Message holding a token string, three long fields and a bit field, with a shared default
 * instance registered when the class loads. dispatch maps a method id to a result. Id 1 yields 1,
 * id 3 message info over the default instance, id 4 a new message, id 5 a builder and id 6 the
 * default instance. Any other id yields null.
 */
package app.core;

public final class TokenMessage extends GeneratedMessage implements Condition {
  private static final TokenMessage DEFAULT_INSTANCE;

  private String token_ = "";
  private long expiresAt_;
  private long ttl_;
  private long createdAt_;
  private int bitField0_;

  @Override
  public final Object dispatch(
      int methodId,
      GeneratedMessage other) {
    switch (methodId - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] info = new Object[5];

        info[0] = "";
        info[1] = "";
        info[2] = "";
        info[3] = "";
        info[4] = "";

        return new RawMessageInfo(TokenMessage.DEFAULT_INSTANCE,
                "",
                info);
      case 3:
        return new TokenMessage();
      case 4:
        return new MessageBuilder(TokenMessage.DEFAULT_INSTANCE);
      case 5:
        return TokenMessage.DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  static {
    DEFAULT_INSTANCE = new TokenMessage();
    GeneratedMessage.registerDefaultInstance(TokenMessage.class, DEFAULT_INSTANCE);
  }
}
