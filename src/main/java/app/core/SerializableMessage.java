/*
 * Serializes a message into an exactly sized byte array: toByteArray asks the message for its
 * size, allocates that many bytes, and lets the schema registered for its class write it through a
 * CodedWriter.
 */
package app.core;

import java.io.IOException;

public abstract class SerializableMessage {
   protected int memoizedSize;

   public abstract int getSerializedSize(RecordStore schema);

   public final byte[] toByteArray() {
      byte[] result;
      try {
         // The cast requires each subclass to be a LiteMessage; any other subclass fails with
         // ClassCastException.
         LiteMessage message = (LiteMessage) this;
         int size = message.serializedSize();
         result = new byte[size];
         OutputBuffer output = new OutputBuffer(result, size);
         RecordStore schema = SchemaRegistry.INSTANCE.schemaFor(message.getClass());
         CodedWriter existing = output.writer;
         CodedWriter writer;
         if (existing == null) {
            existing = new CodedWriter(output);
            writer = existing;
         } else {
            writer = existing;
         }

         schema.writeTo(message, writer);
         // If the schema writes fewer bytes than serializedSize reported, position falls short and
         // this check fails, so a partly filled array is never returned.
         if (size - output.position != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
         }

         return result;
      } catch (IOException e) {
         Class type = this.getClass();
         throw new RuntimeException(DialogUtils.buildMessage("Serializing ", type.getName(), " to a byte array threw an IOException (should never happen)."), e);
      }
   }
}
