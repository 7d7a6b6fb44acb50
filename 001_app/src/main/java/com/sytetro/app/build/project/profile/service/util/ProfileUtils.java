/*
 * Static helpers that build dotted profile property keys and load a named profile's properties
 * file.
 */
package com.sytetro.app.build.project.profile.service.util;

import com.sytetro.app.domain.ProjectResource;
import com.sytetro.commons.util.PropertiesFileUtils;

import java.util.Properties;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;

public class ProfileUtils {

    private ProfileUtils() {
    }

    /**
     * Joins the non-blank parts with dots and drops null or blank ones. For example ("db", "hrdb",
     * "url") gives "db.hrdb.url", and (null, "hrdb", "url") gives "hrdb.url".
     */
    public static String getProfileKey(String serviceTypePrefix, String serviceId, String propertyName) {
        return Stream.of(serviceTypePrefix, serviceId, propertyName)
                .filter(StringUtils::isNotBlank)
                .collect(Collectors.joining("."));
    }

    /**
     * Loads "<profileName>.properties" from the project's profiles folder.
     */
    public static Properties getProfileProperties(String profileName, ProjectResource projectResource) {
        return PropertiesFileUtils.loadProperties(projectResource.getProfilesFolder().getFile(profileName + ".properties"));
    }
}
