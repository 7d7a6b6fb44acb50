/*
 * Holds a remote base commit id and a file id as a plain mutable bean. It can be built in one call
 * or filled field by field through the setters, and toString prints both values.
 */
package com.sytetro.app.sync.model;

public class InitResponse {

    private String remoteBaseCommitId;
    private String fileId;

    /**
     * Leaves both fields null until the setters assign them.
     */
    public InitResponse() { }

    public InitResponse(String remoteBaseCommitId, String fileId) {
        this.remoteBaseCommitId = remoteBaseCommitId;
        this.fileId = fileId;
    }

    public String getRemoteBaseCommitId() {
        return remoteBaseCommitId;
    }

    public void setRemoteBaseCommitId(String remoteBaseCommitId) {
        this.remoteBaseCommitId = remoteBaseCommitId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    @Override
    public String toString() {
        return "InitResponse{" +
                "remoteBaseCommitId='" + remoteBaseCommitId + '\'' +
                ", fileId='" + fileId + '\'' +
                '}';
    }
}
