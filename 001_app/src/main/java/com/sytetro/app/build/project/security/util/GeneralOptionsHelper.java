/*
 * Turns a GeneralOptions object into configurable properties by feeding it to a
 * ConfigurablePropertiesVOBuilder. The options object is added as a whole first, then its XSS
 * policy file and each CORS path entry are added one by one. The custom filter list is added last,
 * and only when it is not empty. Every key built here starts with "general.".
 */
package com.sytetro.app.build.project.security.util;

import com.sytetro.app.build.project.profile.ConfigurablePropertiesVOBuilder;
import com.sytetro.app.build.project.security.models.GeneralOptions;
import com.sytetro.app.security.models.CorsConfig;
import com.sytetro.app.security.models.CorsPathEntry;
import com.sytetro.app.security.models.CustomFilter;
import com.sytetro.app.security.models.XSSConfig;
import com.sytetro.app.security.models.XSSPolicyType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class GeneralOptionsHelper {

    private static final String XSS_POLICIES_XML = "wm-xss-policies.xml";

    private GeneralOptionsHelper() {
    }

    public static void getGeneralOptionsConfigurableProperties(GeneralOptions generalOptions,
                                                               ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        configurablePropertiesVOBuilder.addProperties(generalOptions);
        setXSSConfig(generalOptions.getXssConfig(), configurablePropertiesVOBuilder);

        CorsConfig corsConfig = generalOptions.getCorsConfig();
        setCorsConfig(corsConfig, configurablePropertiesVOBuilder);

        List<CustomFilter> customFilterList = generalOptions.getCustomFilterList();
        if (CollectionUtils.isNotEmpty(customFilterList)) {
            setCustomFilterList(customFilterList, configurablePropertiesVOBuilder);
        }
    }

    private static void setXSSConfig(XSSConfig xssConfig,
                                     ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // Only the policy file name is written, under the key "general.xss.policyFile".
        configurablePropertiesVOBuilder.addNonProfilizedProperty(getProfilePropertyName("xss.policyFile"), getPolicyFile(xssConfig));
    }

    /**
     * Uses the configured file only when the policy type is MANUAL and the name is not blank. For
     * example, MANUAL with a file name of "  " still returns the default file name.
     */
    private static String getPolicyFile(XSSConfig xssConfig) {
        if (xssConfig.getPolicyType() == XSSPolicyType.MANUAL && !StringUtils.isBlank(xssConfig.getPolicyFile())) {
            return xssConfig.getPolicyFile();
        }

        return XSS_POLICIES_XML;
    }

    private static void setCorsConfig(CorsConfig corsConfig, ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // Each entry's name is part of its keys. An entry named "api" gives
        // "general.cors.pathEntries.api.name", ".path" and ".allowedOrigins".
        for (CorsPathEntry pathEntry : corsConfig.getPathEntries().values()) {
            configurablePropertiesVOBuilder.addNonProfilizedProperty(getProfilePropertyName("cors.pathEntries." + pathEntry.getName() + ".name"),
                    pathEntry.getName());
            configurablePropertiesVOBuilder.addNonProfilizedProperty(getProfilePropertyName("cors.pathEntries." + pathEntry.getName() + ".path"),
                    pathEntry.getPath());
            configurablePropertiesVOBuilder.addProperty(getProfilePropertyName("cors.pathEntries." + pathEntry.getName() + ".allowedOrigins"),
                    pathEntry.getAllowedOrigins(), false);
        }

    }

    private static void setCustomFilterList(List<CustomFilter> customFilterList,
                                            ConfigurablePropertiesVOBuilder configurablePropertiesVOBuilder) {
        // The whole list is stored as one property value, not split into one key per filter.
        configurablePropertiesVOBuilder.addNonProfilizedProperty(getProfilePropertyName("customFilters"), customFilterList);
    }

    private static String getProfilePropertyName(String propertyName) {
        return getProfilePropertyPrefix().append(propertyName).toString();
    }

    /**
     * Builds a new StringBuilder on each call. A caller can append to the result without changing
     * the prefix that later calls return.
     */
    public static StringBuilder getProfilePropertyPrefix() {
        StringBuilder sb = new StringBuilder();
        sb.append("general").append(".");
        return sb;
    }
}
