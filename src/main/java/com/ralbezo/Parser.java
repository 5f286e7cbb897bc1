package com.ralbezo;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the integer values carried in a <ChillOut> message.
 */
public class Parser {

	/**
	 * Returns the integer text of every Stick element, then Restart, Quit, player1Color and
	 * player2Color, grouped in that tag order rather than document order. Any failure becomes an
	 * IllegalArgumentException carrying the raw message.
	 */
	public static ArrayList<Integer> parse(String rawResponseData) {
		ArrayList<Integer> list = new ArrayList<Integer>();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// External entities and external DTD loading are switched off before the builder is
		// created; a feature this parser does not know is left unchanged.
		setFeatureIfSupported(dbf, "http://xml.org/sax/features/external-general-entities", false);
		setFeatureIfSupported(dbf, "http://xml.org/sax/features/external-parameter-entities", false);
		setFeatureIfSupported(dbf, "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		try {
			// Keep only the <ChillOut> element of the received message
			String messageSent = rawResponseData.substring(rawResponseData.indexOf("<ChillOut>"), rawResponseData.indexOf("</ChillOut>") + 11);
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(messageSent));
			Document doc = db.parse(is);
			NodeList nodes = doc.getElementsByTagName("Stick");

			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				if (element == null)
					continue; // skip to next i if element is null
				if (!element.hasChildNodes())
					continue; // skip to next i if element has no child nodes

				org.w3c.dom.Node node = element.getFirstChild(); // first node in the branch
				while (node != null) {
					// Text is converted as it stands, so any surrounding whitespace makes Integer
					// throw and rejects the whole message.
					if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) { // Does the node contain a value ("type" 3
													// for nodes contains a String value)
						list.add(new Integer(node.getNodeValue()));
					} // if
					node = node.getNextSibling(); // get next sibling node in the branch
				} // while
			}// for
			// Restart
			nodes = doc.getElementsByTagName("Restart");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				if (element == null)
					continue; // skip to next i if element is null
				if (!element.hasChildNodes())
					continue; // skip to next i if element has no child nodes

				org.w3c.dom.Node node = element.getFirstChild(); // first node in the branch
				while (node != null) {
					if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) { // Does the node contain a value ("type" 3
													// for nodes contains a String value)
						list.add(new Integer(node.getNodeValue()));
					} // if
					node = node.getNextSibling(); // get next sibling node in the branch
				} // while
			}// for
			// Quit
			nodes = doc.getElementsByTagName("Quit");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				if (element == null)
					continue; // skip to next i if element is null
				if (!element.hasChildNodes())
					continue; // skip to next i if element has no child nodes

				org.w3c.dom.Node node = element.getFirstChild(); // first node in the branch
				while (node != null) {
					if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) { // Does the node contain a value ("type" 3
													// for nodes contains a String value)
						list.add(new Integer(node.getNodeValue()));
					} // if
					node = node.getNextSibling(); // get next sibling node in the branch
				} // while
			}// for
			// Player1 Color
			nodes = doc.getElementsByTagName("player1Color");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				if (element == null)
					continue; // skip to next i if element is null
				if (!element.hasChildNodes())
					continue; // skip to next i if element has no child nodes

				org.w3c.dom.Node node = element.getFirstChild(); // first node in the branch
				while (node != null) {
					if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) { // Does the node contain a value ("type" 3
													// for nodes contains a String value)
						list.add(new Integer(node.getNodeValue()));
					} // if
					node = node.getNextSibling(); // get next sibling node in the branch
				} // while
			}// for
			// Player2 Color
			nodes = doc.getElementsByTagName("player2Color");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element element = (Element) nodes.item(i);
				if (element == null)
					continue; // skip to next i if element is null
				if (!element.hasChildNodes())
					continue; // skip to next i if element has no child nodes

				org.w3c.dom.Node node = element.getFirstChild(); // first node in the branch
				while (node != null) {
					if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE) { // Does the node contain a value ("type" 3
													// for nodes contains a String value)
						list.add(new Integer(node.getNodeValue()));
					} // if
					node = node.getNextSibling(); // get next sibling node in the branch
				} // while
			}// for
		} catch (Exception ex) {
			// Every error, including a bad number, is rethrown as one exception type.
			throw new IllegalArgumentException("Malformed message: " + rawResponseData, ex);
		}

		return list;
	}// parse

	/**
	 * Unknown features are ignored so parsing still works on implementations that lack them.
	 */
	private static void setFeatureIfSupported(DocumentBuilderFactory dbf, String feature, boolean value) {
		try {
			dbf.setFeature(feature, value);
		} catch (ParserConfigurationException e) {
			// feature not recognised by this parser implementation
		}
	}
}// Parser
