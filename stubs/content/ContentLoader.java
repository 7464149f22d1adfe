// Stand-in for an outside library's class, as the app's build renamed it (which library is unclear): a loader with its callback (callback), whether it was released (released)
// and the count of updates asked of it; PARAMETERS are the shared request parameters.
package content;

import java.util.HashMap;
import java.util.Map;

public class ContentLoader {
    public static final Map<String, String> PARAMETERS = new HashMap<>();
    public ContentSource.Callback callback;
    public boolean released;
    public int updates;

    public void update() {
        updates++;
    }
}
