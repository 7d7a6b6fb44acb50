/*
 * Round-trips a Cordova-style config.xml through JAXB. It unmarshals the XML to a Widget, changes
 * the version and one platform preference, marshals the result and reads it back to check that
 * every kind of element survived. The context is built from the package name in MobileConstants,
 * so Widget, Feature and Platform must be bindable from that package.
 */
package com.sytetro.app.build.project.mobile.schemas.domain;

import com.sytetro.app.build.project.mobile.MobileConstants;

import jakarta.xml.bind.JAXBContext;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConfigXmlBindingTest {

    /**
     * Has no namespace and covers attributes, repeated elements, a nested feature param and a
     * platform block with an unbound resource-file element.
     */
    private static final String CONFIG_XML = """
            <widget id="com.acme.app" version="1.0.0">
                <name>Acme</name>
                <description>Acme app</description>
                <author email="dev@acme.com" href="https://acme.com">Acme</author>
                <content src="index.html"/>
                <access origin="*"/>
                <allow-intent href="tel:*"/>
                <preference name="Orientation" value="portrait"/>
                <feature name="StatusBar"><param name="ios-package" value="CDVStatusBar"/></feature>
                <platform name="android">
                    <icon src="res/icon.png" density="ldpi" width="36" height="36"/>
                    <splash src="res/splash.png" density="port-ldpi" width="200" height="320"/>
                    <preference name="android-minSdkVersion" value="24"/>
                    <resource-file src="google-services.json" target="app/google-services.json"/>
                </platform>
                <plugin name="cordova-plugin-camera" spec="6.0.0"/>
            </widget>
            """;

    @Test
    void readsChangesAndWritesConfigXmlKeepingEveryElement() throws Exception {
        JAXBContext context = JAXBContext.newInstance(MobileConstants.MOBILE_CONFIG_DEF_PACKAGE);
        Widget widget = (Widget) context.createUnmarshaller().unmarshal(new StringReader(CONFIG_XML));
        widget.setVersion("1.0.1");
        widget.getPlatform().get(0).getPreference().get(0).setValue("26");

        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(widget, xml);
        // Reading back the marshalled text proves the edits reach the written XML, not only the
        // in-memory objects.
        Widget written = (Widget) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));

        assertEquals("com.acme.app", written.getId());
        assertEquals("1.0.1", written.getVersion());
        assertEquals("Acme", written.getName());
        assertEquals("Acme app", written.getDescription());
        assertEquals("dev@acme.com", written.getAuthor().getEmail());
        assertEquals("index.html", written.getContent().getSrc());
        assertEquals("*", written.getAccess().get(0).getOrigin());
        assertEquals("tel:*", written.getAllowIntent().get(0).getHref());
        assertEquals("portrait", written.getPreference().get(0).getValue());
        Feature feature = written.getFeature().get(0);
        // A feature's param is a single object, not a list.
        assertEquals("CDVStatusBar", feature.getParam().getValue());
        Platform platform = written.getPlatform().get(0);
        assertEquals("android", platform.getName());
        // Width and height are bound as BigInteger, so 36 is compared as BigInteger.valueOf(36).
        assertEquals(BigInteger.valueOf(36), platform.getIcon().get(0).getWidth());
        assertEquals("res/splash.png", platform.getSplash().get(0).getSrc());
        assertEquals("26", platform.getPreference().get(0).getValue());
        // resource-file has no typed property and is kept as a DOM Element in the platform's
        // generic element list, so its target is read with getAttribute.
        assertEquals("app/google-services.json", platform.getElement().get(0).getAttribute("target"));
        assertEquals("6.0.0", written.getPlugin().get(0).getSpec());
    }
}
