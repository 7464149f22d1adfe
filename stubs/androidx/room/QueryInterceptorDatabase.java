// Stand-in for room-runtime's QueryInterceptorDatabase as it was before Room moved it to
// androidx.room.support (room-runtime 2.8.5 has it there, with its query callback private). It
// holds only the member the app's merged runnable androidx.room.SwitchTask calls: j, the body of
// the execSQL callback lambda, which reports the SQL and its arguments to the query callback.
package androidx.room;

import java.util.List;

public final class QueryInterceptorDatabase {

    public final RoomDatabase.QueryCallback queryCallback;

    /**
     * Room's class also takes a delegate database and a callback executor. This stub has neither.
     */
    public QueryInterceptorDatabase(RoomDatabase.QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    public static void j(QueryInterceptorDatabase db, String sql, List<?> bindArgs) {
        db.queryCallback.onQuery(sql, bindArgs);
    }

    /** The body of the one-statement execSQL callback: the SQL is reported with no arguments. */
    public static void s(QueryInterceptorDatabase db, String sql) {
        db.queryCallback.onQuery(sql, java.util.Collections.emptyList());
    }
}
