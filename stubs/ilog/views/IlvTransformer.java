// Stand-in for IBM ILOG JViews (commercial, served by no registry): the transformation from manager to view coordinates.
package ilog.views;

public class IlvTransformer extends java.awt.geom.AffineTransform
{
}
