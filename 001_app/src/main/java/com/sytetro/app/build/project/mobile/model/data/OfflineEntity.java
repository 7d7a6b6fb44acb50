/*
 * Mutable holder that pairs a name with a PullConfig; toString quotes the name and embeds the
 * PullConfig's own toString.
 */
package com.sytetro.app.build.project.mobile.model.data;

public class OfflineEntity {

    private String name;
    private PullConfig pullConfig;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PullConfig getPullConfig() {
        return pullConfig;
    }

    public void setPullConfig(PullConfig pullConfig) {
        this.pullConfig = pullConfig;
    }

    @Override
    public String toString() {
        // A null pullConfig prints as pullConfig=null.
        return "OfflineEntity{" +
                "name='" + name + '\'' +
                ", pullConfig=" + pullConfig +
                '}';
    }
}
