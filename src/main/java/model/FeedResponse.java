package model;

import java.util.List;

/** The social feed (Graph API): the page's posts. */
public class FeedResponse {
    private Posts posts;

    public Posts getPosts() {
        return posts;
    }

    public static class Posts {
        private List<FeedPost> data;

        public List<FeedPost> getData() {
            return data;
        }
    }
}
