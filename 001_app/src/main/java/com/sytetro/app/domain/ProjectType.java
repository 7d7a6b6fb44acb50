/*
 * Kinds of project the app distinguishes: application, prefab and theme.
 */
package com.sytetro.app.domain;

public enum ProjectType {

    APPLICATION,
    PREFAB,
    THEME
}
