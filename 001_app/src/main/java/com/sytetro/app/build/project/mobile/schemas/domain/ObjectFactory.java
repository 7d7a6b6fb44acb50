package com.sytetro.app.build.project.mobile.schemas.domain;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.sytetro.app.build.project.mobile.schemas.domain package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Both names use the empty namespace, matching unqualified description and name elements. No
     * class exists for these elements, so they are bound as JAXBElement<String> through the
     * factory methods below.
     */
    private static final QName _Description_QNAME = new QName("", "description");
    private static final QName _Name_QNAME = new QName("", "name");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.sytetro.app.build.project.mobile.schemas.domain
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Icon }
     */
    public Icon createIcon() {
        // Each create method returns a bare new instance with no fields set. List properties fill
        // in lazily on their first getter call.
        return new Icon();
    }

    /**
     * Create an instance of {@link Platform }
     */
    public Platform createPlatform() {
        return new Platform();
    }

    /**
     * Create an instance of {@link Splash }
     */
    public Splash createSplash() {
        return new Splash();
    }

    /**
     * Create an instance of {@link AllowIntent }
     */
    public AllowIntent createAllowIntent() {
        return new AllowIntent();
    }

    /**
     * Create an instance of {@link Preference }
     */
    public Preference createPreference() {
        return new Preference();
    }

    /**
     * Create an instance of {@link Param }
     */
    public Param createParam() {
        return new Param();
    }

    /**
     * Create an instance of {@link Access }
     */
    public Access createAccess() {
        return new Access();
    }

    /**
     * Create an instance of {@link Plugin }
     */
    public Plugin createPlugin() {
        return new Plugin();
    }

    /**
     * Create an instance of {@link Content }
     */
    public Content createContent() {
        return new Content();
    }

    /**
     * Create an instance of {@link Author }
     */
    public Author createAuthor() {
        return new Author();
    }

    /**
     * Create an instance of {@link Feature }
     */
    public Feature createFeature() {
        return new Feature();
    }

    /**
     * Create an instance of {@link Widget }
     */
    public Widget createWidget() {
        return new Widget();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "description")
    public JAXBElement<String> createDescription(String value) {
        // A null scope makes this a global declaration, not tied to one enclosing class, so any
        // description element in the empty namespace maps here.
        return new JAXBElement<String>(_Description_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     */
    @XmlElementDecl(namespace = "", name = "name")
    public JAXBElement<String> createName(String value) {
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

}
