package app.startup;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Each launcher builds its own new JsonFactory before the ObjectMapper constructor runs.
 */
public final class AppLauncher extends ObjectMapper {
    public AppLauncher() {
        super(new JsonFactory());
    }
}
