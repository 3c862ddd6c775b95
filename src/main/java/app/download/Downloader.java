/*
 * Declares a position-indexed list of a_2 items that can be moved, inserted, replaced and removed
 * by index, plus three ways to register a download from a url, request id, download id and event
 * time. The video and media variants declare IOException and the plain one does not. Deletion goes
 * by a String vid rather than by position.
 */
package app.download;

import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.a_2;

import java.io.IOException;
import java.util.List;

public interface Downloader {
	public List<a_2> getItems();
	public void setItems(List<a_2> items);
	public int getCount();

    public int getTotalCount();

    public a_2 getItem(int position);
	public void swapItems(int fromPosition, int toPosition);
	public void removeItem(int position);
	public int indexOf(a_2 item);
	public int replaceItem(int position, a_2 item);
	public int insertItem(int position, a_2 item);
	public int getItemStatus(int position);
	public int addVideoDownload(String url, long requestId, long downloadId, long eventTime,AliyunDisplayMode mAliyunDisplayMode) throws IOException;
	public int addDownload(String url, long requestId, long downloadId, long eventTime,long totalBytes,AliyunDisplayMode mAliyunDisplayMode);
	public int addMediaDownload(String url,long requestId,long downloadId,long eventTime,long totalBytes,long audioBytes,AliyunDisplayMode mAliyunDisplayMode) throws IOException;
	public void deleteDownload(String vid) throws IllegalAccessException;
}
