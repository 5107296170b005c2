package com.evdazo.f3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdazo.f3.android.corea.manager.ClientConfig;
import com.evdazo.f3.stub.StubBackend;

import java.io.File;
import java.net.BindException;
import java.net.URI;
import java.util.concurrent.Callable;

/**
 * Starts the stub backend once for the test JVM at the address ClientConfig points to, and waits
 * for work that the app does off the main thread.
 */
public class TestBackend {
	private static StubBackend backend;

	public static synchronized StubBackend start() throws Exception {
		// Only the first call in the JVM tries to start the backend; later calls return whatever
		// that call left.
		if (backend == null) {
			try {
				backend = new StubBackend(URI.create(ClientConfig.ModuleServer).getPort(), new File("stubs/data"));
				backend.start();
			} catch (BindException e) {
				// another sandbox of this JVM already serves it
			}
		}
		return backend;
	}

	/** Runs the main looper until the condition holds, failing after ten seconds. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is ten seconds from the start of the wait.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling the main looper runs the callbacks that background threads have posted, and
			// the sleep gives those threads time to post more.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached in time");
			Thread.sleep(20);
		}
	}
}
