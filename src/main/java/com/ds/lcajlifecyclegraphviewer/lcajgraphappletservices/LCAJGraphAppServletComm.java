package com.ds.lcajlifecyclegraphviewer.lcajgraphappletservices;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Servlet communication mechanism helper function
 */

public class LCAJGraphAppServletComm
{
	/**
	 * Send post message to the url (servlet)
	 * @param url url of the servlet
	 * @param sData data to be sent to the servlet in the format 'key1=value1&key2=value2..'
	 * @return null if error occured otherwise a not-null input stream of the return data
	 */
	static public InputStream sendPostMessage(java.net.URL url, String sData)
	{
		try
		{
			if (null == url)
			{
				return null;
			}
			
			// Create a urlconnection object for use in connecting to the servlet
			URLConnection urlc = url.openConnection();
			if (null == urlc)
			{
				return null;
			}

			// Settings:
			urlc.setDoOutput(true);
			urlc.setDoInput(true);
			urlc.setUseCaches(false);
			// Writing a body turns the request into a form POST, so the body must already be in
			// key=value&key=value form.
			urlc.setRequestProperty("Content-Type",	"application/x-www-form-urlencoded");

			if (null != sData)
			{
				DataOutputStream dataOut = new DataOutputStream(urlc.getOutputStream());

				// Write the String of parameter data
				if (null != dataOut)
				{
					// writeBytes keeps only the low byte of each char, so sData must already be
					// URL-encoded ASCII.
					dataOut.writeBytes(sData);
					dataOut.flush();
					// The body is closed before getInputStream so the whole request is sent before
					// the response is read.
					dataOut.close();
				}
				else
				{
					System.err.println("Data output stream is null");
				}
			}
		
			// Get response from server
			return urlc.getInputStream();
		}
		catch (Exception e)
		{
			// Any failure, including an HTTP error status raised by getInputStream, reaches the
			// caller only as null.
			return null;
		}
	}
}
