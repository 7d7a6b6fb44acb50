/*
 * Wraps a set of configurable properties in a read-only view and can filter it down to those
 * marked for per-profile values.
 */
package com.sytetro.app.build.project.profile;

import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

public class ProfileVO {

    private Set<ConfigurableProperty> configurableProperties;

    public ProfileVO(Set<ConfigurableProperty> configurableProperties) {
        this.configurableProperties = Collections.unmodifiableSet(configurableProperties);
    }

    public Set<ConfigurableProperty> getProperties() {
        return configurableProperties;
    }

    /**
     * Builds a new set on each call, holding only properties whose profilize flag is true.
     */
    public Set<ConfigurableProperty> getProfiledProperties() {
        return configurableProperties.stream().filter(ConfigurableProperty::isProfilize).collect(Collectors.toSet());
    }
}
