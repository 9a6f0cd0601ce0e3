/*
 * Maps the app's layout resource ids to local codes 1 to 6 in a lookup table and answers the data
 * binding framework's queries for this module. Both getDataBinder overloads only use the table to
 * demand a tag on views of known layouts, and they return null in every case. getLayoutId answers
 * 0 for every tag, and convertBrIdToString knows only id 0. collectDependencies hands the
 * framework one further mapper to consult.
 */
package lanvovan.melravo;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCCTV = 1;
    private static final int LAYOUT_ACTIVITYCCTVRTSPME = 2;
    private static final int LAYOUT_ACTIVITYPLAYSUPERVISOR = 3;
    private static final int LAYOUT_ACTIVITYPLAYSUPERVISORFULLSCREEN = 4;
    private static final int LAYOUT_ACTIVITYPLAYZONEMINDER = 5;
    private static final int LAYOUT_FRAGMENTIMAGE = 6;

    /**
     * Capacity 6 matches the six entries put in below. SparseIntArray.get answers 0 for a missing
     * key, and no local code is 0, so a result above 0 means the layout belongs to this module.
     */
    private static final SparseIntArray internalLayoutIdLookup = new SparseIntArray(6);

    static {
        internalLayoutIdLookup.put(R.layout.activity_cctv, LAYOUT_ACTIVITYCCTV);
        internalLayoutIdLookup.put(R.layout.activity_cctv_rtsp_me, LAYOUT_ACTIVITYCCTVRTSPME);
        internalLayoutIdLookup.put(R.layout.activity_play_supervisor, LAYOUT_ACTIVITYPLAYSUPERVISOR);
        internalLayoutIdLookup.put(R.layout.activity_play_supervisor_full_screen, LAYOUT_ACTIVITYPLAYSUPERVISORFULLSCREEN);
        internalLayoutIdLookup.put(R.layout.activity_play_zone_minder, LAYOUT_ACTIVITYPLAYZONEMINDER);
        internalLayoutIdLookup.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    }

    // A view of these layouts must carry its layout's binding tag; no binding class is built for them, so none is
    // returned, and layouts of other modules are left to their mappers.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = internalLayoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Same check as the single-view overload, but only the first view's tag is tested; a null or
     * empty array returns null before any lookup.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = internalLayoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
