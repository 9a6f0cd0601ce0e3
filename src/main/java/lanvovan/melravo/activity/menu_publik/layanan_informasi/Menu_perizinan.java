package lanvovan.melravo.activity.menu_publik.layanan_informasi;

import lanvovan.melravo.activity.menu_publik.Menu_publik_webview;

/** A public information page, shown by Menu_publik_webview under this screen's name. */
public class Menu_perizinan extends Menu_publik_webview {
    @Override
    protected String page() {
        return PAGES.get(getClass().getSimpleName());
    }
}
