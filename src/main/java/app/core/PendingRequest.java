/*
 * Mutable record of one request's timestamp, state, result and retry count, tied to a scheduler
 * checked for null at construction.
 */
package app.core;

public final class PendingRequest {
  public long timestamp;
  
  public int state;
  
  public final RequestScheduler scheduler;
  
  public Object result;
  
  public int retryCount;
  
  public PendingRequest(RequestScheduler paramScheduler) {
    paramScheduler.getClass();
    this.scheduler = paramScheduler;
  }
}
