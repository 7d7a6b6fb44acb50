/*
 * Loads a JGit index once, at construction, into a map from each entry's path to the hex name of
 * its object id. Both getters then only read that map or hand it out.
 */
package com.sytetro.app.sync.autoresolve;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jgit.dircache.DirCache;
import org.eclipse.jgit.dircache.DirCacheEntry;

public class SnapshotIndexCache {

    private Map<String, String> fileVsContentMap = new HashMap<>();

    public SnapshotIndexCache(DirCache dirCache) {
        int entryCount = dirCache.getEntryCount();
        for (int i = 0; i < entryCount; i++) {
            DirCacheEntry dirCacheEntry = dirCache.getEntry(i);
            // A path that repeats, as at several merge stages, keeps the id of the later entry.
            fileVsContentMap.put(dirCacheEntry.getPathString(), dirCacheEntry.getObjectId().getName());
        }
    }

    public Map<String, String> getFileVsContentMap() {
        return fileVsContentMap;
    }

    public String getObjectId(String filePath) {
        // Returns null for a path that is not in the index.
        return fileVsContentMap.get(filePath);
    }
}
