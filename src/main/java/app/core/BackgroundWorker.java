/*
 * Builds one RecordingRepository for the view model, exposes it under several field names and runs
 * its work on that repository's own HandlerThread. The constructor starts the thread, attaches its
 * looper, handler and executor to the repository, then queues a RepositoryTask with code 2.
 * release queues a task with code 0 on the same executor, quits the thread, waits for it to end
 * and frees the recorder. It therefore depends on the thread and executor that the constructor set
 * up.
 */
package app.core;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundWorker extends AppViewModel {
    public final RecordingRepository worker;
    /** The same repository as {@link #worker}; the screens read it under these names. */
    public final RecordingRepository repository;
    /**
     * Every field from here down holds that same repository object.
     */
    public final RecordingRepository instance;
    public final RecordingRepository devices;
    public final RecordingRepository systemList;
    public final RecordingRepository presenter;
    public final RecordingRepository settingsClient;
    public final RecordingRepository settingsController;
    public final RecordingRepository repo;

    public BackgroundWorker(Application application) {
        Preconditions5.checkNotNull(application, "application");
        RecordingRepository recordRepo = new RecordingRepository(application);
        this.worker = recordRepo;
        this.repository = recordRepo;
        this.instance = recordRepo;
        this.devices = recordRepo;
        this.systemList = recordRepo;
        this.presenter = recordRepo;
        this.settingsClient = recordRepo;
        this.settingsController = recordRepo;
        this.repo = recordRepo;
        HandlerThread handlerThread = recordRepo.thread;
        // Started first, because getLooper on a HandlerThread that is not running returns null.
        handlerThread.start();
        recordRepo.looper = handlerThread.getLooper();
        recordRepo.handler = new Handler(handlerThread.getLooper());
        TaskExecutor taskExecutor = ExecutorFactory.create(handlerThread.getLooper());
        recordRepo.executor = taskExecutor;
        taskExecutor.execute(new RepositoryTask(recordRepo, 2));
    }

    @Override
    public final void release() {
        RecordingRepository recordingRepository = this.worker;
        recordingRepository.executor.execute(new RepositoryTask(recordingRepository, 0));
        HandlerThread handlerThread = recordingRepository.thread;
        // Quitting safely lets messages already due on the looper run before it stops, and the
        // join then waits for the thread to finish.
        handlerThread.quitSafely();
        ExecutorFactory.joinThread(handlerThread);
        recordingRepository.recorder.release();
        // Nulled once released, so the released recorder is not kept.
        recordingRepository.recorder = null;
    }
}
