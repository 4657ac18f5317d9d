/*
 * Invocation handler that resolves the proxied method's declaring class by name through
 * FieldWriter's class loader, finds the method with the same name and parameter types, and invokes
 * it on the delegate. An exception thrown by the delegate is rethrown unwrapped; any other
 * reflection failure becomes a RuntimeException naming the method.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveDelegateHandler implements InvocationHandler {
  public final FieldWriter delegate;

  public ReflectiveDelegateHandler(FieldWriter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    try {
      return Class.forName(
              method.getDeclaringClass().getName(), true, FieldWriter.class.getClassLoader())
          .getDeclaredMethod(method.getName(), method.getParameterTypes())
          .invoke(delegate, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Reflection failed for method " + method, e);
    }
  }
}
