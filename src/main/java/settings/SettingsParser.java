/*
 * Contract for building SettingsData from a JSON object and a CompositeHandler.
 */
package settings;

import app.calendar.CompositeHandler;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
  /**
   * The declared JSONException lets an implementation pass on missing or mistyped JSON fields to
   * its caller.
   */
  SettingsData parseSettings(CompositeHandler handler, JSONObject json) throws JSONException;
}
