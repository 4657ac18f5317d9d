/*
 * IInterface contract for a service that is driven through lifecycle calls (start, pause, resume,
 * connect, finish and others), configuration setters, item add and remove, and registration of
 * listeners and callbacks. Every method declares RemoteException, so each call can fail across the
 * process boundary and callers must handle it.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceInterface extends IInterface
{
  public void start() throws RemoteException;

  public void setLevel(int level) throws RemoteException;

  public void setName(String name) throws RemoteException;

  public void putPair(String key, String value) throws RemoteException;

  /**
   * The session token and config string are passed together in one call.
   */
  public void attachSession(SessionToken session, String config) throws RemoteException;

  public void setMode(int mode) throws RemoteException;

  public void addItem(AdEvent item) throws RemoteException;

  public void removeItem(AdEvent item) throws RemoteException;

  public void pause() throws RemoteException;

  public void resume() throws RemoteException;

  public void refresh() throws RemoteException;

  public void connect() throws RemoteException;

  public void disconnect() throws RemoteException;

  public void finish() throws RemoteException;

  public void clear() throws RemoteException;

  public void reset() throws RemoteException;

  public void sync() throws RemoteException;

  public void reportError(int errorCode, String message) throws RemoteException;

  public void relief() throws RemoteException;

  public void bindListener(ServiceListener listener) throws RemoteException;

  public void registerCallback(ServiceCallback callback) throws RemoteException;
}
