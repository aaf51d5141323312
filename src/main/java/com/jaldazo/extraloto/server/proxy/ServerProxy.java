/*
 * Proxy for the server side, keeping Proxy's behaviour as it is.
 */
package com.jaldazo.extraloto.server.proxy;

import com.jaldazo.extraloto.common.proxy.Proxy;

public final class ServerProxy extends Proxy {
}
