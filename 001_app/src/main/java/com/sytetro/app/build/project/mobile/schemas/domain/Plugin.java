/*
 * Binds a plugin XML element with required name and spec attributes through JAXB. FIELD access
 * makes JAXB read and write the two fields directly, so the getters and setters matter only to
 * Java callers. With no adapter, attribute text is stored as read.
 */
package com.sytetro.app.build.project.mobile.schemas.domain;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "plugin")
public class Plugin {

    @XmlAttribute(name = "name", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String name;
    @XmlAttribute(name = "spec", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String spec;

    public String getName() {
        return name;
    }

    /**
     * The parameter is called value but sets the name field.
     */
    public void setName(String value) {
        this.name = value;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String value) {
        this.spec = value;
    }

}
