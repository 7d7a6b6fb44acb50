/*
 * Mutable holder of an attribute name and value pair, with a toString that prints both fields in
 * quotes.
 */
package com.sytetro.app.build.project.mobile.model.data;

public class OfflineDataFilter {

    private String attributeName;
    private String attributeValue;

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    @Override
    public String toString() {
        // Null fields print as the word null inside the quotes, for example attributeName='null',
        // so the output never throws on unset fields.
        return "OfflineDataFilter{" +
                "attributeName='" + attributeName + '\'' +
                ", attributeValue='" + attributeValue + '\'' +
                '}';
    }
}
