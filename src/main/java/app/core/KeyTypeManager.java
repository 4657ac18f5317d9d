package app.core;

import java.security.GeneralSecurityException;

public interface KeyTypeManager {

    Class<?> getKeyClass();

    Object createPrimitive(KeyData keyData) throws GeneralSecurityException;

    Class<?> getPrimitiveClass();

}
