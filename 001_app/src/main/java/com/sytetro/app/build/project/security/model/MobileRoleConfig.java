/*
 * Mutable holder of two plain strings, a name and a home page, with simple getters and setters and
 * no validation.
 */
package com.sytetro.app.build.project.security.model;

public class MobileRoleConfig {

    private String name;

    private String homePage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }
}
