/*
 * Builds a new XStream on each call and reads the annotations of type so element names map to its
 * fields. It then adds a wildcard permission for the classes of type's package, for example
 * zalvivel.android.deviceinfo.* for a class there.
 */
package zalvivel.android.xmlserialize;

import com.thoughtworks.xstream.XStream;

/**
 * XML serialization through XStream, using the XStream annotations of the given class.
 */
public class XmlSerialize {

	/**
	 * Turns XML into an object of the given class. Only the types of that class's package are
	 * allowed.
	 */
	public static Object Deserialize(String xml, Class<?> type) {
		XStream xstream = new XStream();
		xstream.processAnnotations(type);
		xstream.allowTypesByWildcard(new String[] { type.getPackage().getName() + ".*" });
		return xstream.fromXML(xml);
	}
}
