/*
 * Holds the two selections as plain mutable fields that start null until set; setting the channel
 * leaves the filter as it was, so a caller that changes channel must clear or replace the filter
 * itself.
 */
package app.crop;

import com.jalsania.community.entity.responsebody.ApiChannelData;

/**
 * The channel and the filter item picked on a community channel page.
 */
public class ChannelFilterState {
    private ApiChannelData selectedChannel;
    private ApiChannelData.FilterFields.ItemsDTO selectedFilter;

    public ApiChannelData getSelectedChannel() {
        return selectedChannel;
    }

    public ApiChannelData.FilterFields.ItemsDTO getSelectedFilter() {
        return selectedFilter;
    }

    public void setSelectedChannel(ApiChannelData selectedChannel) {
        this.selectedChannel = selectedChannel;
    }

    public void setSelectedFilter(ApiChannelData.FilterFields.ItemsDTO selectedFilter) {
        this.selectedFilter = selectedFilter;
    }
}
