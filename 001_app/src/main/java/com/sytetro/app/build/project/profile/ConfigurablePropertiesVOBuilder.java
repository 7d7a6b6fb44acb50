/*
 * Collects configurable properties under keys built from a service-type prefix, a service id and a
 * property name, then wraps them in a ProfileVO. Every adding overload ends in the six-argument
 * addProperty, which builds the key with ProfileUtils.getProfileKey and stores the property in one
 * map. The key is computed at add time, so setServiceTypePrefix and setServiceId must be called
 * first; changing them later leaves existing entries under their old keys.
 */
package com.sytetro.app.build.project.profile;

import com.sytetro.app.build.project.profile.service.util.ProfileUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ConfigurablePropertiesVOBuilder {

    private String serviceTypePrefix;

    private String serviceId;

    /**
     * Keyed by the full property key, so adding the same name twice under the same prefix and id
     * keeps only the last entry.
     */
    private Map<String, ConfigurableProperty> configurableProperties = new HashMap<>();

    public void addProperties(Object object) {
        addProperties(new ConfigurablePropertiesParser().getConfigurableProperties(object));
    }

    public void addProperties(Collection<ConfigurableProperty> configurableProperties) {
        for (ConfigurableProperty configurableProperty : configurableProperties) {
            // Each element's name is taken as the bare property name and run through the key
            // scheme again.
            addProperty(configurableProperty.getName(), configurableProperty.getValue(),
                    configurableProperty.isProfilize(), configurableProperty.getProfileOverriddenProperties(),
                    configurableProperty.isAutoUpdate(), configurableProperty.isAutoUpdateInDevelopmentProperties());
        }
    }

    public String addProperty(String profilePropertyName, Object propertyValue, boolean autoUpdate) {
        return addProperty(profilePropertyName, propertyValue, autoUpdate, true);
    }

    public String addProperty(String profilePropertyName, Object propertyValue, boolean autoUpdate, boolean autoUpdateInDevelopmentProperties) {
        // Defaults to profilized with no profile overrides.
        return addProperty(profilePropertyName, propertyValue, true, null, autoUpdate, autoUpdateInDevelopmentProperties);
    }

    public String addNonProfilizedProperty(String profilePropertyName, Object propertyValue) {
        // Goes through the five-argument overload, so the development-properties flag still ends
        // up true although autoUpdate is false.
        return addProperty(profilePropertyName, propertyValue, false, null, false);
    }

    public String addProperty(String profilePropertyName, Object propertyValue, boolean profilized, Map<String, String> profileOverriddenProperties, boolean autoUpdate) {
        return addProperty(profilePropertyName, propertyValue, profilized, profileOverriddenProperties, autoUpdate, true);
    }

    public String addProperty(String profilePropertyName, Object propertyValue, boolean profilized, Map<String, String> profileOverriddenProperties, boolean autoUpdate,
                              boolean autoUpdateInDevelopmentProperties) {
        String propertyKey = ProfileUtils.getProfileKey(serviceTypePrefix, serviceId, profilePropertyName);
        ConfigurableProperty configurableProperty = new ConfigurableProperty(propertyKey, propertyValue, profilized, profileOverriddenProperties, autoUpdate,
                autoUpdateInDevelopmentProperties);
        configurableProperties.put(propertyKey, configurableProperty);
        // Returned so callers can refer to the stored property by its full key.
        return propertyKey;
    }

    public ConfigurablePropertiesVOBuilder setServiceTypePrefix(String serviceTypePrefix) {
        this.serviceTypePrefix = serviceTypePrefix;
        return this;
    }

    public String getServiceId() {
        return serviceId;
    }

    public ConfigurablePropertiesVOBuilder setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public Map<String, ConfigurableProperty> getConfigurableProperties() {
        // Returns the live map, so changes made through it alter the builder's state.
        return configurableProperties;
    }

    public ProfileVO build() {
        // Copies the values into a new set, so properties added after build do not reach the
        // returned ProfileVO.
        return new ProfileVO(new HashSet<>(configurableProperties.values()));
    }

}
