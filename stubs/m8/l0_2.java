// Stand-in: Firebase messaging's topics subscriber (shrunk name). h is its store of pending topic operations
// ("S!topic" subscribe, "U!topic" unsubscribe; a() the next one or null); g is true while a sync is scheduled or
// running; g(delay) schedules a sync on the main thread that applies the pending operations (no server here).
package m8;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Set;

public final class l0_2 {
    public boolean g;
    public final Store h = new Store();
    public final Set<String> subscribedTopics = new LinkedHashSet<>();

    public void g(long delaySeconds) {
        synchronized (this) {
            g = true;
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::sync, delaySeconds * 1000L);
    }

    private void sync() {
        for (String operation = h.a(); operation != null; operation = h.a()) {
            String topic = operation.substring(2);
            if (operation.startsWith("S!")) {
                subscribedTopics.add(topic);
            } else {
                subscribedTopics.remove(topic);
            }
            h.remove();
        }
        synchronized (this) {
            g = false;
        }
    }

    public static final class Store {
        private final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String a() {
            return operations.peek();
        }

        public synchronized void add(String operation) {
            operations.add(operation);
        }

        synchronized void remove() {
            operations.poll();
        }
    }
}
