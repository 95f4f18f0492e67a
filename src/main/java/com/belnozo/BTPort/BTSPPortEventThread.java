/*
 * One thread per port loops until cancel(), a stream error, end of stream or an interrupt. On each
 * pass it either reads whatever is available and fires a BTSPPortEvent through the port, or sleeps
 * 10 ms. mCancelled and mTerminated are the only state shared with other threads. isTerminated
 * turns true however run() leaves.
 */
package com.belnozo.BTPort;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Polls the port's input and hands every byte run that arrives to the port's listeners. It polls
 * available() instead of blocking in read(), so cancel() ends it without closing the socket.
 */
public class BTSPPortEventThread extends Thread {
	private static final long POLL_INTERVAL_MS = 10;

	private final BTSPPort mPort;
	/**
	 * Volatile so the loop sees a cancel from another thread at its next check: it stops within
	 * one sleep, or after the read and events already under way.
	 */
	private volatile boolean mCancelled;
	private volatile boolean mTerminated;

	public BTSPPortEventThread(BTSPPort port) {
		mPort = port;
	}

	@Override
	public void run() {
		try {
			// Reused on every pass: with 1500 bytes available, one pass reads 1024 and a later
			// pass reads the remaining 476.
			byte[] buffer = new byte[1024];
			InputStream in = mPort.getInputStream();
			while (!mCancelled) {
				int available = in.available();
				if (available > 0) {
					int count = in.read(buffer, 0, Math.min(available, buffer.length));
					// A negative count means end of stream, so the loop stops and the thread ends.
					if (count < 0)
						break;
					// Listeners get a copy sized to count because buffer is overwritten on the
					// next pass. They run on this thread, so a slow listener delays the next read.
					mPort.fireOnDataEvent(new BTSPPortEvent(mPort, Arrays.copyOf(buffer, count)));
				} else {
					Thread.sleep(POLL_INTERVAL_MS);
				}
			}
		} catch (IOException | InterruptedException e) {
			// The stream failed or the thread was interrupted: the thread ends.
		} finally {
			mTerminated = true;
		}
	}

	public void cancel() {
		mCancelled = true;
	}

	public boolean isTerminated() {
		return mTerminated;
	}
}
