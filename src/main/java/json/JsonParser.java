package json;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/** Parses one JSON object. */
public final class JsonParser {
    private JsonParser() {
    }

    public static JSONObject parse(String text) throws IOException {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
