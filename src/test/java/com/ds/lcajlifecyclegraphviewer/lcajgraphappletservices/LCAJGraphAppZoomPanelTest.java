/*
 * Before each test, builds a zoom panel over a 400 x 300 view of a manager whose content spans
 * 20,20 to 320,220. Each test clicks toolbar buttons and checks the view's transformer: zoom steps
 * of 6/5 about the view's centre, content fitted inside the view, actual size as a pure
 * translation, and an overview window over the same manager. Buttons are reached by their index in
 * the bar that addZoomControlBar places north of the display panel.
 */
package com.ds.lcajlifecyclegraphviewer.lcajgraphappletservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ilog.views.IlvManager;
import ilog.views.IlvManagerView;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.junit.Before;
import org.junit.Test;

public class LCAJGraphAppZoomPanelTest
{
	private static final Rectangle2D CONTENT = new Rectangle2D.Double(20, 20, 300, 200);

	private LCAJGraphAppExample.ExampleApplet _app;
	private JPanel _displayPanel;
	private IlvManagerView _mgrview;
	private LCAJGraphAppZoomPanel _zoomPanel;

	// The panel joined as the applet joins it, over a 400 x 300 view
	@Before
	public void setUp()
	{
		_app = new LCAJGraphAppExample.ExampleApplet();
		_displayPanel = new JPanel(new BorderLayout());
		_mgrview = new IlvManagerView(new IlvManager(2, CONTENT), null);
		// No shown frame lays the view out, so its size is set by hand; the centre (200, 150) and
		// the fit bounds below follow from it.
		_mgrview.setSize(400, 300);
		_displayPanel.add(_mgrview, BorderLayout.CENTER);

		_zoomPanel = new LCAJGraphAppZoomPanel(_app);
		_zoomPanel.setDisplayPanel(_displayPanel);
		_zoomPanel.setMgrview(_mgrview);
		_zoomPanel.addZoomControlBar();
	}

	private JToolBar toolBar()
	{
		return (JToolBar)((BorderLayout)_displayPanel.getLayout()).getLayoutComponent(BorderLayout.NORTH);
	}

	// Buttons: 0 Overview, 1 Zoom out, 2 Zoom in, 3 Fit all in, 4 Actual size
	private void click(int nButton)
	{
		((JButton)toolBar().getComponent(nButton)).doClick();
	}

	@Test
	public void addZoomControlBarPutsFiveButtonsNorth()
	{
		String[] params = { "Overview", "ZoomOut", "ZoomIn", "FitAllIn", "ActualSize" };
		assertEquals(params.length, toolBar().getComponentCount());
		for (int i = 0; i < params.length; i++)
		{
			assertEquals(_app.getParameter(params[i]), ((JButton)toolBar().getComponent(i)).getToolTipText());
		}

		// Without BASEURL no bar is added
		_app._params.remove("BASEURL");
		JPanel panel = new JPanel(new BorderLayout());
		LCAJGraphAppZoomPanel zoomPanel = new LCAJGraphAppZoomPanel(_app);
		zoomPanel.setDisplayPanel(panel);
		zoomPanel.addZoomControlBar();
		assertEquals(0, panel.getComponentCount());
	}

	@Test
	public void zoomInAndOutKeepTheViewsCentre() throws Exception
	{
		Point2D centre = new Point2D.Double(200, 150);

		// One zoom in from scale 1 is expected to give 6/5, and the view's centre must map back to
		// itself, so the zoom is about (200, 150).
		click(2);
		assertEquals(6.0 / 5.0, _mgrview.getTransformer().getScaleX(), 1e-9);
		assertEquals(0, centre.distance(_mgrview.getTransformer().inverseTransform(centre, null)), 1e-9);

		click(1);
		assertEquals(1.0, _mgrview.getTransformer().getScaleX(), 1e-9);
		assertEquals(0, centre.distance(_mgrview.getTransformer().inverseTransform(centre, null)), 1e-9);
	}

	@Test
	public void fitAllInBringsTheContentToTheViewsEdges()
	{
		click(2);
		click(3);
		Rectangle2D fitted = _mgrview.getTransformer().createTransformedShape(CONTENT).getBounds2D();
		// The fitted content may touch the view's edges but not pass them; the small margins
		// absorb rounding.
		assertTrue(new Rectangle2D.Double(-1e-6, -1e-6, 400 + 2e-6, 300 + 2e-6).contains(fitted));
		// One side must fill its axis: with one scale on both axes, 400 / 300 is below 300 / 200,
		// so the width would fill; the test also accepts the height filling.
		assertTrue(Math.abs(fitted.getWidth() - 400) < 1e-6 || Math.abs(fitted.getHeight() - 300) < 1e-6);
	}

	@Test
	public void actualSizeSetsScaleOneAndTheTranslation()
	{
		click(2);
		click(4);
		// Zooming first shows that the button resets the scale to 1; the expected 50 and 25 equal
		// (400 - 300) / 2 and (300 - 200) / 2.
		assertEquals(AffineTransform.getTranslateInstance(50.0, 25.0), _mgrview.getTransformer());
	}

	@Test
	public void overviewShowsTheSameManagerInItsWindow()
	{
		click(0);
		JFrame overview = null;
		for (Frame frame : Frame.getFrames())
		{
			if (frame.isVisible() && _app.getParameter("Overview").equals(frame.getTitle()))
			{
				overview = (JFrame)frame;
			}
		}
		assertNotNull(overview);
		JPanel panelShown = (JPanel)overview.getContentPane().getComponent(0);
		assertSame(_mgrview.getManager(), ((IlvManagerView)panelShown.getComponent(0)).getManager());
		// Disposing the window stops a later scan of Frame.getFrames() from finding it.
		overview.dispose();
	}

	@Test
	public void addMyButtonInToolbarReachesTheCallersListener() throws Exception
	{
		// A one-element array lets the anonymous listener record the click, since it can capture
		// only final locals.
		final boolean[] fClicked = { false };
		_zoomPanel.addMyButtonInToolbar(new java.net.URL(_app.getParameter("BASEURL") + "file/resources/graphic/icons/ZoomPanel/I_LCGraphZoomIn.gif"), "Mine", new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				fClicked[0] = true;
			}
		});
		// The caller's button is appended after the five built-in ones, at index 5.
		click(5);
		assertTrue(fClicked[0]);
	}
}
