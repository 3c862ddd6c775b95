package app.wsdl;

import javax.xml.ws.c_2;

/**
 * Namespace of the WSDL 2.0 HTTP binding.
 */
public interface WsdlBindings extends c_2
{
	/**
	 * Exact URI string; any changed character makes it a different namespace.
	 */
	public static final String HTTP_TRANSPORT_URI = "http://www.w3.org/2004/08/wsdl/http";
}
