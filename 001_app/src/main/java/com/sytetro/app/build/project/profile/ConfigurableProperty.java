/*
 * Describes one configurable setting: its key, current value, whether it varies per profile,
 * optional per-profile override values, and two auto-update flags. The static factories fix the
 * flag combinations: ofNonProfilizedProperty turns every flag off, while each of() variant marks
 * the property as profilized, and the three-argument and map-taking ones default
 * autoUpdateInDevelopmentProperties to true.
 */
package com.sytetro.app.build.project.profile;

import java.util.Map;
import java.util.Objects;

public class ConfigurableProperty {

    private String name;

    private Object value;

    private boolean profilize;

    /**
     * Left null by every factory except the one that takes a map.
     */
    private Map<String, String> profileOverriddenProperties;

    private boolean autoUpdate;

    private boolean autoUpdateInDevelopmentProperties;

    private ConfigurableProperty() {
    }

    public ConfigurableProperty(String name, Object value, boolean profilize, Map<String, String> profileOverriddenProperties, boolean autoUpdate,
                                boolean autoUpdateInDevelopmentProperties) {
        this.name = name;
        this.value = value;
        this.profilize = profilize;
        this.profileOverriddenProperties = profileOverriddenProperties;
        this.autoUpdate = autoUpdate;
        this.autoUpdateInDevelopmentProperties = autoUpdateInDevelopmentProperties;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isProfilize() {
        return profilize;
    }

    public void setProfilize(boolean profilize) {
        this.profilize = profilize;
    }

    public Map<String, String> getProfileOverriddenProperties() {
        return profileOverriddenProperties;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public boolean isAutoUpdateInDevelopmentProperties() {
        return autoUpdateInDevelopmentProperties;
    }

    /**
     * Used for NonProfilizableProperty fields: not profilized, no overrides, and neither
     * auto-update flag set.
     */
    public static ConfigurableProperty ofNonProfilizedProperty(String name, Object value) {
        return new ConfigurableProperty(name, value, false, null, false, false);
    }

    /**
     * For instance of("k", 5, false) yields profilize true, autoUpdate false and
     * autoUpdateInDevelopmentProperties true.
     */
    public static ConfigurableProperty of(String name, Object value, boolean autoUpdate) {
        return of(name, value, autoUpdate, true);
    }

    public static ConfigurableProperty of(String name, Object value, boolean autoUpdate, boolean autoUpdateInDevelopmentProperties) {
        return new ConfigurableProperty(name, value, true, null, autoUpdate, autoUpdateInDevelopmentProperties);
    }

    public static ConfigurableProperty of(String name, Object value, Map<String, String> profileOverriddenProperties, boolean autoUpdate) {
        return new ConfigurableProperty(name, value, true, profileOverriddenProperties, autoUpdate, true);
    }

    /**
     * Shows only name and value; the flags and overrides are left out.
     */
    @Override
    public String toString() {
        return "name=" + name + " value=" + value;
    }

    /**
     * Compares name, value, profilize, overrides and autoUpdate only;
     * autoUpdateInDevelopmentProperties is ignored, so two properties differing just in that flag
     * are equal and collapse to one entry in a Set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ConfigurableProperty that = (ConfigurableProperty) o;

        return autoUpdate == that.autoUpdate && Objects.equals(
                name, that.name) &&
                Objects.equals(value, that.value) && Objects.equals(
                profilize, that.profilize) && Objects.equals(
                profileOverriddenProperties, that.profileOverriddenProperties);
    }

    /**
     * Hashes the same fields equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, value, profilize, profileOverriddenProperties, autoUpdate);
    }
}
