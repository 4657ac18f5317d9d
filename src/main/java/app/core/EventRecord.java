/*
 * Copies the seven values collected by a RecordBuilder into final typed fields by casting each
 * one. A value of the wrong type makes the constructor throw ClassCastException, while a null
 * value passes through its cast unchanged.
 */
package app.core;

/** An immutable snapshot of the values collected by a {@link RecordBuilder}. */
public final class EventRecord {
  public final Long id;
  public final RecordType type;
  public final RecordSource source;
  public final Integer primaryValue;
  public final Integer secondaryValue;
  public final Integer tertiaryValue;
  public final Integer quaternaryValue;

  public EventRecord(RecordBuilder builder) {
    id = (Long) builder.id;
    type = (RecordType) builder.type;
    source = (RecordSource) builder.source;
    primaryValue = (Integer) builder.primaryValue;
    secondaryValue = (Integer) builder.secondaryValue;
    tertiaryValue = (Integer) builder.tertiaryValue;
    quaternaryValue = (Integer) builder.quaternaryValue;
  }
}
