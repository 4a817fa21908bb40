/*
 * Builds a floatable horizontal tool bar of zoom buttons and acts on a graph manager view when
 * they are clicked. Icons are loaded relative to the BASEURL applet parameter, and tooltips come
 * from other applet parameters. The object listens to its own buttons and applies each action to
 * the view given through setMgrview; with no view set, those actions do nothing. setDisplayPanel
 * must come before addZoomControlBar for the bar to be placed. addZoomControlBar must come before
 * addMyButtonInToolbar, which needs the tool bar to exist.
 */
package com.ds.lcajlifecyclegraphviewer.lcajgraphappletservices;

import ilog.views.IlvManagerView;
import ilog.views.IlvPoint;
import ilog.views.IlvTransformer;
import ilog.views.interactor.IlvManagerMagViewInteractor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * LCAJGraphAppZoomPanel is a tool bar with 5 buttons: Overview, ZoomOut, ZoomIn, FitAllIn and ActualSize.
 * It displays a bar on the top of the display panel.
 **/

public class LCAJGraphAppZoomPanel implements ActionListener
{
	private JApplet _app;
	private JPanel _displayPanel;
	private IlvManagerView _mgrview;

	private JToolBar _zToolbar;
	private JButton _zButtonOverview;
	private JButton _zButtonZoomOut;
	private JButton _zButtonZoomIn;
	private JButton _zButtonFitAllIn;
	private JButton _zButtonActualSize;

	/**
	 * Created on the first Overview click, then reused: closing the window only hides it.
	 */
	JFrame _zOverviewFrame;
	private IlvManagerView _zOverview;
	/**
	 * Set to true once createOverView has run for an Overview click, so later clicks reuse the
	 * existing frame.
	 */
	private boolean _fOpenFlag;

	public LCAJGraphAppZoomPanel(JApplet app)
	{
		_app = app;

		_fOpenFlag = false;
	}

	// Create a tool-bar
	public void addZoomControlBar()
	{
		try
		{
			String sURL;
			
			// Create the toolbar:
			_zToolbar = new JToolBar();
			_zToolbar.setFloatable(true);
			_zToolbar.setOrientation(JToolBar.HORIZONTAL);
			// The bar's name is taken from the ZoomPanel applet parameter.
			_zToolbar.setName(_app.getParameter("ZoomPanel"));
	
			sURL = _app.getParameter("BASEURL");
			// With no BASEURL the method returns before adding any buttons or placing the bar,
			// leaving an empty tool bar.
			if (null == sURL)
			{
				System.err.println("BASEURL is null");
				return;	
			}

			// Each icon path is resolved against this base URL; a malformed BASEURL throws, the
			// exception is printed below, and no buttons are added.
			java.net.URL urlBase = new java.net.URL(sURL);

			// Create button images:
			java.net.URL urlImage1 = new java.net.URL(urlBase, "file/resources/graphic/icons/ZoomPanel/I_LCGraphOverview.gif");
			java.net.URL urlImage2 = new java.net.URL(urlBase, "file/resources/graphic/icons/ZoomPanel/I_LCGraphZoomOut.gif");
			java.net.URL urlImage3 = new java.net.URL(urlBase, "file/resources/graphic/icons/ZoomPanel/I_LCGraphZoomIn.gif");
			java.net.URL urlImage4 = new java.net.URL(urlBase, "file/resources/graphic/icons/ZoomPanel/I_LCGraphFitAllIn.gif");
			java.net.URL urlImage5 = new java.net.URL(urlBase, "file/resources/graphic/icons/ZoomPanel/I_LCGraphActualSize.gif");

			// Create buttons:
			_zButtonOverview = addZoomButtonInToolbar(urlImage1, _app.getParameter("Overview"));
			_zButtonZoomOut = addZoomButtonInToolbar(urlImage2, _app.getParameter("ZoomOut"));
			_zButtonZoomIn = addZoomButtonInToolbar(urlImage3, _app.getParameter("ZoomIn"));
			_zButtonFitAllIn = addZoomButtonInToolbar(urlImage4, _app.getParameter("FitAllIn"));
			_zButtonActualSize = addZoomButtonInToolbar(urlImage5, _app.getParameter("ActualSize"));
	
			// Add the ToolBar on the layout:
			if (null != _displayPanel)
			{
				_displayPanel.add(_zToolbar, BorderLayout.NORTH);
			}
		}
		catch (Exception e)
		{
        	e.printStackTrace();
		}
    }

	// Create a view button
	private JButton addZoomButtonInToolbar(java.net.URL image, String sToolTip)
	{
		try
		{
			 Image img = _app.getImage(image);

			 // JToolBar.add returns the component it was given, which is why the cast to JButton
			 // works.
			 JButton btn = (JButton)_zToolbar.add(new JButton(new ImageIcon(img)));
			 btn.setPreferredSize(new Dimension(26, 26));  // size of the button
			 btn.setToolTipText(sToolTip);                 // button ToolTip description
			 btn.addActionListener(this);

		 	return btn;
		}
		catch (Exception e)
		{
       		e.printStackTrace();
		}

		return null;
	}

	// Add a tool button
	public void addMyButtonInToolbar(java.net.URL image, String sToolTip, ActionListener newListener)
	{
		try
		{
			 Image img = _app.getImage(image);

			 JButton btn = (JButton)_zToolbar.add(new JButton(new ImageIcon(img)));
			 btn.setPreferredSize(new Dimension(26, 26));  // size of the button
			 btn.setToolTipText(sToolTip); // button ToolTip description
			 // This button's clicks go only to the given listener: its source matches none of the
			 // zoom button fields, so actionPerformed ignores it.
			 btn.addActionListener(newListener);
		}
		catch (Exception e)
		{
       		e.printStackTrace();
		}
	}

	private void createOverView()
	{
		try
		{
			// The window title reuses the Overview parameter, the same text as the button's
			// tooltip.
			_zOverviewFrame = new JFrame(_app.getParameter("Overview"));

			JPanel panelToShow = new JPanel();
			panelToShow.setLayout(new BorderLayout());

			// Needs _mgrview to be set, because the Overview constructor reads the manager from
			// it.
			_zOverview = new Overview(this, _mgrview);
			_zOverview.setSize(50,50);

			_zOverviewFrame.setSize(200, 200);

			panelToShow.add(BorderLayout.CENTER, _zOverview);

			_zOverviewFrame.addWindowListener(new WindowAdapter()
											  {
												  public void windowClosing(WindowEvent e)
												  {
													  // Hides rather than disposes, so a later Overview
													  // click can show the same frame again.
													  _zOverviewFrame.setVisible(false);
												  }
                                              });

			_zOverviewFrame.setVisible(true);

			if (null != _zOverviewFrame.getContentPane())
			{
				_zOverviewFrame.getContentPane().add(panelToShow);
			}

			_zOverviewFrame.show();
		}
		catch (Exception e)
		{
			System.out.println("Exception in createOverView:: " + e.toString());
		}
	}

	// Define a overview class
	static class Overview extends IlvManagerView
	{
		private final LCAJGraphAppZoomPanel zoomPanel;

		Overview(LCAJGraphAppZoomPanel panel, IlvManagerView mgrview)
		{
			// Shares the main view's manager, so the overview draws the same graph objects.
			super(mgrview.getManager(), null);
			zoomPanel = panel;
			setDefaultGhostColor(Color.blue);
			setDefaultXORColor(Color.white);
			setBackground(mgrview.getBackground());
			setAutoFitToContents(true);
			setKeepingAspectRatio(true);
			setAntialiasing(true);
			setVisible(getManager().getLayersCount(), false);

			// The magnifier interactor shows the area visible in the main view as a rectangle in
			// the overview; moving or resizing it changes that area.
			IlvManagerMagViewInteractor interactor = new IlvManagerMagViewInteractor(mgrview, true);
			interactor.setResizingAllowed(true);

			interactor.setDrawingStyle(0);

			pushInteractor(interactor);
		}
	}

	// Perform the action
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			Object source = e.getSource();

			// Do overview
			if (source == _zButtonOverview)
			{
				// Turn on the overview
				if (false == _fOpenFlag || (true == _fOpenFlag && null == _zOverviewFrame))
				{
					createOverView();
					_fOpenFlag = true;
				}

				if (null != _zOverviewFrame)
				{
					_zOverviewFrame.show();
					_zOverviewFrame.setVisible(true);
				}
			}// Do zoom out
			else if (source == _zButtonZoomOut)
			{
				if (null != _mgrview)
				{
					Dimension dim = _mgrview.getSize();
					// Zooms about the view centre; for example, a 400 by 300 view gives the point
					// (200, 150), using integer division.
					IlvPoint p = new IlvPoint(dim.width / 2, dim.height / 2);

					// The factors 5/6 and 6/5 are reciprocals, so one zoom out followed by one
					// zoom in gives back the original scale.
					_mgrview.zoom(p, 5.0/6.0, 5.0/6.0, true);
				}
			}// Do zoom in
			else if (source == _zButtonZoomIn)
			{
				if (null != _mgrview)
				{
					Dimension dim = _mgrview.getSize();
					IlvPoint p = new IlvPoint(dim.width / 2, dim.height / 2);

					_mgrview.zoom(p, 6.0/5.0, 6.0/5.0, true);
				}
			}// Do the fit all in
			else if (source == _zButtonFitAllIn)
			{
				if (null != _mgrview)
				{
					// Rescales and moves the view so that all of the content fits in it.
					_mgrview.fitTransformerToContent();
					_mgrview.repaint();
				}
			}// Do the actual size
			else if (source == _zButtonActualSize)
			{
				if (null != _mgrview)
				{
					// A new transformer has scale 1; the translation then places the content 50
					// units right and 25 units down from the corner.
					IlvTransformer t = new IlvTransformer();
					t.translate(50.0, 25.0);

					_mgrview.setTransformer(t);
					_mgrview.repaint();
				}
			}
		 }
		 catch (Exception eAction)
		 {
			eAction.printStackTrace();
		 }
     }

	// Display Panel
	public void setDisplayPanel(JPanel p)
	{
		_displayPanel = p;
	}

	// Manager view
	public void setMgrview(IlvManagerView mgrview)
	{
		_mgrview = mgrview;
	}
}
