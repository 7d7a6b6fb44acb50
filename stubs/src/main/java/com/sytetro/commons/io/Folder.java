// Stand-in for the SyteTro commons library (com.sytetro.commons): a folder.
package com.sytetro.commons.io;

public interface Folder extends Resource {

    Folder getFolder(String path);

    File getFile(String path);

    Resources<Resource> list();

    Resources<Resource> find();

    void createIfMissing();

    Folder copyTo(Folder folder);

    Folder rename(String newName);

    Folder jail();
}
