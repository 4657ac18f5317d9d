/*
 * A fragment that reads barcodes from the camera through a preview and an image-analysis use case.
 * onCreate builds the helpers, the scanner and analysis options, a barcode scanner with its
 * logger, and a camera-permission launcher. onViewCreated finds the preview and adds a touch
 * listener. onResume either asks for camera permission or starts the camera, and keeps the screen
 * on. onPause stops helpers, and onStop unbinds the camera and releases the screen flag. Rejection
 * is reported to the fragment manager under a tag built in the static block.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.internal.zzh;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.Locale;
import java.util.concurrent.Executor;

public class QrCodeLoginFragment extends BaseFragment {
   /**
    * Fragment-result keys shared with listeners; both tags start with the simple class name and
    * differ only by suffix.
    */
   public static final String LOGGING_ACCEPTED_TAG;
   public static final String LOGGING_REJECTED_TAG;
   public ApiInfo cameraHelper;
   public TaggedWrapper cameraSession;

   static {
      String simpleName = QrCodeLoginFragment.class.getSimpleName();
      Locale locale = Locale.ENGLISH;
      LOGGING_ACCEPTED_TAG = DialogUtils.join("", simpleName, "-loggingaccepted");
      LOGGING_REJECTED_TAG = DialogUtils.join("", simpleName, "-loggingrejected");
   }

   public TaskExecutor callbackExecutor;
   public androidx.activity.result.ActivityResultLauncher permissionLauncher;
   public ImageAnalysis scannerClient;
   public ScannerOptions scannerOptions;
   public TypedWrapper resultHandler;
   public ApiClient looperHandler;
   public PreviewView previewView;
   /**
    * Null whenever nothing is bound; onStop checks it before unbinding and then clears it.
    */
   public CameraProvider scanController;
   public String systemType;
   public AlarmController cameraPreviewHelper;
   public zzh barcodeScanner;
   public LifecycleCamera lifecycleCamera;

   /**
    * Does nothing if the fragment is not attached, so the fragment manager is never asked for on a
    * detached fragment. The bundle is empty: the key alone carries the outcome.
    */
   public static void commitLoggingRejected(QrCodeLoginFragment fragment) {
      if (fragment.isAttached()) {
         androidx.fragment.app.FragmentManager manager = fragment.fragmentManager();
         Bundle bundle = new Bundle();
         manager.setFragmentResult(LOGGING_REJECTED_TAG, bundle);
      }
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      Context context = this.requireHostContext();
      this.cameraHelper = new ApiInfo(context);
      this.cameraHelper.open();
      this.cameraSession = new TaggedWrapper(this.cameraHelper);
      // If the "systemType" argument is absent, Bundle.getString returns null and the field stays
      // null.
      this.systemType = this.requireArgs().getString("systemType");
      Object lock = ApiClient.LOCK;
      // ApiClient is bound to the calling thread's looper, so onCreate must run on a looper
      // thread; requireNonNull fails fast otherwise.
      Looper looper = Looper.myLooper();
      Objects.requireNonNull(looper);
      this.looperHandler = new ApiClient(context, looper);
      this.callbackExecutor = DialogUtils.newCallbackExecutor();
      // Connected here and disconnected in onPause.
      this.looperHandler.connect();
      Object previewBuilderOptions = new NearbyNotifierState(18).options;
      // Uses the options from the builder state if it has any, otherwise a fresh mutable set.
      // These are then frozen into a config and validated before the scanner options are built
      // from it.
      OptionsFactory previewOptions = OptionsFactory.from(previewBuilderOptions != null ? (MutableOptions)previewBuilderOptions : MutableOptions.create());
      OptionsConfig config = new OptionsConfig(previewOptions);
      ConfigValidator.validate(config);
      ScannerOptions options = new ScannerOptions(config);
      options.mode = ScannerOptions.DEFAULT_MODE;
      this.scannerOptions = options;
      // The same format object selects the backend and is passed to the scanner, so the two always
      // agree.
      StatusCode format = new StatusCode(256);
      ScannerFactory factory = (ScannerFactory)ComponentRegistry.getInstance().get(ScannerFactory.class);
      ScannerBackend backend = factory.loader.resolve(format);
      Executor executor = factory.executorHolder.provider.get();
      // The library name depends on whether the scanning component is bundled; it then keys the
      // logger lookup below.
      String libraryName = true != PlayServicesCheck.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning";
      EventLogger logger;
      synchronized(LoggerRegistry.class) {
         // Both required logger properties are always set here
         byte setProperties = (byte)((byte)1 | 2);
         if (setProperties != 3) {
            StringBuilder missing = new StringBuilder();
            if ((setProperties & 1) == 0) {
               missing.append(" enableFirelog");
            }

            if ((setProperties & 2) == 0) {
               missing.append(" firelogEventType");
            }

            String message = "Missing required properties:".concat(missing.toString());
            throw new IllegalStateException(message);
         }

         // The logger is fetched while holding the LoggerRegistry class lock, using the library
         // name and a fixed 1.
         logger = LoggerRegistry.get(new LoggerOptions(libraryName, 1));
      }

      this.barcodeScanner = new zzh(format, backend, executor, logger);
      AnalysisOptionsBuilder builder = new AnalysisOptionsBuilder(1);
      OptionKey modeKey = AnalysisConfig.MODE_OPTION;
      Integer mode = 0;
      // The analysis configuration carries mode 0 at optional priority before being frozen and
      // validated.
      builder.options.insertOption(modeKey, OptionPriority.OPTIONAL, mode);
      OptionsFactory analysisOptions = OptionsFactory.from(builder.options);
      AnalysisConfig analysisConfig = new AnalysisConfig(analysisOptions);
      ZeroCheck.ignore();
      ConfigValidator.validate(analysisConfig);
      this.scannerClient = new ImageAnalysis(analysisConfig);
      this.resultHandler = new TypedWrapper(15, this);
      PermissionContract contract = new PermissionContract(0);
      MultiAdapter permissionHandler = new MultiAdapter(18, this);
      // Activity-result launchers must be registered during creation, before the fragment starts;
      // registering in onCreate meets that rule.
      this.permissionLauncher = this.registerForActivityResult(contract, permissionHandler::onResult);
      this.cameraPreviewHelper = new AlarmController(context, 1);
      // Started here; onPause stops it.
      this.cameraPreviewHelper.start();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      // attachToRoot is false because the fragment framework adds the returned view to the
      // container itself.
      return inflater.inflate(R.layout.fragment_qrcode_login, container, false);
   }

   @Override
   public final void onPause() {
      this.cameraPreviewHelper.stop();
      this.looperHandler.disconnect();
      super.onPause();
   }

   @Override
   public final void onDestroyView() {
      // Released with the view; onViewCreated sets it again if a new view is made.
      this.previewView = null;
      super.onDestroyView();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
   }

   @Override
   public final void onStop() {
      CameraProvider controller = this.scanController;
      if (controller != null) {
         // Unbinds every use case from the camera when the fragment stops. Clearing the field
         // afterwards makes the next start obtain the provider again.
         controller.unbindAll();
      }

      this.scanController = null;
      // Pairs with addFlags in onResume, so keep-screen-on holds only while the fragment is
      // resumed or started.
      this.requireHostActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      super.onStop();
   }

   @Override
   public final void onResume() {
      super.onResume();
      Context context = this.requireHostContext();
      // When permission is missing, the camera is not started here; the result goes to the handler
      // registered in onCreate.
      if (PermissionChecker.needsCameraPermission(context)) {
         this.permissionLauncher.launch(PermissionChecker.cameraPermissions().toArray(new String[0]));
      } else {
         this.startCamera(context);
      }

      // Added in both branches, including while the permission request is still pending.
      this.requireHostActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedState) {
      this.previewView = (PreviewView)view.findViewById(R.id.login_qrcode_fragment_previewview);
      // Touches on the preview go to a TapToFocusListener that gets the fragment and the root
      // view.
      this.previewView.setOnTouchListener(new TapToFocusListener(this, view));
   }

   /**
    * Initialises the shared CameraProvider at most once and maps its init future for this context.
    * When the chain completes, a TaskRunnable2 runs on the context's main executor.
    */
   public final void startCamera(Context context) {
      CameraProvider provider = CameraProvider.instance;
      ProviderFuture future;
      // The future is checked and stored under the provider lock, so concurrent or repeated calls
      // reuse one future instead of starting a second initialisation.
      synchronized(provider.lock) {
         future = provider.initFuture;
         if (future == null) {
            // The camera runtime (CameraX) of the app, initialized on the background executor.
            CameraDelegate init = new CameraDelegate(Executors2.backgroundExecutor());
            future = FutureCompleter.build(new ResponseDispatcher(provider, 15, init));
            provider.initFuture = future;
         }
      }

      ContextBinding binding = new ContextBinding(5, context);
      ExpiryCallback callback = new ExpiryCallback(20, binding);
      MainExecutor directExecutor = Executors2.main();
      // The mapping step runs on the executor returned by Executors2.main().
      FutureChain chain = CaptureSessions.transform(future, new MultiAdapter(11, (Mapper) callback.target), directExecutor);
      // The completion listener gets the fragment, the chain and the context, and runs on the
      // context's main executor.
      chain.addListener(new TaskRunnable2(this, chain, context, 15), ColorUtils.mainExecutor(context));
   }
}
