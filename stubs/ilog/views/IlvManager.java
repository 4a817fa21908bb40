// Stand-in for IBM ILOG JViews (commercial, served by no registry): the graph that the applet loads, known here by its layers and the bounds of what it holds.
package ilog.views;

import java.awt.geom.Rectangle2D;

public class IlvManager
{
	private int _nLayers;
	private Rectangle2D _contentBounds;

	public IlvManager(int nLayers, Rectangle2D contentBounds)
	{
		_nLayers = nLayers;
		_contentBounds = contentBounds;
	}

	public int getLayersCount()
	{
		return _nLayers;
	}

	public Rectangle2D getContentBounds()
	{
		return _contentBounds;
	}
}
