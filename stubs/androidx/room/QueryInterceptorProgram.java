// Stand-in for room-runtime's QueryInterceptorProgram as it was before Room moved it to
// androidx.room.support (room-runtime 2.8.5 has it there, with its argument list internal): a
// program that keeps each bound argument at its index, so that the query callback can be told
// them. Only the members the app's merged runnables use.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.List;

public final class QueryInterceptorProgram implements SupportSQLiteProgram {
    public final List<Object> bindArgsCache = new ArrayList<>();

    private void save(int index, Object value) {
        while (bindArgsCache.size() < index) {
            bindArgsCache.add(null);
        }
        bindArgsCache.set(index - 1, value);
    }

    @Override
    public void bindNull(int index) {
        save(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        save(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        save(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        save(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        save(index, value);
    }

    @Override
    public void clearBindings() {
        bindArgsCache.clear();
    }

    @Override
    public void close() {
    }
}
