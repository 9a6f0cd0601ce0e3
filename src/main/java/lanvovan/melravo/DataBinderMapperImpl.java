package lanvovan.melravo;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCCTV = 1;
    private static final int LAYOUT_ACTIVITYCCTVRTSPME = 2;
    private static final int LAYOUT_ACTIVITYPLAYSUPERVISOR = 3;
    private static final int LAYOUT_ACTIVITYPLAYSUPERVISORFULLSCREEN = 4;
    private static final int LAYOUT_ACTIVITYPLAYZONEMINDER = 5;
    private static final int LAYOUT_FRAGMENTIMAGE = 6;

    static {
        SparseIntArray internalLayoutIdLookup = new SparseIntArray(6);
        internalLayoutIdLookup.put(R.layout.activity_cctv, LAYOUT_ACTIVITYCCTV);
        internalLayoutIdLookup.put(R.layout.activity_cctv_rtsp_me, LAYOUT_ACTIVITYCCTVRTSPME);
        internalLayoutIdLookup.put(R.layout.activity_play_supervisor, LAYOUT_ACTIVITYPLAYSUPERVISOR);
        internalLayoutIdLookup.put(R.layout.activity_play_supervisor_full_screen, LAYOUT_ACTIVITYPLAYSUPERVISORFULLSCREEN);
        internalLayoutIdLookup.put(R.layout.activity_play_zone_minder, LAYOUT_ACTIVITYPLAYZONEMINDER);
        internalLayoutIdLookup.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
