/*
 * Runs one of two deferred reads as a Callable. Kind 0 asks an id generator for its next alarm
 * manager id. Any other kind reads a stored JSON file through the source's context and file name,
 * then converts the parsed object. The read holds the source's lock, so it is serialized with
 * other code that locks the same store.
 */
package androidx.work.impl.utils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Callable;

import k7.e;
import k7.l_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class FileReadCallable implements Callable {
    /**
     * Zero selects the id read; any other value selects the file read.
     */
    public final int kind;

    public final Object source;

    /**
     * Takes the source first and the kind second.
     */
    public FileReadCallable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                return ((IdGenerator) source).nextAlarmManagerId();
            default:
                l_2 fileStore = (l_2) source;
                // Reads the stored JSON file; a missing or malformed file yields null.
                synchronized (fileStore) {
                    FileInputStream fileInputStream = null;
                    try {
                        // Opens the file named by b through the context held in a.
                        fileInputStream = fileStore.a.openFileInput(fileStore.b);
                        int available = fileInputStream.available();
                        // The buffer is sized from available(), and a single read fills it before
                        // the bytes are decoded as UTF-8.
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        Object result = e.a(new JSONObject(new String(bytes, "UTF-8")));
                        fileInputStream.close();
                        return result;
                    } catch (JSONException | FileNotFoundException ignored) {
                        // The stream is closed only when the open succeeded, because a missing
                        // file leaves it null.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        return null;
                    } catch (Throwable t) {
                        // Any other failure, such as an IOException, closes the stream and is
                        // rethrown unchanged to the caller.
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                        throw t;
                    }
                }
        }
    }
}
