package lanvovan.melravo.activity.menu_publik.bps_statistik;

import reflect.TypeToken;

import html.HtmlParser;

class StatistikTypeToken extends TypeToken<HtmlParser> {
}
