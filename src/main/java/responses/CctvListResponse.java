package responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A list of CCTV cameras: each with its name, snapshot, player kind and stream address. */
public class CctvListResponse {
    private List<Camera> data;

    public List<Camera> getData() {
        return data;
    }

    public static class Camera {
        private String name;
        private String image;
        // rtsp_me, zoneminder, hls or video
        private String type;
        private String url;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
