/*
 * Contract for per-platform mobile build steps: generating the build folder from the project and
 * web app folders, and updating its dev mode settings, run URL and required preferences.
 */
package com.sytetro.app.build.project.mobile.service;

import com.sytetro.app.domain.PlatformType;
import com.sytetro.commons.io.Folder;

public interface MobileProjectPlatformBuilder {

    void generateBuildFolder(Folder projectBuildFolder, Folder studioWebAppFolder, Folder mobileBuildFolder,
                             String devicePlatform, PlatformType platformType, Boolean staticScriptsRequired);

    void updateDevModeConfiguration(Folder mobileBuildFolder, String mobileBuildHost);

    void updateBuildConfiguration(Folder mobileBuildFolder, String runUrl);

    void addRequiredPreferences(Folder mobileBuildFolder);
}
