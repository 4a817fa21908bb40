package com.ds.lcajlifecyclegraphviewer.lcajgraphappletservices;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Example: the zoom panel over a view in a window, and an own button that posts the view's scale to a servlet.
 * Run from the project's root with the servlet URL as the first argument.
 */

public class LCAJGraphAppExample
{
	// The applet host's part: the parameters and the images
	static class ExampleApplet extends JApplet
	{
		final Map<String, String> _params = new HashMap<String, String>();

		ExampleApplet()
		{
			// stubs/ stands for the server's document root
			_params.put("BASEURL", new File("stubs").toURI().toString());
			_params.put("ZoomPanel", "Zoom");
			_params.put("Overview", "Overview");
			_params.put("ZoomOut", "Zoom out");
			_params.put("ZoomIn", "Zoom in");
			_params.put("FitAllIn", "Fit all in");
			_params.put("ActualSize", "Actual size");
		}

		/**
		 * A name not put in the map gives null; without BASEURL the zoom panel adds no bar.
		 */
		public String getParameter(String sName)
		{
			return _params.get(sName);
		}

		/**
		 * JApplet's getImage goes through the applet context, which a plain frame never gets, so
		 * images load straight through the Toolkit.
		 */
		public Image getImage(java.net.URL url)
		{
			return Toolkit.getDefaultToolkit().getImage(url);
		}
	}

	public static void main(String[] args) throws Exception
	{
		// No argument throws ArrayIndexOutOfBoundsException; a malformed URL throws
		// MalformedURLException.
		final java.net.URL urlServlet = new java.net.URL(args[0]);
		ExampleApplet app = new ExampleApplet();

		JFrame frame = new JFrame("LCAJ graph applet services");
		JPanel displayPanel = new JPanel(new BorderLayout());
		final IlvManagerView mgrview = new IlvManagerView(new IlvManager(2, new Rectangle2D.Double(20, 20, 300, 200)), null);
		displayPanel.add(mgrview, BorderLayout.CENTER);

		LCAJGraphAppZoomPanel zoomPanel = new LCAJGraphAppZoomPanel(app);
		zoomPanel.setDisplayPanel(displayPanel);
		zoomPanel.setMgrview(mgrview);
		// The bar goes to the NORTH of displayPanel, hence its BorderLayout.
		zoomPanel.addZoomControlBar();

		// Own button: send the view's scale to the servlet and print its reply
		java.net.URL urlImage = new java.net.URL(app.getParameter("BASEURL") + "file/resources/graphic/icons/ZoomPanel/I_LCGraphOverview.gif");
		// This button comes after the five zoom buttons, at index 5.
		zoomPanel.addMyButtonInToolbar(urlImage, "Send scale", new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Only the X scale is sent; a null reply means the servlet could not be
					// reached.
					InputStream reply = LCAJGraphAppServletComm.sendPostMessage(urlServlet, "scale=" + mgrview.getTransformer().getScaleX());
					System.out.println(null == reply ? "no reply" : new String(reply.readAllBytes()));
				}
				catch (Exception eReply)
				{
					// A failed read is printed and the window stays open.
					eReply.printStackTrace();
				}
			}
		});

		frame.setContentPane(displayPanel);
		// Closing this window ends the JVM, including any overview window.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(600, 400);
		frame.setVisible(true);
	}
}
