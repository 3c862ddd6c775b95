/*
 * Stand-in for the app's backend (API gateway): a topic page's two post lists (CommunityApi getTopicLatests,
 * getTopicRecommends). Latest: the posts published under the topic, newest first, in the feed's pages; recommended:
 * those of them that readers liked. Both read the community's posts as they stand.
 */
package stubs.backend;

final class Topics {

    private final Community community;

    Topics(Community community) {
        this.community = community;
    }

    void register(BackendServer.Routes r) {
        String api = "/aisp-community-api";
        r.add("GET", api + "/v1-0/topics/(\\d+)/latests", c -> {
            String topic = c.match.group(1);
            return community.feed(c, p -> p.topicIds.contains(topic));
        });
        r.add("GET", api + "/v1-0/topics/(\\d+)/recommends", c -> {
            String topic = c.match.group(1);
            return community.feed(c, p -> p.topicIds.contains(topic) && !p.likedBy.isEmpty());
        });
    }
}
