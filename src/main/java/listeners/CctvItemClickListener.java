package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import lanvovan.melravo.activity.menu_publik.cctv.PlayRtspMe;
import lanvovan.melravo.activity.menu_publik.cctv.PlayZoneMinder;
import lanvovan.melravo.activity.menu_publik.cctv.VideoPlayer_CCTV;
import responses.CctvListResponse;

/** A camera of a CCTV grid (0: internal, 1: public) opens in the player of its kind. */
public final class CctvItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final CctvListResponse cameras;
    public final int kind;

    public CctvItemClickListener(Activity activity, CctvListResponse cameras, int kind) {
        this.activity = activity;
        this.cameras = cameras;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CctvListResponse.Camera camera = cameras.getData().get(position);
        Intent intent;
        switch (String.valueOf(camera.getType())) {
            case "rtsp_me":
                intent = new Intent(activity, PlayRtspMe.class).putExtra("rtsp_me", camera.getUrl());
                break;
            case "zoneminder":
                intent = new Intent(activity, PlayZoneMinder.class);
                break;
            case "hls":
                intent = new Intent().setClassName(activity, "lanvovan.melravo.activity.menu_publik.cctv.PlaySupervisor")
                        .putExtra("url_cctv_hls", camera.getUrl());
                break;
            default:
                intent = new Intent(activity, VideoPlayer_CCTV.class);
        }
        activity.startActivity(intent);
    }
}
