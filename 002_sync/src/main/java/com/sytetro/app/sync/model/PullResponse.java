/*
 * Carries a remote base commit id and a file id in a mutable bean. A caller either passes both to
 * the two-argument constructor or starts empty and assigns each one through its setter.
 */
package com.sytetro.app.sync.model;

public class PullResponse {

    private String remoteBaseCommitId;
    private String fileId;

    /**
     * Both fields stay null until a setter runs.
     */
    public PullResponse() { }

    public PullResponse(String remoteBaseCommitId, String fileId) {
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
        return "PullResponse{" +
                "remoteBaseCommitId='" + remoteBaseCommitId + '\'' +
                ", fileId='" + fileId + '\'' +
                '}';
    }
}
