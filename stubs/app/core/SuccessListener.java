// Stand-in for a renamed interface of the bundled Play services tasks (OnSuccessListener).
package app.core;

public interface SuccessListener {

    void onSuccess(Object result);
}
