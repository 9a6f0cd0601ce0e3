/*
 * Handles the Retrofit reply to the menu request. On a successful response it takes the first
 * category's menu list and shows it in the activity's popular-menu RecyclerView as a four-column
 * grid. Unsuccessful responses are ignored, and failures only print a stack trace.
 */
package lanvovan.melravo.activity.menu_beranda.beranda;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.recyclerview.widget.GridLayoutManager;

import adapters.MenuPopulerAdapter;

import models.MenuCategory;
import models.MenuResponse;

import java.util.List;

public final class MenuLoadCallback implements Callback<MenuResponse> {
    public final BerandaActivity activity;

    public MenuLoadCallback(BerandaActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        BerandaActivity widget = activity;
        try {
            if (!response.isSuccessful()) {
                return;
            }

            // Only category index 0 is used. A null body or an empty data list throws here and
            // lands in the catch below, so the RecyclerView is left unchanged.
            List menuList = ((MenuCategory) ((MenuResponse) response.body()).getData().get(0)).getMenuList();
            MenuPopulerAdapter adapter = new MenuPopulerAdapter(menuList, widget.getContext());
            GridLayoutManager manager = new GridLayoutManager(widget.getContext(), 4);
            widget.rvMenuPopuler.setLayoutManager(manager);
            widget.rvMenuPopuler.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        t.printStackTrace();
    }
}
