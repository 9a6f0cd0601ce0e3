/*
 * Captures the Jsoup type as a Gson TypeToken subclass, so that the type can be read at runtime.
 */
package lanvovan.melravo.activity.menu_publik.bps_statistik;

import com.google.gson.reflect.TypeToken;

import org.jsoup.Jsoup;

class StatistikTypeToken extends TypeToken<Jsoup> {
}
