/*
 * Stand-in for the app's backend (API gateway): the community's feed tabs by channel type (CommunityApi
 * /v3-2/product/channal-types/{type}). The video list (type 8) holds the video posts only, newest first, paged as the
 * channel feed (Community) pages; the other types go on to the channel feed.
 */
package stubs.backend;

final class FeedTabs {

    /** The channel type of the video list (ChannelFragmentHelper.VIDEO_LIST_CODE). */
    static final int VIDEO_LIST = 8;

    private final Community community;

    FeedTabs(Community community) {
        this.community = community;
    }

    /** Registered ahead of the channel feed, whose route takes every type. */
    FeedTabs on(BackendServer.Routes r) {
        r.add("GET", "/aisp-community-api/v3-2/product/channal-types/" + VIDEO_LIST, c -> community.feed(c, p -> p.type == Community.VIDEO));
        return this;
    }
}
