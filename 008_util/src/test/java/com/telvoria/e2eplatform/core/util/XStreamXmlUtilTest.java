/*
 * Checks the round trip between annotated objects and XML. obj2xml writes an XML declaration with
 * UTF-8 or a given encoding, then the elements named by @XStreamAlias. xml2Obj reads the text back
 * using either one class or several candidate classes. Null or empty input gives null in both
 * directions. Reading a type from outside the packages of the classes passed in fails with
 * ForbiddenClassException.
 */
package com.telvoria.e2eplatform.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.security.ForbiddenClassException;

import org.junit.Test;

public class XStreamXmlUtilTest {

    /**
     * The aliases set the root element names "order" and "refund"; the fields become child
     * elements under their own names.
     */
    @XStreamAlias("order")
    static class Order {
        String order_no;
        String buyer;
    }

    @XStreamAlias("refund")
    static class Refund {
        String refund_no;
    }

    @Test
    public void objectGoesToXmlWithDeclarationAndAliasAndComesBack() {
        Order order = new Order();
        // XStream's default name coder writes "_" in element names as "__", so a field name with
        // an underscore shows whether names are written unescaped.
        order.order_no = "A-1";
        order.buyer = "Li__Wei";

        String xml = XStreamXmlUtil.obj2xml(order);
        assertTrue(xml, xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<order>"));
        // names keep their single underscore, and text keeps its double one
        assertTrue(xml, xml.contains("<order_no>A-1</order_no>"));
        assertTrue(xml, xml.contains("<buyer>Li__Wei</buyer>"));
        // The second argument becomes the encoding named in the declaration.
        assertTrue(XStreamXmlUtil.obj2xml(order, "GBK").startsWith("<?xml version=\"1.0\" encoding=\"GBK\"?>\n<order>"));

        Order back = (Order) XStreamXmlUtil.xml2Obj(xml, Order.class);
        assertEquals("A-1", back.order_no);
        assertEquals("Li__Wei", back.buyer);

        // With several candidate classes, the root element's alias decides which type is built;
        // the cast to Refund succeeds only if that choice is right.
        Refund refund = (Refund) XStreamXmlUtil.xml2Obj("<refund><refund_no>R-7</refund_no></refund>",
                new Class<?>[] { Order.class, Refund.class });
        assertEquals("R-7", refund.refund_no);
    }

    @Test
    public void nullOrEmptyGivesNull() {
        assertNull(XStreamXmlUtil.obj2xml(null));
        assertNull(XStreamXmlUtil.xml2Obj(null, Order.class));
        assertNull(XStreamXmlUtil.xml2Obj("", Order.class));
        assertNull(XStreamXmlUtil.xml2Obj(null, new Class<?>[] { Order.class }));
        assertNull(XStreamXmlUtil.xml2Obj("", new Class<?>[] { Order.class }));
    }

    @Test
    public void typesOutsideTheGivenClassesPackagesAreRefused() {
        // java.text.SimpleDateFormat lies outside the package of Order and Refund, so both
        // overloads must refuse it rather than build it.
        String foreign = "<java.text.SimpleDateFormat/>";
        try {
            XStreamXmlUtil.xml2Obj(foreign, Order.class);
            fail("a type outside the allowed packages was read");
        } catch (ForbiddenClassException expected) {
        }
        try {
            XStreamXmlUtil.xml2Obj(foreign, new Class<?>[] { Order.class, Refund.class });
            fail("a type outside the allowed packages was read");
        } catch (ForbiddenClassException expected) {
        }
    }
}
