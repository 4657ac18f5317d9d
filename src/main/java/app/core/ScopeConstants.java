/*
 * Holds a default ClientConfig, and creates the "profile" and "email" Scope objects during class
 * loading.
 */
package app.core;

import com.google.android.gms.common.api.Scope;

public abstract class ScopeConstants
{
    public static final ClientConfig defaultScope = new ClientConfig(0);
    
    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
