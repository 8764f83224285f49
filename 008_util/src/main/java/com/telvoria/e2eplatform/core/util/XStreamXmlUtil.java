/*
 * Converts objects to XML and back with XStream, building a fresh XStream for each call.
 * Serialization reads annotations from the object graph. Deserialization first limits the accepted
 * types to the given classes and everything under their packages, then registers their annotations
 * before parsing.
 */
package com.telvoria.e2eplatform.core.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.io.xml.XmlFriendlyNameCoder;
import com.thoughtworks.xstream.io.xml.XppDriver;

public class XStreamXmlUtil {
    public static String obj2xml(Object obj) {
        return obj2xml(obj, "UTF-8");
    }

    public static String obj2xml(Object obj, String encoding) {
        if (obj == null) {
            return null;
        }
        // The name coder keeps underscores in names as they are, instead of XStream's "__"
        XStream xStream = new XStream(new XppDriver(new XmlFriendlyNameCoder("_-", "_")));
        xStream.autodetectAnnotations(true);

        // The encoding name goes only into the declaration text. The result is still a Java
        // String, so writing it out in that encoding is left to the caller.
        String xml = "<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n" + xStream.toXML(obj);

        return xml;
    }

    public static Object xml2Obj(String content, Class<?> clazz) {
        if (content == null || "".equals(content)) {
            return null;
        }
        XStream xStream = new XStream(new DomDriver());
        setupSecurity(xStream, clazz);
        xStream.processAnnotations(clazz);
        Object object = xStream.fromXML(content);
        return object;
    }

    public static Object xml2Obj(String content, Class<?>[] clazzes) {
        if (content == null || "".equals(content)) {
            return null;
        }
        XStream xStream = new XStream(new DomDriver());
        setupSecurity(xStream, clazzes);
        xStream.processAnnotations(clazzes);
        Object object = xStream.fromXML(content);
        return object;
    }

    /**
     * This must run before fromXML. It applies XStream's default restrictions, then allows each
     * class and, through the .** wildcard, its package and all subpackages; a class in the default
     * package is allowed only by itself.
     */
    private static void setupSecurity(XStream xStream, Class<?>... clazzes) {
        XStream.setupDefaultSecurity(xStream);
        xStream.allowTypes(clazzes);
        for (Class<?> c : clazzes) {
            Package p = c.getPackage();
            if (p != null) {
                xStream.allowTypesByWildcard(new String[] { p.getName() + ".**" });
            }
        }
    }


}
