/*
 * Holds the inputs for packaging one mobile build: project identity, build and web-app folders,
 * profile, run URL, build hosts, device platform, the project resource and the platform builder to
 * use. Instances are made only through the nested Builder, whose fluent setters may be called in
 * any order before build() copies their current values into a new config. The config offers
 * getters only, so its fields stay fixed after construction, though the Folder, ProjectResource
 * and builder objects are held by reference and shared, not copied.
 */
package com.sytetro.app.build.project.model;

import com.sytetro.app.build.project.mobile.service.MobileProjectPlatformBuilder;
import com.sytetro.app.domain.ProjectResource;
import com.sytetro.commons.io.Folder;

public class MobileBuildPackageConfig {

    private String projectId;

    private String projectName;

    private Folder projectBuildFolder;

    private String profileName;

    private String runUrl;

    private String mobileBuildHosts;

    private String devicePlatform;

    private Folder studioWebAppFolder;

    private ProjectResource projectResource;

    private MobileProjectPlatformBuilder mobileProjectBuilder;

    /**
     * Private, so Builder.build() is the only way to create a config; no value is checked, so any
     * Builder setter that was never called leaves its field null here.
     */
    private MobileBuildPackageConfig(Builder config) {
        this.projectId = config.projectId;
        this.projectName = config.projectName;
        this.projectBuildFolder = config.projectBuildFolder;
        this.profileName = config.profileName;
        this.runUrl = config.runUrl;
        this.mobileBuildHosts = config.mobileBuildHosts;
        this.devicePlatform = config.devicePlatform;
        this.studioWebAppFolder = config.studioWebAppFolder;
        this.projectResource = config.projectResource;
        // The Builder calls this value projectBuilder; it is read back through
        // getMobileProjectBuilder().
        this.mobileProjectBuilder = config.projectBuilder;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public Folder getProjectBuildFolder() {
        return projectBuildFolder;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getRunUrl() {
        return runUrl;
    }

    /**
     * Returns the single string given to Builder.mobileBuildHost() unchanged; nothing here splits
     * it into separate hosts.
     */
    public String getMobileBuildHost() {
        return mobileBuildHosts;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public Folder getStudioWebAppFolder() {
        return studioWebAppFolder;
    }

    public ProjectResource getProjectResource() {
        return projectResource;
    }

    public MobileProjectPlatformBuilder getMobileProjectBuilder() {
        return mobileProjectBuilder;
    }

    /**
     * Mutable collector for the config's values; each setter stores its argument and returns the
     * same Builder so calls can be chained, and a later call for the same value overwrites the
     * earlier one.
     */
    public static class Builder {
        private String projectId;

        private String projectName;

        private Folder projectBuildFolder;

        private String profileName;

        private String runUrl;

        private String mobileBuildHosts;

        private String devicePlatform;

        private Folder studioWebAppFolder;

        private ProjectResource projectResource;

        private MobileProjectPlatformBuilder projectBuilder;

        public Builder studioWebAppFolder(Folder studioWebAppFolder) {
            this.studioWebAppFolder = studioWebAppFolder;
            return this;
        }

        public Builder projectBuilder(MobileProjectPlatformBuilder projectPlatformBuilder) {
            this.projectBuilder = projectPlatformBuilder;
            return this;
        }

        public Builder projectResource(ProjectResource projectResource) {
            this.projectResource = projectResource;
            return this;
        }

        /**
         * Can be called more than once: each call snapshots the fields at that moment, so changing
         * the Builder afterwards does not alter configs already built.
         */
        public MobileBuildPackageConfig build() {
            return new MobileBuildPackageConfig(this);
        }

        public Builder devicePlatform(String devicePlatform) {
            this.devicePlatform = devicePlatform;
            return this;
        }

        public Builder mobileBuildHost(String mobileBuildHosts) {
            this.mobileBuildHosts = mobileBuildHosts;
            return this;
        }

        public Builder runUrl(String runUrl) {
            this.runUrl = runUrl;
            return this;
        }

        public Builder projectName(String projectName) {
            this.projectName = projectName;
            return this;
        }

        public Builder projectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder profileName(String profileName) {
            this.profileName = profileName;
            return this;
        }

        public Builder projectBuildFolder(Folder projectBuildFolder) {
            this.projectBuildFolder = projectBuildFolder;
            return this;
        }
    }
}
