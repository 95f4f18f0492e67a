/*
 * Stores listeners as one flat list of alternating type and listener entries, guarded by the
 * instance lock. add appends a pair, remove drops the last matching pair, and getListenerList
 * hands out a snapshot for firing.
 */
package event;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

/**
 * Listeners kept with the type they were added under.
 */
public class EventListenerList {
	private final List<Object> pairs = new ArrayList<Object>();

	/**
	 * Duplicates are kept, so a pair added twice needs two removes.
	 */
	public synchronized <T extends EventListener> void add(Class<T> type, T listener) {
		pairs.add(type);
		pairs.add(listener);
	}

	public synchronized <T extends EventListener> void remove(Class<T> type, T listener) {
		// Walks from the end and compares by identity. With [A, l1, A, l2], remove(A, l2) matches
		// at index 2 and leaves [A, l1]. An unmatched pair changes nothing.
		for (int i = pairs.size() - 2; i >= 0; i -= 2) {
			if (pairs.get(i) == type && pairs.get(i + 1) == listener) {
				// The listener at i + 1 goes first so that index i still holds its type for the
				// second remove.
				pairs.remove(i + 1);
				pairs.remove(i);
				return;
			}
		}
	}

	/** A copy of the list as type and listener pairs: type at even indexes, listener after it. */
	public synchronized Object[] getListenerList() {
		// Later add or remove calls don't change the returned array, so callers can iterate it
		// without the lock.
		return pairs.toArray();
	}
}
