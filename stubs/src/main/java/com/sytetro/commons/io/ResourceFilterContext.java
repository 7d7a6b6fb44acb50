// Stand-in for the SyteTro commons library (com.sytetro.commons): what a filter knows, the folder that was listed.
package com.sytetro.commons.io;

public class ResourceFilterContext {

    private final Folder listedFolder;

    public ResourceFilterContext(Folder listedFolder) {
        this.listedFolder = listedFolder;
    }

    public Folder getListedFolder() {
        return listedFolder;
    }
}
