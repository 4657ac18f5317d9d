package app.core;

import android.os.IInterface;

/**
 * Service contract that extends IInterface. Every method returns void, so no call hands back a
 * result directly.
 */
public interface ServiceInterface extends IInterface
{
  public void start();

  public void setLevel(int level);

  public void setName(String name);

  public void putPair(String key, String value);

  public void attachSession(SessionToken session, String config);

  public void setMode(int mode);

  public void addItem(AdEvent item);

  public void removeItem(AdEvent item);

  public void pause();

  public void resume();

  public void refresh();

  public void connect();

  public void disconnect();

  public void finish();

  public void clear();

  public void reset();

  public void sync();

  /**
   * Carries an int error code together with a text message.
   */
  public void reportError(int errorCode, String message);

  public void relief();

  public void bindListener(ServiceListener listener);

  public void registerCallback(ServiceCallback callback);
}
