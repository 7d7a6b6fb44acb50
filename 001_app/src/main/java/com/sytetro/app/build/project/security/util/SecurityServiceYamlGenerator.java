/*
 * Builds the property set for the "security" service and adds intercept-URL and role entries to
 * it. getSecurityServiceConfigurableProperties creates the prefixed builder, writes the general
 * options first, then the AuthInfo properties through a fresh AuthInfoHelper, and returns the
 * builder. addInterceptUrls and addRoles then each append one non-profilized property to a builder
 * passed in.
 */
package com.sytetro.app.build.project.security.util;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.profile.ConfigurableProperty;
import com.sytetro.app.build.project.security.models.AuthInfo;
import com.sytetro.app.build.project.security.models.GeneralOptions;
import com.sytetro.app.security.models.Permission;
import com.sytetro.app.security.models.Role;
import com.sytetro.app.security.models.SecurityInterceptUrlEntry;
import com.sytetro.commons.util.EncodeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecurityServiceYamlGenerator {

    public ConfigurablePropertiesVOBuilder getSecurityServiceConfigurableProperties(AuthInfo authInfo,
                                                                            GeneralOptions generalOptions) {
        ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder = new ConfigurablePropertiesVOBuilder()
                .setServiceTypePrefix("security");

        GeneralOptionsHelper.getGeneralOptionsConfigurableProperties(generalOptions, configurablePropertiesVOBuilder);
        AuthInfoHelper authInfoHelper = new AuthInfoHelper();
        authInfoHelper.getAuthInfoConfigurableProperties(authInfo, configurablePropertiesVOBuilder);
        return configurablePropertiesVOBuilder;
    }

    /**
     * Only entries whose permission is Role are changed: their roles array is replaced with the
     * EncodeUtils-encoded form. The caller's entries are modified in place, so running this twice
     * on the same list encodes the roles again. The whole list, other entries included, goes into
     * a single "interceptUrls" property.
     */
    public void addInterceptUrls(List<SecurityInterceptUrlEntry> securityInterceptUrlEntryList,
                                 ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();

        securityInterceptUrlEntryList.stream()
                .filter(securityInterceptUrlEntry -> securityInterceptUrlEntry.getPermission() == Permission.Role)
                .forEach(securityInterceptUrlEntry -> {
                    securityInterceptUrlEntry.setRoles(Arrays.stream(securityInterceptUrlEntry.getRoles())
                            .map(EncodeUtils::encode).toArray(String[]::new));
                });

        configurableProperties.add(ConfigurableProperty.ofNonProfilizedProperty("interceptUrls", securityInterceptUrlEntryList));
        configurablePropertiesVOBuilder.addProperties(configurableProperties);
    }

    /**
     * Adds the role list as-is, as a single non-profilized "appRoles" property, without encoding
     * it.
     */
    public void addRoles(List<Role> roleList,
                         ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        List<ConfigurableProperty> configurableProperties = new ArrayList<>();
        configurableProperties.add(ConfigurableProperty.ofNonProfilizedProperty("appRoles", roleList));
        configurablePropertiesVOBuilder.addProperties(configurableProperties);
    }
}
