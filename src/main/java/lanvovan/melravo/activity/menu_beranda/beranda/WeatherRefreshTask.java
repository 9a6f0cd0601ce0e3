/*
 * Runs one step on BerandaActivity chosen by its action code: 0 loads the weather page into its
 * WebView, and any other value stops the swipe-refresh spinner.
 */
package lanvovan.melravo.activity.menu_beranda.beranda;

public final class WeatherRefreshTask implements Runnable {
    public final int action;
    public final BerandaActivity activity;

    public WeatherRefreshTask(BerandaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch(this.action) {
            case 0:
                activity.webview_cuaca.loadUrl("https://app.cityhall.example/AndroFile/cuaca.html");
                break;
            default:
                activity.swlayout.setRefreshing(false);
        }
    }
}
