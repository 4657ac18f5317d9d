package app.core;

import android.content.Context;
import android.os.Bundle;

/**
 * Options carried by a request.
 */
public final class RequestOptions {

  public Context context;

  public AdRequestInfo2 session;
  public Bundle extras;
  public FeatureListener listener;
  public ClientConfig config;
  public SecurityPolicy policy;

  public int mode;

  public RequestOptions() {
    this.mode = 0;
  }

  /**
   * Creates a copy that shares everything except the listener and the mode.
   */
  public RequestOptions copy() {
    RequestOptions child = new RequestOptions();
    child.context = this.context;
    child.session = this.session;
    child.extras = this.extras;
    child.config = this.config;
    child.policy = this.policy;
    return child;
  }

  /**
   * Creates a full copy of the given options.
   */
  public RequestOptions(
      RequestOptions parent) {
    this.context = parent.context;
    this.session = parent.session;
    this.extras = parent.extras;
    this.listener = parent.listener;
    this.config = parent.config;
    this.policy = parent.policy;
    this.mode = parent.mode;
  }
}
