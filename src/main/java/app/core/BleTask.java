/*
 * Runs one queued action on a target object, where kind chooses how target is cast and what
 * command means. Kinds 0 and 1 drive two event-driven state machines, one advertising encrypted
 * BLE service data and one scanning for it. In each, the current state is read from the target and
 * the command is the incoming event. Each branch then changes state, reports a status, and cancels
 * or schedules follow-up runnables on the target's handler under its lock token. The other kinds
 * forward command to a panel, a settings message, camera sessions, a reader listener, a client
 * timeout check, an event handler, a status consumer, a side sheet or SurfaceTextureHelper.
 */
package app.core;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.webrtc.SurfaceTextureHelper;

public final class BleTask implements Runnable {
    /**
     * Selects the branch of run, and so the cast applied to target; any value outside 0 to 9 falls
     * to the default branch.
     */
    public final int kind;
    /**
     * Event or value handed to the target; its meaning depends on kind, e.g. the machine event for
     * kinds 0 and 1, or the expected connection id for kind 6.
     */
    public final int command;
    /**
     * run casts this unchecked, so a target of the wrong type for kind fails with
     * ClassCastException.
     */
    public final Object target;

    /**
     * Takes target first and kind last; swapping the two int arguments would silently select a
     * different branch.
     */
    public BleTask(Object target, int command, int kind) {
        this.kind = kind;
        this.target = target;
        this.command = command;
    }

    /**
     * Delivers the command while holding reader.syncLock (the lock setListener stores the
     * listener, in config, under), so the listener cannot be swapped during delivery. With no
     * listener the event is dropped.
     */
    private final void notifyListener() {
        CameraImageReader reader = (CameraImageReader) this.target;
        int event = this.command;
        synchronized (reader.syncLock) {
            // config must hold a ReaderListener or null here, since it is cast without a check.
            ReaderListener listener = (ReaderListener) reader.config;
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case returns, so there is no fall-through between cases.
        switch (this.kind) {
            case 0:
                BleAdvertiser bleAdvertiser = (BleAdvertiser) this.target;
                // The state of the machine is kept in txPower (notifyMode); status is the error
                // code (notifyStatus) that the listeners read.
                int advertiserState = bleAdvertiser.txPower;
                int event = this.command;
                Context context = bleAdvertiser.context;
                // State 0 is idle and acts only on events 0, 2, 3 and 1; states 1 to 4 are handled
                // in the nested branches, and states outside 0 to 4 ignore every event.
                if (advertiserState != 0) {
                    // Every delayed runnable is posted with this lock as its token, so one
                    // removeCallbacksAndMessages(token) call cancels all pending runnables of this
                    // advertiser.
                    Object token = bleAdvertiser.lock;
                    Handler handler = bleAdvertiser.handler;
                    if (advertiserState != 1) {
                        if (advertiserState != 2) {
                            if (advertiserState != 3) {
                                // State 4 keeps a ten-minute timer alive: each event 9 cancels the
                                // pending runnable and reposts DispatchRunnable3 with argument 2
                                // at now + 600000 ms.
                                if (advertiserState == 4) {
                                    if (event == 9) {
                                        handler.removeCallbacksAndMessages(token);
                                        handler.postAtTime(new DispatchRunnable3(bleAdvertiser, 2), token, SystemClock.uptimeMillis() + 600000);
                                        return;
                                    } else if (event == 10) {
                                        bleAdvertiser.stop(true);
                                        return;
                                    } else if (event == 1) {
                                        bleAdvertiser.stop(true);
                                        return;
                                    } else if (event == 13) {
                                        bleAdvertiser.stop(false);
                                        return;
                                    } else if (event == 11) {
                                        bleAdvertiser.notifyMode(0);
                                        return;
                                    } else if (event == 12) {
                                        bleAdvertiser.notifyMode(0);
                                        bleAdvertiser.postStatus(0);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                                return;
                            } else if (event == 7) {
                                bleAdvertiser.notifyStatus(6);
                                handler.removeCallbacksAndMessages(token);
                                bleAdvertiser.notifyMode(1);
                                handler.postAtTime(new DispatchRunnable3(bleAdvertiser, 1), token, SystemClock.uptimeMillis() + 25000);
                                return;
                            } else if (event == 8) {
                                bleAdvertiser.notifyStatus(0);
                                handler.removeCallbacksAndMessages(token);
                                bleAdvertiser.notifyMode(4);
                                bleAdvertiser.postStatus(9);
                                return;
                            } else if (event == 1) {
                                bleAdvertiser.stop(true);
                                return;
                            } else if (event == 13) {
                                bleAdvertiser.stop(false);
                                return;
                            } else if (event == 11) {
                                handler.removeCallbacksAndMessages(token);
                                bleAdvertiser.notifyMode(0);
                                return;
                            } else if (event == 12) {
                                handler.removeCallbacksAndMessages(token);
                                bleAdvertiser.notifyMode(0);
                                bleAdvertiser.postStatus(0);
                                return;
                            } else {
                                return;
                            }
                        } else if (event == 13) {
                            bleAdvertiser.notifyMode(0);
                            return;
                        } else {
                            return;
                        }
                    } else if (event == 4) {
                        boolean advertising = bleAdvertiser.advertising;
                        AdvertisingCallback advertiseCallback = bleAdvertiser.callback;
                        if (advertising) {
                            try {
                                bleAdvertiser.advertiser.stopAdvertising(advertiseCallback);
                                bleAdvertiser.advertising = false;
                            } catch (SecurityException e) {
                                e.toString();
                                bleAdvertiser.notifyStatus(5);
                                bleAdvertiser.postStatus(5);
                                return;
                            }
                        }
                        // Mode 2 is ADVERTISE_MODE_LOW_LATENCY and power 3 is
                        // ADVERTISE_TX_POWER_HIGH; the advertisement is not connectable.
                        AdvertiseSettings settings = new AdvertiseSettings.Builder().setAdvertiseMode(2).setTxPowerLevel(3).setConnectable(false).build();
                        // A fresh random 16-bit seed is drawn on each start; the cast to short can
                        // make it negative, which the masking below handles.
                        short seed = (short) (bleAdvertiser.random.nextInt(65536) & 65535);
                        byte[] payload = bleAdvertiser.payload;
                        // Layout: two seed bytes big-endian, then the payload encrypted with the
                        // seed's key stream. E.g. seed 0xABCD with a 6-byte payload gives 8 bytes
                        // starting 0xAB, 0xCD.
                        byte[] serviceData = new byte[payload.length + 2];
                        // For a negative short such as 0xABCD (-21555), the shift sign-extends to
                        // 0xFFAB, and masking with 255 keeps 0xAB.
                        serviceData[0] = (byte) ((seed >> 8) & 255);
                        serviceData[1] = (byte) (seed & 255);
                        // The key stream depends only on the seed, which travels unencrypted in
                        // the first two bytes.
                        KeyStream keyStream = PayloadCipher.forSeed(seed);
                        // The key stream is applied to a copy, so bleAdvertiser.payload itself
                        // stays unchanged for the next start with a new seed.
                        byte[] encrypted = Arrays.copyOf(payload, payload.length);
                        keyStream.apply(encrypted);
                        System.arraycopy(encrypted, 0, serviceData, 2, encrypted.length);
                        AdvertiseData data = new AdvertiseData.Builder().setIncludeDeviceName(false).setIncludeTxPowerLevel(false).addServiceData(BleAdvertiser.SERVICE_UUID, serviceData).build();
                        // From API 31, advertising needs the BLUETOOTH_ADVERTISE runtime
                        // permission, with a result of 0 counting as granted; older releases skip
                        // the check.
                        if (Build.VERSION.SDK_INT < 31 || ColorUtils.checkSelfPermission(context, "android.permission.BLUETOOTH_ADVERTISE") == 0) {
                            try {
                                bleAdvertiser.advertiser.startAdvertising(settings, data, advertiseCallback);
                                bleAdvertiser.advertising = true;
                            } catch (SecurityException e) {
                                e.toString();
                                bleAdvertiser.notifyStatus(5);
                                bleAdvertiser.postStatus(5);
                            }
                            AppUtils.toHex(serviceData);
                            bleAdvertiser.postStatus(6);
                            return;
                        }
                        // Missing permission sets and posts status 5 and starts nothing.
                        bleAdvertiser.notifyStatus(5);
                        bleAdvertiser.postStatus(5);
                        return;
                    } else if (event == 5) {
                        handler.removeCallbacksAndMessages(token);
                        handler.postAtTime(new DispatchRunnable3(bleAdvertiser, 0), token, SystemClock.uptimeMillis() + 5000);
                        return;
                    } else if (event == 6) {
                        handler.removeCallbacksAndMessages(token);
                        bleAdvertiser.notifyMode(3);
                        return;
                    } else if (event == 1) {
                        bleAdvertiser.stop(true);
                        return;
                    } else if (event == 13) {
                        bleAdvertiser.stop(false);
                        return;
                    } else if (event == 11) {
                        handler.removeCallbacksAndMessages(token);
                        bleAdvertiser.notifyMode(0);
                        return;
                    } else if (event == 12) {
                        handler.removeCallbacksAndMessages(token);
                        bleAdvertiser.notifyMode(0);
                        bleAdvertiser.postStatus(0);
                        return;
                    } else {
                        return;
                    }
                } else if (event == 0) {
                    BluetoothAdapter adapter = bleAdvertiser.bluetoothManager.getAdapter();
                    if (adapter == null) {
                        bleAdvertiser.postStatus(3);
                        bleAdvertiser.notifyStatus(3);
                        return;
                    } else if (!context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                        bleAdvertiser.postStatus(3);
                        bleAdvertiser.notifyStatus(3);
                        return;
                    } else if (!adapter.isEnabled()) {
                        bleAdvertiser.notifyStatus(2);
                        return;
                    } else {
                        BluetoothLeAdvertiser bluetoothLeAdvertiser = adapter.getBluetoothLeAdvertiser();
                        if (bluetoothLeAdvertiser == null) {
                            bleAdvertiser.notifyStatus(2);
                            return;
                        }
                        bleAdvertiser.advertiser = bluetoothLeAdvertiser;
                        bleAdvertiser.postStatus(2);
                        return;
                    }
                } else if (event == 2) {
                    bleAdvertiser.notifyMode(1);
                    bleAdvertiser.postStatus(4);
                    return;
                } else if (event == 3) {
                    bleAdvertiser.notifyMode(2);
                    return;
                } else {
                    // In the idle state, event 13 is ignored and event 1 only posts status 0.
                    if (event == 13) {
                        return;
                    }
                    if (event == 1) {
                        bleAdvertiser.postStatus(0);
                        return;
                    } else {
                        return;
                    }
                }
            case 1:
                BleScanManager scanManager = (BleScanManager) this.target;
                // State is read from status. setStatus is called where the advertiser calls
                // notifyMode, and setMode where it calls notifyStatus.
                int scannerState = scanManager.status;
                Context scanContext = scanManager.context;
                int scanEvent = this.command;
                if (scannerState != 0) {
                    // As for the advertiser, every delayed runnable carries this lock as token, so
                    // one call cancels them all.
                    Object scanToken = scanManager.lock;
                    Handler scanHandler = scanManager.handler;
                    if (scannerState != 1) {
                        if (scannerState != 2) {
                            // In state 3, event 6 re-arms a ten-minute ScanDispatchRunnable with
                            // argument 1, and event 7 schedules one with argument 2 after 10000
                            // ms; each first cancels what is pending.
                            if (scannerState == 3) {
                                if (scanEvent == 6) {
                                    scanHandler.removeCallbacksAndMessages(scanToken);
                                    scanHandler.postAtTime(new ScanDispatchRunnable(scanManager, 1), scanToken, SystemClock.uptimeMillis() + 600000);
                                    return;
                                } else if (scanEvent == 10) {
                                    scanManager.stopScanning(true);
                                    return;
                                } else if (scanEvent == 13) {
                                    scanManager.stopScanning(false);
                                    return;
                                } else if (scanEvent == 1) {
                                    scanManager.stopScanning(true);
                                    return;
                                } else if (scanEvent == 2) {
                                    if (Build.VERSION.SDK_INT < 31) {
                                        scanManager.stopScanning(true);
                                        return;
                                    }
                                    return;
                                } else if (scanEvent == 11) {
                                    scanHandler.removeCallbacksAndMessages(scanToken);
                                    scanManager.setStatus(0);
                                    return;
                                } else if (scanEvent == 12) {
                                    scanHandler.removeCallbacksAndMessages(scanToken);
                                    scanManager.setStatus(0);
                                    scanManager.postStatusAsync(0);
                                    return;
                                } else if (scanEvent == 7) {
                                    scanHandler.removeCallbacksAndMessages(scanToken);
                                    scanHandler.postAtTime(new ScanDispatchRunnable(scanManager, 2), scanToken, SystemClock.uptimeMillis() + 10000);
                                    return;
                                } else {
                                    return;
                                }
                            }
                            // States outside 0 to 3 ignore every event.
                            return;
                        } else if (scanEvent == 13) {
                            scanManager.setStatus(0);
                            return;
                        } else {
                            return;
                        }
                    } else if (scanEvent == 4) {
                        boolean wasScanning = scanManager.scanning;
                        ScanCallbackImpl scanCallback = scanManager.scanCallback;
                        if (wasScanning) {
                            try {
                                scanManager.scanner.stopScan(scanCallback);
                                scanManager.scanning = false;
                            } catch (SecurityException e) {
                                e.toString();
                                scanManager.setMode(5);
                                scanManager.postStatusAsync(5);
                                return;
                            } catch (IllegalStateException e) {
                                e.toString();
                                scanManager.setMode(2);
                                scanManager.postStatusAsync(1);
                                return;
                            }
                        }
                        // Matches any advertisement that carries service data under
                        // BleAdvertiser.SERVICE_UUID, the UUID the advertiser branch broadcasts
                        // under; the null data array means the contents are not compared.
                        ScanFilter filter = new ScanFilter.Builder().setServiceData(BleAdvertiser.SERVICE_UUID, null).build();
                        ScanSettings.Builder builder = new ScanSettings.Builder();
                        // Scan mode 2 is SCAN_MODE_LOW_LATENCY; a report delay of 0 delivers each
                        // result at once instead of batching them.
                        builder.setScanMode(2);
                        builder.setReportDelay(0L);
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The callback type, match mode and match count settings exist only from
                        // API 23, so they are applied through Api23Impl behind this check.
                        if (sdkInt >= 23) {
                            Api23Impl.applyCallbackType(builder);
                            Api23Impl.applyMatchMode(builder);
                            Api23Impl.applyNumOfMatches(builder);
                        }
                        // Below API 31, both coarse and fine location must be granted. From API 31
                        // the check is skipped and a refused scan lands in the SecurityException
                        // handler.
                        if ((sdkInt < 31 && (ColorUtils.checkSelfPermission(scanContext, "android.permission.ACCESS_COARSE_LOCATION") != 0 || ColorUtils.checkSelfPermission(scanContext, "android.permission.ACCESS_FINE_LOCATION") != 0)) == false) {
                            try {
                                scanManager.scanner.startScan(Collections.singletonList(filter), builder.build(), scanCallback);
                                scanManager.scanning = true;
                            } catch (SecurityException e) {
                                e.toString();
                                scanManager.setMode(5);
                                scanManager.postStatusAsync(5);
                                return;
                            }
                            // A started scan sets mode 0 and posts 6.
                            scanManager.setMode(0);
                            scanManager.postStatusAsync(6);
                            return;
                        }
                        // Missing location permission sets mode 4 and posts 5.
                        scanManager.setMode(4);
                        scanManager.postStatusAsync(5);
                        return;
                    } else if (scanEvent == 5) {
                        scanHandler.removeCallbacksAndMessages(scanToken);
                        scanHandler.postAtTime(new ScanDispatchRunnable(scanManager, 0), scanToken, SystemClock.uptimeMillis() + 5000);
                        return;
                    } else if (scanEvent == 6) {
                        scanManager.setStatus(3);
                        scanManager.postStatusAsync(6);
                        return;
                    } else if (scanEvent == 13) {
                        scanManager.stopScanning(false);
                        return;
                    } else if (scanEvent == 1) {
                        scanManager.stopScanning(true);
                        return;
                    } else if (scanEvent == 2) {
                        if (Build.VERSION.SDK_INT < 31) {
                            scanManager.stopScanning(true);
                            return;
                        }
                        return;
                    } else if (scanEvent == 11) {
                        scanHandler.removeCallbacksAndMessages(scanToken);
                        scanManager.setStatus(0);
                        return;
                    } else if (scanEvent == 12) {
                        scanHandler.removeCallbacksAndMessages(scanToken);
                        scanManager.setStatus(0);
                        scanManager.postStatusAsync(0);
                        return;
                    } else {
                        return;
                    }
                } else if (scanEvent == 0) {
                    BluetoothAdapter scanAdapter = scanManager.bluetoothManager.getAdapter();
                    if (scanAdapter == null) {
                        scanManager.postStatusAsync(4);
                        scanManager.setMode(3);
                        return;
                    } else if (!scanContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                        scanManager.postStatusAsync(4);
                        scanManager.setMode(3);
                        return;
                    } else if (!scanAdapter.isEnabled()) {
                        scanManager.setMode(2);
                        return;
                    } else {
                        BluetoothLeScanner bluetoothLeScanner = scanAdapter.getBluetoothLeScanner();
                        if (bluetoothLeScanner == null) {
                            scanManager.setMode(2);
                            return;
                        } else if (Build.VERSION.SDK_INT < 31 && !scanManager.isLocationEnabled()) {
                            scanManager.setMode(1);
                            return;
                        } else {
                            scanManager.scanner = bluetoothLeScanner;
                            scanManager.postStatusAsync(3);
                            return;
                        }
                    }
                } else if (scanEvent == 3) {
                    scanManager.setStatus(1);
                    scanManager.postStatusAsync(4);
                    return;
                } else if (scanEvent == 4) {
                    scanManager.setStatus(2);
                    return;
                } else if (scanEvent == 13) {
                    return;
                } else {
                    if (scanEvent == 1) {
                        scanManager.postStatusAsync(0);
                        return;
                    } else if (scanEvent != 2 || Build.VERSION.SDK_INT >= 31) {
                        return;
                    } else {
                        scanManager.postStatusAsync(0);
                        return;
                    }
                }
            case 2:
                AafPanel aafPanel = (AafPanel) this.target;
                aafPanel.notifyPanelOpenClosed(this.command);
                return;
            // Kind 3 sends command as cameraStatus in a bundle with first set to false, through
            // the settings object of the target's owner.
            case 3:
                MotionSensorSettings motionSettings = (MotionSensorSettings) ((ActionTarget) this.target).owner.settings;
                Bundle bundle = new Bundle();
                bundle.putString("action", "CAMG|CAMERA_STATUS_CHANGED|IND");
                bundle.putBoolean("first", false);
                bundle.putInt("cameraStatus", this.command);
                motionSettings.sendMessage(bundle);
                return;
            case 4:
                // Kind 4: target is a set of sessions and command an error code. Only code 5 acts,
                // closing each open session's deferred surfaces; other codes leave every session
                // untouched.
                AbstractCollection collection = (LinkedHashSet) this.target;
                int errorCode = this.command;
                for (SessionHolder2 session : (AbstractCollection<SessionHolder2>) collection) {
                    if (errorCode == 5) {
                        Object lock = session.lock;
                        // The open check and the closing run under the session's own lock.
                        synchronized (lock) {
                            if (session.isOpen()) {
                                if (session.deferredSurfaces != null) {
                                    session.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                                    for (DeferrableSurface deferrableSurface : (ArrayList<DeferrableSurface>) session.deferredSurfaces) {
                                        deferrableSurface.close();
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            case 5:
                notifyListener();
                return;
            case 6:
                // Kind 6 acts only when command equals the client's current connectionId, so a
                // timeout queued for an earlier connection id does nothing once the id has
                // changed.
                ClientStateListener stateListener;
                stateListener = (ClientStateListener) this.target;
                ServiceClient client = stateListener.client;
                int connectionId = client.connectionId;
                int expectedId = this.command;
                if (expectedId != connectionId) {
                    return;
                }
                client.handleTimeout();
                return;
            // Kinds 7 and 8 hand command straight to an event handler and to the settings' status
            // consumer.
            case 7:
                ((EventHandler) this.target).onEvent(this.command);
                return;
            case 8:
                ((ConsumerDispatcher2) ((AppSettings) this.target).statusConsumer).accept(this.command);
                return;
            case 9:
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                // The sheet's view and its settle step are private in the Material library;
                // setState settles the attached view to this state the same way (and only records
                // the state while no view is attached).
                behavior.setState(this.command);
                return;
            // Every kind outside 0 to 9 ends here, so target must then be a SurfaceTextureHelper.
            default:
                SurfaceTextureHelper.b((SurfaceTextureHelper) this.target, this.command);
                return;
        }
    }
}
