/*
 * Immutable event value holding a required payload, a priority and optional product data.
 * Equality, hashing and text output are all derived from those three fields.
 */
package app.core;

public final class TransportEvent {
  public final Object payload;
  
  public final Priority priority;
  
  public final ProductData productData;
  
  public TransportEvent(Object paramObject, Priority paramPriority, ProductData paramProductData) {
    if (paramObject != null) {
      this.payload = paramObject;
      this.priority = paramPriority;
      this.productData = paramProductData;
      return;
    } 
    // Only the payload is checked here, so a null payload fails at construction rather than later
    // in equals or hashCode.
    throw new NullPointerException("Null payload");
  }
  
  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == this)
      return true; 
    if (paramObject instanceof TransportEvent) {
      TransportEvent other = (TransportEvent)paramObject;
      other.getClass();
      // Payload and priority must match by equals. Product data matches when both sides are null
      // or when they are equal.
      if (this.payload.equals(other.payload) && this.priority.equals(other.priority)) {
        ProductData otherData = other.productData;
        ProductData data = this.productData;
        if (data == null ? otherData == null : data.equals(otherData))
          return true; 
      } 
      return false;
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // Each field's hash is mixed in by XOR and then multiplied by 1000003, with null product data
    // counting as 0, so equal events hash alike.
    int i = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
    ProductData data = this.productData;
    return (i ^ (data == null ? 0 : data.hashCode())) * 1000003;
  }
  
  @Override
  public String toString() {
    // code and eventContext are always printed as null, whatever the fields hold.
    return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=null}";
  }
}
