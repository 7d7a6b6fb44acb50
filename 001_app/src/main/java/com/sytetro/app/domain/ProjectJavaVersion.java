package com.sytetro.app.domain;

/**
 * Lists the Java versions a project may target, each tied to its version string, with a check for
 * supported strings and a default of 17.
 */
public enum ProjectJavaVersion {

    JAVA_17("17"),
    JAVA_21("21");
    private final String javaVersion;

    ProjectJavaVersion(String javaVersion) {
        this.javaVersion = javaVersion;
    }

    public String getJavaVersion() {
        return this.javaVersion;
    }

    public static boolean isValid(String javaVersion) {
        for (ProjectJavaVersion projectJavaVersion : ProjectJavaVersion.values()) {
            // Uses an exact string match, so "21" is valid but "21.0", " 21" or null is not.
            if (projectJavaVersion.getJavaVersion().equals(javaVersion)) {
                return true;
            }
        }
        return false;
    }

    public static String getDefaultJavaVersion() {
        return JAVA_17.getJavaVersion();
    }
}
