/*
 * A SoapHandler whose context type is narrowed to SoapMessageContext. It adds no methods of its
 * own.
 */
package net.calnetra;

public interface ExtendedSoapHandler<C extends SoapMessageContext> extends SoapHandler<C> {}
