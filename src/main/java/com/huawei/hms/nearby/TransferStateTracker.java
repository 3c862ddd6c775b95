/*
 * Tracks per-endpoint transfer progress as a map from endpoint to a map from data id to sent and
 * total byte counts. addState must come before updateProgress, which ignores endpoints and ids it
 * has not seen. removeState drops an endpoint once its last id is gone. The maps are plain
 * HashMaps with no locking.
 */
package com.huawei.hms.nearby;

import com.huawei.hms.nearby.transfer.Data;

import java.util.HashMap;
import java.util.Map;

public class TransferStateTracker {
    private Map<String, Map<Long, Progress>> states = new HashMap<>();

    public Map<Long, Progress> getStates(String endpoint){
        // Returns the live inner map, or null for an endpoint with no states, including one whose
        // last state was removed.
        return states.get(endpoint);
    }

    public void clear(){
        states.clear();
    }

    public void removeState(String endpoint, long id){
        Map<Long, Progress> map = states.get(endpoint);
        if(map == null){
            return;
        }
        map.remove(id);
        if(map.size() == 0){
            states.remove(endpoint);
        }
    }

    public void updateProgress(String endpoint, long dataId, long sentBytes, long totalBytes){
        Map<Long, Progress> map = states.get(endpoint);
        if(map == null){
            return;
        }
        Progress progress = map.get(dataId);
        if(progress != null) {
            progress.setSentBytes(sentBytes);
            progress.setTotalBytes(totalBytes);
        }
    }

    public void addState(String endpoint, Data data){
        Map<Long, Progress> map = states.get(endpoint);
        if(map == null){
            map = new HashMap<>();
        }
        Progress progress = new Progress(0L, 0L);
        // Adding an id that already exists replaces its Progress with a fresh 0/0 entry.
        map.put(data.getId(), progress);
        states.put(endpoint, map);
    }

    public static class Progress{
       private long sentBytes;
       private long totalBytes;

       public Progress(long sentBytes, long totalBytes){
           this.sentBytes = sentBytes;
           this.totalBytes = totalBytes;
       }

       public long getTotalBytes() {
           return totalBytes;
       }

       public long getSentBytes() {
           return sentBytes;
       }

       public void setTotalBytes(final long totalBytes) {
           this.totalBytes = totalBytes;
       }

       public void setSentBytes(final long sentBytes) {
           this.sentBytes = sentBytes;
       }
   }
}
