/*
 * A TaskState built from a WidgetRun, adding no behaviour of its own.
 */
package app.core;

public final class DelegatingAdapter extends TaskState {
  public DelegatingAdapter(WidgetRun widgetRun) {
    super(widgetRun);
  }
}
