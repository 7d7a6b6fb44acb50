/*
 * Binds an edit-config XML element through JAXB, with file, target and mode attributes and free
 * mixed content. FIELD access means JAXB reads and writes the fields directly, so the getters and
 * setters serve Java callers only. Text and child elements of any kind are kept together in one
 * list.
 */
package com.sytetro.app.build.project.mobile.schemas.domain;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlMixed;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"content"})
@XmlRootElement(name = "edit-config")
public class EditConfig {

    // Together these keep text runs as String entries and unknown child elements as DOM elements,
    // interleaved in document order. Round-tripping therefore preserves the element's inner
    // markup.
    @XmlMixed
    @XmlAnyElement
    protected List<Object> content;
    @XmlAttribute(name = "file", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String file;
    @XmlAttribute(name = "target", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String target;
    @XmlAttribute(name = "mode", required = true)
    @XmlSchemaType(name = "anySimpleType")
    protected String mode;

    // The list is created lazily, so callers never receive null. There is no setter, so callers
    // add to the returned live list.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String value) {
        this.file = value;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String value) {
        this.target = value;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String value) {
        this.mode = value;
    }

}
