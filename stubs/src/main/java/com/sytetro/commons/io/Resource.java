// Stand-in for the SyteTro commons library (com.sytetro.commons): a file or folder.
package com.sytetro.commons.io;

public interface Resource {

    String getName();

    Folder getParent();

    boolean exists();

    void delete();

    long getLastModified();

    String toStringRelativeTo(Folder folder);
}
