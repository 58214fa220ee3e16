// Stand-in: Room's InvalidationTracker under the names the generated code calls; hands on to androidx.room.
package room;

import androidx.lifecycle.LiveData;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class InvalidationTracker extends androidx.room.InvalidationTracker {
    public InvalidationTracker(androidx.room.RoomDatabase database, Map<String, String> shadowTables,
                               Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTables, viewTables, tableNames);
    }

    /** LiveData that runs the query again whenever one of the tables changes. */
    public <T> LiveData<T> c(String[] tableNames, Callable<T> query) {
        return createLiveData(tableNames, false, query);
    }
}
