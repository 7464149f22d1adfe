// Stand-in for the weather API server that cannot be reached here: the small JSON writer its
// answers use (org.json exists only on Android, so the text is written by hand).
package weather.server;

import java.util.List;
import java.util.Map;

/** Writes flat objects of string fields, and the {"data": [...]} envelope every answer has. */
final class Json {

    /** {"data":[{...},{...}]}; a null value in a map is written as JSON null. */
    static String data(List<? extends Map<String, String>> items) {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            object(sb, items.get(i));
        }
        return sb.append("]}").toString();
    }

    /** {"error":"message"} */
    static String error(String message) {
        StringBuilder sb = new StringBuilder("{\"error\":");
        string(sb, message);
        return sb.append('}').toString();
    }

    private static void object(StringBuilder sb, Map<String, String> fields) {
        sb.append('{');
        boolean first = true;
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!first) {
                sb.append(',');
            }
            first = false;
            string(sb, e.getKey());
            sb.append(':');
            if (e.getValue() == null) {
                sb.append("null");
            } else {
                string(sb, e.getValue());
            }
        }
        sb.append('}');
    }

    private static void string(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }
}
