/*
 * Presenter built on a set; dispatchEvent passes a new EpicenterCallback with code 27 to
 * forEachListener.
 */
package app.core;

import java.util.Set;

public final class SetBackedPresenter extends BaseSetPresenter implements PresenterOwner {
  public SetBackedPresenter(Set paramSet) {
    super(paramSet);
  }
  
  @Override
  public final void dispatchEvent() {
    forEachListener(new EpicenterCallback(27));
  }
}
