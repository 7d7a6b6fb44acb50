/*
 * Holds one last pulled commit id, which is null until the setter runs, and prints it in toString.
 */
package com.sytetro.app.sync.model;

public class RepoStatusResponse {

    private String lastPulledCommitId;

    public String getLastPulledCommitId() {
        return lastPulledCommitId;
    }

    public void setLastPulledCommitId(String lastPulledCommitId) {
        this.lastPulledCommitId = lastPulledCommitId;
    }

    @Override
    public String toString() {
        return "RepoStatusResponse{" +
                "lastPulledCommitId='" + lastPulledCommitId + '\'' +
                '}';
    }
}
