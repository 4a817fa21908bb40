// Stand-in for IBM ILOG JViews (commercial, served by no registry): a point of a view.
package ilog.views;

public class IlvPoint extends java.awt.geom.Point2D.Float
{
	public IlvPoint(float x, float y)
	{
		super(x, y);
	}
}
