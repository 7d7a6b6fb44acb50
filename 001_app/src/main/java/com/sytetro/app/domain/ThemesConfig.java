/*
 * Holds the name of the active theme, for example giving activeTheme='dark' in its toString
 * output.
 */
package com.sytetro.app.domain;

public class ThemesConfig {

    private String activeTheme;

    public String getActiveTheme() {
        return activeTheme;
    }

    public void setActiveTheme(String activeTheme) {
        this.activeTheme = activeTheme;
    }

    @Override
    public String toString() {
        return "ThemesConfig{" +
                "activeTheme='" + activeTheme + '\'' +
                '}';
    }
}
