/*
 * Pairs each of the two build modes with a stored string value and resolves such a string back to
 * its mode.
 */
package com.sytetro.app.build.project.mobile.model;

public enum BuildMode {
    DEV("DEVELOPMENT_MODE"),
    PROD("PRODUCTION_MODE");

    private String value;

    BuildMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Matches the stored value, not the constant name, and ignores case: "production_mode" gives
     * PROD, while "PROD" or null throws.
     */
    public static BuildMode getBuildModeByValue(String value) {
        for (BuildMode buildMode : BuildMode.values()) {
            if (buildMode.getValue().equalsIgnoreCase(value)) {
                return buildMode;
            }
        }
        throw new IllegalArgumentException("No BuildMode found for value: " + value);
    }
}
