package lanvovan.melravo.activity.menu_publik.layanan_informasi;

import lanvovan.melravo.activity.menu_publik.Menu_publik_webview;

/** The bill information page of the bill type in "status" (1-4). */
public class Menu_info_tagihan_sub1 extends Menu_publik_webview {
    @Override
    protected String page() {
        return PAGES.get(getClass().getSimpleName()) + getIntent().getStringExtra("status");
    }
}
