/*
 * Binds the root widget element through JAXB, mapping child elements and the id and version
 * attributes onto fields. propOrder fixes the order in which children are written when
 * marshalling: name, description, author, content, then the repeatable lists from access to
 * plugin. Single-valued children have setters. Repeatable children are reached only through lazily
 * created lists, which callers change in place.
 */
package com.sytetro.app.build.project.mobile.schemas.domain;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for anonymous complex type: the root {@code <widget>} of config.xml.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "name",
        "description",
        "author",
        "content",
        "access",
        "allowIntent",
        "icon",
        "splash",
        "preference",
        "feature",
        "platform",
        "plugin"
})
@XmlRootElement(name = "widget")
public class Widget {

    // Fields without @XmlElement take the field name as the element name; for example icon maps to
    // <icon> and plugin to <plugin>.
    protected String name;
    protected String description;
    protected Author author;
    protected Content content;
    // Each List field holds every occurrence of that child element, in document order.
    protected List<Access> access;
    // An explicit name is needed because the element name contains a hyphen and cannot match the
    // field name.
    @XmlElement(name = "allow-intent")
    protected List<AllowIntent> allowIntent;
    protected List<Icon> icon;
    protected List<Splash> splash;
    protected List<Preference> preference;
    protected List<Feature> feature;
    protected List<Platform> platform;
    protected List<Plugin> plugin;
    // id and version are XML attributes of widget, not child elements, so propOrder leaves them
    // out.
    @XmlAttribute(name = "id", required = true)
    protected String id;
    @XmlAttribute(name = "version", required = true)
    protected String version;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public Author getAuthor() {
        return author;
    }

    public void setAuthor(Author value) {
        this.author = value;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content value) {
        this.content = value;
    }

    // This and the other list getters create an empty list on first call when no such element was
    // read. They return the live list, so additions made through it are marshalled.
    public List<Access> getAccess() {
        if (access == null) {
            access = new ArrayList<Access>();
        }
        return this.access;
    }

    public List<AllowIntent> getAllowIntent() {
        if (allowIntent == null) {
            allowIntent = new ArrayList<AllowIntent>();
        }
        return this.allowIntent;
    }

    public List<Icon> getIcon() {
        if (icon == null) {
            icon = new ArrayList<Icon>();
        }
        return this.icon;
    }

    public List<Splash> getSplash() {
        if (splash == null) {
            splash = new ArrayList<Splash>();
        }
        return this.splash;
    }

    public List<Preference> getPreference() {
        if (preference == null) {
            preference = new ArrayList<Preference>();
        }
        return this.preference;
    }

    public List<Feature> getFeature() {
        if (feature == null) {
            feature = new ArrayList<Feature>();
        }
        return this.feature;
    }

    public List<Platform> getPlatform() {
        if (platform == null) {
            platform = new ArrayList<Platform>();
        }
        return this.platform;
    }

    public List<Plugin> getPlugin() {
        if (plugin == null) {
            plugin = new ArrayList<Plugin>();
        }
        return this.plugin;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

}
