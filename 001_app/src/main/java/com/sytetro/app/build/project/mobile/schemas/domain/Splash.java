/*
 * Binds a splash XML element through JAXB, using its fields directly. Only src is required.
 * density and platform pass through a whitespace-collapsing adapter, while height and width are
 * parsed as unbounded integers. Any optional attribute missing from the XML leaves its field null.
 */
package com.sytetro.app.build.project.mobile.schemas.domain;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "splash")
public class Splash {

    /**
     * CollapsedStringAdapter trims leading and trailing whitespace and collapses inner whitespace
     * runs to one space when reading; for example " ldpi " becomes "ldpi".
     */
    @XmlAttribute(name = "density")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String density;
    /**
     * BigInteger has no size limit, so a large value cannot overflow. An absent attribute leaves
     * null, so callers must check it before using it as a number.
     */
    @XmlAttribute(name = "height")
    protected BigInteger height;
    @XmlAttribute(name = "platform")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String platform;
    /**
     * src is the only attribute here marked required.
     */
    @XmlAttribute(name = "src", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String src;
    @XmlAttribute(name = "width")
    protected BigInteger width;

    public String getDensity() {
        return density;
    }

    public void setDensity(String value) {
        this.density = value;
    }

    public BigInteger getHeight() {
        return height;
    }

    public void setHeight(BigInteger value) {
        this.height = value;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String value) {
        this.platform = value;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String value) {
        this.src = value;
    }

    public BigInteger getWidth() {
        return width;
    }

    public void setWidth(BigInteger value) {
        this.width = value;
    }

}
