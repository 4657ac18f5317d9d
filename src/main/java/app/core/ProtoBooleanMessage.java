/*
 * Message type with two boolean fields and a presence bit field. It registers its shared default
 * instance when the class loads, so lookups by class can find it.
 */
package app.core;

public final class ProtoBooleanMessage extends GeneratedMessage implements Condition {
  private static final ProtoBooleanMessage DEFAULT_INSTANCE = new ProtoBooleanMessage();
  
  private int bitField;
  
  private boolean flagOne;
  
  private boolean flagTwo;
  
  static {
    registerDefault(ProtoBooleanMessage.class, DEFAULT_INSTANCE);
  }
  
  @Override
  public final Object dispatchMethod(int paramInt, GeneratedMessage paramGeneratedMessage) {
    int i = paramInt - 1;
    if (i != 0) {
      if (i != 2) {
        if (i != 3) {
          if (i != 4) {
            if (i != 5)
              return null; 
            return DEFAULT_INSTANCE;
          } 
          return new MessageBuilder(25, DEFAULT_INSTANCE);
        } 
        return new ProtoBooleanMessage();
      } 
      Object[] arrayOfObject = new Object[3];
      arrayOfObject[0] = "";
      arrayOfObject[1] = "";
      arrayOfObject[2] = "";
      return new RawMessageInfo(DEFAULT_INSTANCE, "", arrayOfObject);
    } 
    return (byte) 1;
  }
}
