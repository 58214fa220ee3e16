// Stand-in: Firebase messaging's TopicsSubscriber. store is its TopicsStore of pending topic operations
// ("S!topic" subscribe, "U!topic" unsubscribe; getNextTopicOperation() the next one or null); syncScheduledOrRunning
// is true while a sync is scheduled or running; syncWithDelaySecondsInternal(delay) schedules a sync on the main
// thread that applies the pending operations (no server here).
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TopicsSubscriber {
    public boolean syncScheduledOrRunning;
    public final TopicsStore store = new TopicsStore();
    public final Set<String> subscribedTopics = new LinkedHashSet<>();

    public void syncWithDelaySecondsInternal(long delaySeconds) {
        synchronized (this) {
            syncScheduledOrRunning = true;
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::syncTopics, delaySeconds * 1000L);
    }

    private void syncTopics() {
        // Every operation succeeds here, so none is retried. The library's sync calls the server
        // and reschedules itself with a growing delay when an operation fails.
        for (String operation = store.getNextTopicOperation(); operation != null; operation = store.getNextTopicOperation()) {
            String topic = operation.substring(2);
            if (operation.startsWith("S!")) {
                subscribedTopics.add(topic);
            } else {
                subscribedTopics.remove(topic);
            }
            store.removeTopicOperation(operation);
        }
        synchronized (this) {
            syncScheduledOrRunning = false;
        }
    }

    public static final class TopicsStore {
        private final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String getNextTopicOperation() {
            return operations.peek();
        }

        public synchronized void addTopicOperation(String operation) {
            operations.add(operation);
        }

        synchronized void removeTopicOperation(String operation) {
            operations.remove(operation);
        }
    }
}
