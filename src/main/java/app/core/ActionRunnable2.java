/*
 * Runs one of four operations on a shared ActionTarget, chosen by the action code: cancel pending
 * work, execute, cancel then execute, or only flag the callbacks as cancelled.
 */
package app.core;

public final class ActionRunnable2 implements Runnable {
    public final int action;
    public final ActionTarget target;

    public ActionRunnable2(ActionTarget target, int action){
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run(){
        switch(action){
            case 0:{
                ActionTarget kt = this.target;

                Object token = kt.token;
                // Drops everything posted to the handler under this token, so a delayed run cannot
                // fire after cancelling.
                if(token != null) kt.handler.removeCallbacksAndMessages(token);

                ActionCallbacks callbacks = kt.callbacks;
                if(callbacks != null) callbacks.onCancel();

                // Clearing the token records that no work is pending; case 2 skips this step and
                // goes straight to execute.
                kt.token = null;
            }
            break;

            case 1:{
                this.target.execute();
            }
            break;

            case 2:{
                ActionTarget kt = this.target;

                Object token = kt.token;
                if(token != null) kt.handler.removeCallbacksAndMessages(token);

                ActionCallbacks callbacks = kt.callbacks;
                if(callbacks != null) callbacks.onCancel();

                kt.execute();
            }
            break;

            // Any code other than 0 to 2 only sets the flag; nothing is removed or executed.
            default:{
                ActionCallbacks callbacks = this.target.callbacks;
                if(callbacks != null) callbacks.cancelled = true;
            }
        }
    }
}
