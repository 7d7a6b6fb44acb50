// Stand-in for the SyteTro commons library (com.sytetro.commons): a file.
package com.sytetro.commons.io;

public interface File extends Resource {

    FileContent getContent();

    void createIfMissing();

    File copyTo(Folder folder);

    default boolean isModifiedBefore(long time) {
        return getLastModified() < time;
    }

    default void performOperation(ResourceOperation<? super File> operation) {
        operation.perform(this);
    }
}
