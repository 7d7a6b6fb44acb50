/*
 * Naming constants for connector properties files, profile keys, the default configuration id and
 * connector zip packages.
 */
package com.sytetro.app.domain;

public class ConnectorConstants {

    public static final String CONNECTOR_PROPERTIES_FILE_SUFFIX = ".properties";
    public static final String CONNECTOR_PROFILE_PREFIX = "connector.";
    public static final String CONNECTOR_PROFILE_SEPARATOR = ".";

    public static final String CONNECTOR_DEFAULT_CONFIGURATION_ID = "default";

    public static final String CONNECTOR_PACKAGE_EXTENSION = ".zip";
}
