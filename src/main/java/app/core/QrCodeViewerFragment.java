/*
 * Shows a QR code for the account in its arguments and keeps it current. onCreate builds an
 * ApiClient, executor and Handler on the calling thread's looper. requestQrCode blanks the image
 * and label and sends a "cd-generate" request answered through an ExpiryCallback. showExpiry then
 * counts down once a second through the Handler and requests a new code at zero. Two token objects
 * group the pending callbacks so onStop can cancel them, and onStart requests again after a stop.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.WindowManager;

import enstone.camg.app.R;

import java.util.Objects;

import org.json.JSONObject;

public class QrCodeViewerFragment extends BaseFragment {
   public ApiClient cloudClient;
   public AccountInfo credentials;
   public TaskExecutor dispatcher;
   public Handler handler;
   /**
    * These are plain objects used only as Handler tokens, so the retry and the countdown can each
    * be cancelled without touching the other.
    */
   public Object expiryToken;
   public Object refreshToken;
   /**
    * Set by onStop and false on the first start, so onStart issues a request only when returning
    * from a stop.
    */
   private boolean stopped;

   public static QrCodeViewerFragment newInstance(AccountInfo accountInfo) {
      QrCodeViewerFragment fragment = new QrCodeViewerFragment();
      Bundle args = new Bundle();
      args.putSerializable("credentials", accountInfo);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Context context = this.requireContext();
      this.credentials = (AccountInfo)AppUtils.getSerializableCompat(this.requireArguments(), "credentials", AccountInfo.class);
      Looper clientLooper = Looper.myLooper();
      Objects.requireNonNull(clientLooper);
      this.cloudClient = new ApiClient(context, clientLooper);
      this.cloudClient.connect();
      ApiInfo apiInfo = new ApiInfo(context);
      apiInfo.load();
      Looper dispatcherLooper = Looper.myLooper();
      Objects.requireNonNull(dispatcherLooper);
      this.dispatcher = ExecutorFactory.create(dispatcherLooper);
      Looper handlerLooper = Looper.myLooper();
      Objects.requireNonNull(handlerLooper);
      this.handler = new Handler(handlerLooper);
      this.refreshToken = new Object();
      this.expiryToken = new Object();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      return inflater.inflate(R.layout.fragment_qrcode_viewer, container, false);
   }

   @Override
   public final void onStart() {
      this.cloudClient.disconnect();
      super.onStart();
      // onStop dropped the refresh and the count: a new code is asked for.
      if (this.stopped) {
         this.stopped = false;
         this.requestQrCode();
      }
   }

   @Override
   public final void onStop() {
      this.handler.removeCallbacksAndMessages(this.refreshToken);
      this.handler.removeCallbacksAndMessages(this.expiryToken);
      this.stopped = true;
      super.onStop();
   }

   @Override
   public final void onPause() {
      // Keep-screen-on is held only from onResume to onPause, so the screen may sleep once the
      // fragment leaves the foreground.
      this.getHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      ActionBarHost host = this.getHostActivity();
      // Only the fragment whose navigator is current sets the title, so one in another navigator
      // leaves it alone.
      if (host.getCurrentNavigator() == this.getNavigator()) {
         host.setTitle(this.getString(R.string.qrcode_viewer_fragment_title));
      }

      this.getHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // Posted to the view's queue rather than run here, so it runs on a later loop pass after the
      // view is attached.
      view.post(new DispatchRunnable(6, this));
   }

   public final void requestQrCode() {
      this.handler.removeCallbacksAndMessages(this.refreshToken);
      View view = this.getView();
      if (view != null) {
         ImageView imageView = (ImageView)view.findViewById(R.id.qrcode_viewer_fragment_qrcode_imageview);
         int width = imageView.getWidth();
         // Square placeholder as wide as the image view, filled white (-1 is opaque white); a
         // width of 0 makes createBitmap throw IllegalArgumentException.
         Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.RGB_565);
         bitmap.eraseColor(-1);
         imageView.setImageBitmap(bitmap);
         TextView textView = (TextView)view.findViewById(R.id.qrcode_viewer_fragment_qrcode_textview);
         textView.setText("");
         ApiClient client = this.cloudClient;
         AccountInfo account = this.credentials;
         ExpiryCallback callback = new ExpiryCallback(22, this);
         TaskExecutor executor = this.dispatcher;
         JSONObject body = new JSONObject();

         try {
            body.put("systemId", account.systemId);
            body.put("token", account.token);
         } catch (Exception e) {
         }

         client.sendRequest(account.accessToken, "cd-generate", body, new ModalTask(executor, 1, callback));
      } else {
         // With no view yet, a DispatchRunnable is queued ten seconds later under refreshToken,
         // which onStop and the next requestQrCode call both cancel.
         this.handler.postAtTime(new DispatchRunnable(6, this), this.refreshToken, SystemClock.uptimeMillis() + 10000L);
      }

   }

   public final void showExpiry(long remaining) {
      if (remaining <= 0L) {
         this.requestQrCode();
      } else {
         View view = this.getView();
         Context context = this.getContext();
         // Either can be null outside the view's lifetime; the label update is then skipped, but
         // the next tick is still queued.
         if (view != null && context != null) {
            TextView textView = (TextView)view.findViewById(R.id.qrcode_viewer_fragment_qrcode_textview);
            textView.setText(context.getString(R.string.qrcode_viewer_fragment_qrcode_expiring_at, new Object[]{remaining}));
         }

         // Clearing earlier ticks keeps a single countdown even if showExpiry is called again;
         // with remaining 30, one ExpiryTickRunnable is queued a second from now.
         this.handler.removeCallbacksAndMessages(this.expiryToken);
         this.handler.postAtTime(new ExpiryTickRunnable(this, remaining, 1), this.expiryToken, SystemClock.uptimeMillis() + 1000L);
      }

   }
}
