package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's settings store (BaseApplication.settingsStore, a DataStore-like copy) that every
 * login and setting goes through: edited with the TaggedHolder4 editor the login code uses,
 * read back through ObjectWrapper snapshots and a new store over the same file.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private AppSettings store() {
        return ((BaseApplication) app).settingsStore;
    }

    private TaggedHolder4 editor() {
        return (TaggedHolder4) new TaggedWrapper(new ApiInfo(app)).target;
    }

    /** Puts wait for enqueueOrRun, which applies them under the store's lock; old snapshots keep their copy. */
    @Test
    public void updatesAreAppliedUnderTheLockAndSnapshotsAreCopies() throws Exception {
        ObjectWrapper before = new ObjectWrapper(10, store());
        assertNull(before.getString("app_style", null));
        TaggedHolder4 editor = editor();
        editor.putString("app_style", "remote");
        editor.putLong(42L, "user_id");
        assertNull(new ObjectWrapper(10, store()).getString("app_style", null));

        Thread writer;
        synchronized (store().lock) {
            writer = new Thread(() -> editor.enqueueOrRun(null, null));
            writer.start();
            writer.join(300);
            assertTrue("enqueueOrRun must wait for the store's lock", writer.isAlive());
            assertNull(new ObjectWrapper(10, store()).getString("app_style", null));
        }
        writer.join(5000);
        assertFalse(writer.isAlive());

        ObjectWrapper after = new ObjectWrapper(10, store());
        assertEquals("remote", after.getString("app_style", null));
        assertEquals(42L, after.getLong(0L, "user_id"));
        assertEquals("remote", store().getString("app_style", null));
        assertNull("a loaded snapshot is a copy", before.getString("app_style", null));
    }

    /** The commit writes the file, then calls back; a new store over the same file reads the login back. */
    @Test
    public void committedLoginSurvivesANewStore() throws Exception {
        File file = new File(app.getFilesDir(), AppSettings.FILE_NAME);
        TaggedHolder4 editor = editor();
        editor.putString("access_token", "tok-1");
        editor.putLong(7L, "system_id");
        CountDownLatch committed = new CountDownLatch(1);
        editor.enqueueOrRun(() -> {
            assertTrue("the file is written before the callback", file.exists());
            committed.countDown();
        }, Runnable::run);
        assertTrue(committed.await(5, TimeUnit.SECONDS));

        AppSettings fresh = new AppSettings();
        fresh.context = app;
        ObjectWrapper read = new ObjectWrapper(10, fresh);
        assertEquals("tok-1", read.getString("access_token", null));
        assertEquals(7L, read.getLong(0L, "system_id"));
        assertEquals(-1L, read.getLong(-1L, "user_id"));

        // A later put replaces the stored value; with nothing queued the callback runs only when
        // both the runnable and the executor are given.
        editor.putString("access_token", "tok-2");
        CountDownLatch second = new CountDownLatch(1);
        editor.enqueueOrRun(second::countDown, Runnable::run);
        assertTrue(second.await(5, TimeUnit.SECONDS));
        fresh.reload();
        assertEquals("tok-2", fresh.getString("access_token", null));
        int[] runs = {0};
        editor.enqueueOrRun(() -> runs[0]++, null);
        editor.enqueueOrRun(() -> runs[0]++, Runnable::run);
        assertEquals(1, runs[0]);
    }
}
