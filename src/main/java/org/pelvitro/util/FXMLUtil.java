/*
 * Converts between XML files and DOM documents using the Xerces parser and serializer.
 * loadDocument parses a file path or URI into a normalized Document with external entities and the
 * external DTD switched off, and getDocumentString writes a document's root element back out as
 * indented text.
 */
package org.pelvitro.util;

import java.io.IOException;
import java.io.StringWriter;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

/**
 * The xml document related functions
 */
public class FXMLUtil {

    //将document转为字符串
    public static String getDocumentString(Document document) {
        StringWriter writer = new StringWriter();
        OutputFormat format = new OutputFormat(document);
        format.setIndenting(true);
        XMLSerializer serializer = new XMLSerializer(writer, format);
        try {
            serializer.asDocumentHandler();
            // Only the root element is serialized; an IOException is printed and whatever text was
            // written so far is returned.
            serializer.serialize(document.getDocumentElement());
        } catch (IOException e) {
            System.out.println(FXMLUtil.class + ":" + e);
        }
        return writer.toString();
    }

    //载入xml文件到document
    public static Document loadDocument(String xmlFilePath) {
        DOMParser domparser = new DOMParser();
        try {
            //不解析外部实体
            domparser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            domparser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // Stops the non-validating parser from fetching an external DTD named in a DOCTYPE.
            domparser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            domparser.parse(xmlFilePath);
        } catch (Exception exception) {
            System.err.println("FXMLUtil.loadDocument(): 无法解析XML文件:" + xmlFilePath + " 原因:" + exception.toString());
        }

        // Parse errors are only printed, so the caller gets whatever document the parser holds, or
        // null; normalize merges adjacent text nodes.
        Document document = domparser.getDocument();
        if (document != null)
            document.normalize();
        return document;
    }
}
