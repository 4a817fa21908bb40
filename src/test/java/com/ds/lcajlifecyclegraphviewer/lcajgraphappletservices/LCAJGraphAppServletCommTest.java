/*
 * Runs a local HTTP server on a free port that echoes each request's Content-Type and body, then
 * checks that sendPostMessage posts form data as application/x-www-form-urlencoded and hands back
 * the reply stream. It also expects null, not an exception, for a null URL and for a server that
 * has stopped.
 */
package com.ds.lcajlifecyclegraphviewer.lcajgraphappletservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

public class LCAJGraphAppServletCommTest
{
	@Test
	public void sendPostMessageHandsBackTheServletsReply() throws Exception
	{
		// A servlet on localhost that answers with the request's content type and body
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/servlet", new HttpHandler()
		{
			public void handle(HttpExchange exchange) throws IOException
			{
				byte[] reply = (exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + new String(exchange.getRequestBody().readAllBytes())).getBytes();
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			}
		});
		server.start();
		// Port 0 lets the system pick a free port, which is read back here to build the URL.
		java.net.URL url = new java.net.URL("http://localhost:" + server.getAddress().getPort() + "/servlet");
		try
		{
			InputStream reply = LCAJGraphAppServletComm.sendPostMessage(url, "key1=value1&key2=value2");
			assertEquals("application/x-www-form-urlencoded\nkey1=value1&key2=value2", new String(reply.readAllBytes()));
		}
		finally
		{
			// Stopping in finally frees the port even if the assertion fails, and leaves nothing
			// listening for the last call.
			server.stop(0);
		}

		assertNull(LCAJGraphAppServletComm.sendPostMessage(null, "key1=value1"));
		// Nothing listens there any more
		assertNull(LCAJGraphAppServletComm.sendPostMessage(url, "key1=value1"));
	}
}
