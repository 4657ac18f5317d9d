/*
 * Hosts the screen for one remote device. A bottom navigation bar swaps one child fragment per
 * menu item into a single container, and each child gets the system id plus, for some, the display
 * name and credentials taken from this fragment's arguments. Children report back through
 * fragment-result listeners that onCreate registers, and fullscreen requests are forwarded to the
 * parent while the bar is hidden. The back-press callback and a worker listener are attached in
 * onResume and detached in onPause, so they act only while the fragment is resumed.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import enstone.camg.app.R;

import java.util.Locale;

public class RemoteDeviceFragment extends BaseFragment {
   /**
    * Fragment-result keys built once from the "rdsf-" prefix, this class's simple name and a
    * suffix.
    */
   public static final String exitAction;
   public static final String requestFullscreenAction;
   public AccountInfo credentials;
   public long systemId;
   public String displayName;
   public RemoteEventListener backStackListener;
   public TaskExecutor sessionHelper;
   public BackPressedHandler backPressedCallback;
   public BackgroundWorker viewModel;

   static {
      String simpleName = RemoteDeviceFragment.class.getSimpleName();
      Locale locale = Locale.ENGLISH;
      exitAction = DialogUtils.concat("rdsf-", simpleName, "-exit");
      requestFullscreenAction = DialogUtils.concat("rdsf-", simpleName, "-requestfullscreen");
   }

   // Tells the parent about the fullscreen state and hides the bottom navigation while it is on.
   public static void setFullscreen(RemoteDeviceFragment fragment, boolean enabled) {
      // A listener on the parent's fragment manager receives the requested state under the "en"
      // key.
      Bundle result = new Bundle();
      result.putBoolean("en", enabled);
      fragment.getParentFragmentManager().setFragmentResult(requestFullscreenAction, result);
      // requireView throws if the view no longer exists, so this may only be called while the view
      // is present.
      View bottomNav = fragment.requireView().findViewById(R.id.remote_device_single_fragment_bottomnavview);
      if (enabled) {
         bottomNav.setVisibility(View.GONE);
      } else {
         bottomNav.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      // requireArguments throws when no arguments were set, so the caller must always supply them.
      this.credentials = (AccountInfo) BundleUtils.getSerializable(requireArguments(), "credentials", AccountInfo.class);
      this.systemId = requireArguments().getLong("systemId");
      this.displayName = requireArguments().getString("displayName");
      // A saved name takes the place of the argument's name, so the title survives recreation.
      if (savedState != null) {
         this.displayName = savedState.getString("displayName");
      }

      // The callback starts enabled only if it was enabled when state was saved, which means child
      // entries were still on the back stack.
      boolean callbackEnabled = savedState != null && savedState.getBoolean("backstackCallback");
      this.backPressedCallback = new BackPressedHandler(this, callbackEnabled, 3);
      this.viewModel = new ViewModelProviderFactory(this.requireActivity()).get(BackgroundWorker.class);
      this.sessionHelper = DialogUtils.mainExecutor();
      this.backStackListener = new RemoteEventListener(5, this);
      // Each listener handles one request key from the child fragments. Registering with this
      // fragment as the lifecycle owner ties the listener to this fragment's lifecycle.
      this.getChildFragmentManager().setFragmentResultListener(RemoteRecordingsFragment.DEVICE_PLAY_VIDEO_KEY, this, new InfoHandler(17, this));
      this.getChildFragmentManager().setFragmentResultListener(VideoPlayerFragment.fullscreenRequestKey, this, new TypedWrapper(17, this));
      this.getChildFragmentManager().setFragmentResultListener(RemoteDeviceVideoFragment.FULLSCREEN_REQUEST_KEY, this, new MultiAdapter(20, this));
      this.getChildFragmentManager().setFragmentResultListener(RemoteRecordingsFragment.GDRIVE_PLAY_VIDEO_KEY, this, new MultiTypeHolder(19, this));
      this.getChildFragmentManager().setFragmentResultListener(VideoPlayerFragment2.FULLSCREEN_REQUEST_KEY, this, new TaggedWrapper(21, this));
      this.getChildFragmentManager().setFragmentResultListener(AudioFragment.settingsChangedKey, this, new NearbyNotifierState(21, this));
      this.getChildFragmentManager().setFragmentResultListener(AudioFragment.settingsClosedKey, this, new FieldWriter(18, this));
      this.getChildFragmentManager().setFragmentResultListener(AudioFragment.settingsRemovedKey, this, new AcknowledgeCallback(16, this));
      this.getChildFragmentManager().setFragmentResultListener(AudioFragment.settingsReloadKey, this, new MultiRoleAdapter(19, this));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      View view = inflater.inflate(R.layout.fragment_device_single_remote, container, false);
      com.google.android.material.bottomnavigation.BottomNavigationView bottomNav = (BottomNavigationView) view.findViewById(R.id.remote_device_single_fragment_bottomnavview);
      bottomNav.setOnItemSelectedListener(new TypedHolder(18, this));
      return view;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
   }

   @Override
   public final void onPause() {
      // Removes what onResume added, so nothing fires while the fragment is paused and nothing is
      // added twice on the next resume.
      this.backPressedCallback.remove();
      this.viewModel.worker.removeListener(this.backStackListener);
      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      ActionBarHost activity = (ActionBarHost) this.requireActivity();
      // The title is set only when this fragment sits directly in the activity's fragment manager,
      // not when it is nested inside another fragment.
      if (activity.getSupportFragmentManager() == this.getParentFragmentManager()) {
         activity.setTitle(this.displayName);
      }

      // Worker events reach backStackListener through the sessionHelper executor.
      this.viewModel.worker.addListener(this.backStackListener, this.sessionHelper);
      androidx.activity.OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
      BackPressedHandler callback = this.backPressedCallback;
      Preconditions5.checkNotNull(callback, "onBackPressedCallback");
      dispatcher.addCallback(callback);
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      outState.putString("displayName", this.displayName);
      // Saving the enabled flag lets onCreate restore whether back presses should pop child
      // entries.
      outState.putBoolean("backstackCallback", this.backPressedCallback.isEnabled());
   }

   @Override
   public final void onViewCreated(View view, Bundle savedState) {
      // Opens the recordings tab only on first creation. After recreation the child fragment
      // manager restores its own fragments.
      if (savedState == null) {
         this.handleMenuSelection(R.id.remote_single_device_fragment_menu_recordings_id);
      }

   }

   /**
    * Adds the fragment over the container's current content, or replaces it, and records the step
    * on the back stack. Enabling the callback afterwards lets a back press pop that step.
    */
   public final void replaceMainFragment(BaseFragment fragment, boolean add) {
      androidx.fragment.app.FragmentManager manager = this.getChildFragmentManager();
      androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
      if (add) {
         transaction.add(R.id.remote_device_single_fragment_main_container, fragment);
      } else {
         transaction.replace(R.id.remote_device_single_fragment_main_container, fragment);
      }

      transaction.addToBackStack(null);
      transaction.commit();
      this.backPressedCallback.setEnabled(true);
   }

   /**
    * Switches tabs. A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, and the
    * callback is disabled because nothing is left to pop. The replace that follows is not added to
    * the back stack.
    */
   public final void showFragmentAndClearBack(BaseFragment fragment) {
      androidx.fragment.app.FragmentManager manager = this.getChildFragmentManager();
      manager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
      this.backPressedCallback.setEnabled(false);
      androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
      transaction.replace(R.id.remote_device_single_fragment_main_container, fragment);
      transaction.commit();
   }

   /**
    * Maps a bottom navigation item to its child fragment, builds that fragment's arguments and
    * shows it through showFragmentAndClearBack, returning false for an unknown id. The arguments
    * differ by item: recordings gets credentials, systemId and displayName; live gets systemId and
    * displayName; the other three items get only systemId.
    */
   public final boolean handleMenuSelection(int itemId) {
      if (itemId == R.id.remote_single_device_fragment_menu_recordings_id) {
         AccountInfo accountInfo = this.credentials;
         long id = this.systemId;
         String name = this.displayName;
         BaseFragment fragment = new RemoteRecordingsFragment();
         Bundle args = new Bundle();
         args.putSerializable("credentials", accountInfo);
         args.putLong("systemId", id);
         args.putString("displayName", name);
         fragment.setArguments(args);
         this.showFragmentAndClearBack(fragment);
         return true;
      } else if (itemId == R.id.remote_single_device_fragment_menu_live_id) {
         long id = this.systemId;
         String name = this.displayName;
         BaseFragment fragment = new RemoteDeviceVideoFragment();
         Bundle args = new Bundle();
         args.putLong("systemId", id);
         args.putString("displayName", name);
         fragment.setArguments(args);
         this.showFragmentAndClearBack(fragment);
         return true;
      } else if (itemId == R.id.remote_single_device_fragment_menu_motionsensor_id) {
         long id = this.systemId;
         BaseFragment fragment = new MotionSensorRemoteFragment();
         Bundle args = new Bundle();
         args.putLong("systemId", id);
         fragment.setArguments(args);
         this.showFragmentAndClearBack(fragment);
         return true;
      } else if (itemId == R.id.remote_single_device_fragment_menu_permarecorder_id) {
         long id = this.systemId;
         BaseFragment fragment = new RemoteDevicePermaRecorderFragment();
         Bundle args = new Bundle();
         args.putLong("systemId", id);
         fragment.setArguments(args);
         this.showFragmentAndClearBack(fragment);
         return true;
      } else if (itemId == R.id.remote_single_device_fragment_menu_settings_id) {
         long id = this.systemId;
         BaseFragment fragment = new AudioFragment();
         Bundle args = new Bundle();
         args.putLong("systemId", id);
         fragment.setArguments(args);
         this.showFragmentAndClearBack(fragment);
         return true;
      } else {
         return false;
      }
   }

}
