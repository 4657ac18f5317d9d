package app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
   public final int type;
   public final Object target;

   public AttachStateListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   private final void handleAttach(View view) {
   }

   private final void handleDetach(View view) {
   }

   private final void handleLayout(View view) {
   }

   @Override // android.view.View.OnAttachStateChangeListener
   public final void onViewAttachedToWindow(View view) {
      Object obj = this.target;
      switch (this.type) {
         case 0:
            Preconditions5.checkNotNullParameter(view, "view");
            return;
         case 1:
            return;
         case 2: {
            AccessibleView accessibleView = (AccessibleView) obj;
            if (accessibleView.listener != null) {
               AccessibilityManager accessibilityManager = accessibleView.accessibilityManager;
               if (accessibilityManager != null) {
                  WeakHashMap weakHashMap = ViewStates.tags;
                  if (accessibleView.isAttachedToWindow()) {
                     ExpiryCallback listener = accessibleView.listener;
                     accessibilityManager.addTouchExplorationStateChangeListener(new TouchExplorationListener(listener));
                  }
                  return;
               }
            }
            return;
         }
         case 3: {
            View targetView = (View) obj;
            targetView.removeOnAttachStateChangeListener(this);
            WeakHashMap weakHashMap = ViewStates.tags;
            ViewUtils.refresh(targetView);
            return;
         }
         case 4:
            break;
         default: {
            ViewTreeObserver viewTreeObserverFindRootObserver;
            if (view == null) {
               viewTreeObserverFindRootObserver = null;
            } else {
               View rootView = view.getRootView();
               if (rootView == null) {
                  viewTreeObserverFindRootObserver = null;
               } else {
                  viewTreeObserverFindRootObserver = rootView.getViewTreeObserver();
               }
            }
            if (viewTreeObserverFindRootObserver == null) {
               break;
            } else {
               viewTreeObserverFindRootObserver.addOnGlobalLayoutListener((GlobalLayoutListener) ((NearbyNotifierState) obj).listener);
               break;
            }
         }
      }
   }

   @Override // android.view.View.OnAttachStateChangeListener
   public final void onViewDetachedFromWindow(View view) {
      Object obj = this.target;
      switch (this.type) {
         case 0:
            Preconditions5.checkNotNullParameter(view, "view");
            ((DelayedRunnableHolder) obj).handler.removeCallbacks(((DelayedRunnableHolder) obj).runnable);
            return;
         case 1:
            HandlerOwner handlerOwner = (HandlerOwner) obj;
            ViewTreeObserver viewTreeObserver = handlerOwner.observer;
            if (viewTreeObserver != null) {
               if (!viewTreeObserver.isAlive()) {
                  handlerOwner.observer = view.getViewTreeObserver();
               }
               handlerOwner.observer.removeGlobalOnLayoutListener(handlerOwner.listener);
            }
            view.removeOnAttachStateChangeListener(this);
            return;
         case 2: {
            AccessibleView accessibleView = (AccessibleView) obj;
            ExpiryCallback listener = accessibleView.listener;
            if (listener != null) {
               AccessibilityManager accessibilityManager = accessibleView.accessibilityManager;
               if (accessibilityManager != null) {
                  accessibilityManager.removeTouchExplorationStateChangeListener(new TouchExplorationListener(listener));
               }
            }
            return;
         }
         case 3:
            break;
         case 4:
            LayoutListenerHolder layoutListenerHolder = (LayoutListenerHolder) obj;
            ViewTreeObserver viewTreeObserver2 = layoutListenerHolder.observer;
            if (viewTreeObserver2 != null) {
               if (!viewTreeObserver2.isAlive()) {
                  layoutListenerHolder.observer = view.getViewTreeObserver();
               }
               layoutListenerHolder.observer.removeGlobalOnLayoutListener(layoutListenerHolder.listener);
            }
            view.removeOnAttachStateChangeListener(this);
            break;
         default: {
            View rootView = view == null ? null : view.getRootView();
            if (rootView != null) {
               ViewTreeObserver viewTreeObserverFindRootObserver = rootView.getViewTreeObserver();
               if (viewTreeObserverFindRootObserver != null) {
                  viewTreeObserverFindRootObserver.removeOnGlobalLayoutListener((GlobalLayoutListener) ((NearbyNotifierState) obj).listener);
               }
            }
            return;
         }
      }
   }
}
