// Stand-in for IBM ILOG JViews (commercial, served by no registry): a view of a manager through a transformer.
// It draws the manager's content bounds; the rendering options that it only takes are marked so.
package ilog.views;

import ilog.views.interactor.IlvManagerMagViewInteractor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

public class IlvManagerView extends JComponent
{
	private IlvManager _manager;
	private IlvTransformer _transformer = new IlvTransformer();
	private boolean _fAutoFit;
	private boolean _fKeepAspectRatio;

	// A null transformer means identity
	public IlvManagerView(IlvManager manager, IlvTransformer t)
	{
		_manager = manager;
		if (null != t)
		{
			_transformer.setTransform(t);
		}
	}

	public IlvManager getManager()
	{
		return _manager;
	}

	public IlvTransformer getTransformer()
	{
		return (IlvTransformer)_transformer.clone();
	}

	public void setTransformer(IlvTransformer t)
	{
		_transformer.setTransform(t);
	}

	// Scale by sx, sy about the view point p, which stays where it is
	public void zoom(IlvPoint p, double sx, double sy, boolean fRedraw)
	{
		IlvTransformer z = new IlvTransformer();
		z.translate(p.x, p.y);
		z.scale(sx, sy);
		z.translate(-p.x, -p.y);
		_transformer.preConcatenate(z);
		if (fRedraw)
		{
			repaint();
		}
	}

	// Map the content bounds into the view's current size
	public void fitTransformerToContent()
	{
		Rectangle2D b = _manager.getContentBounds();
		double sx = getWidth() / b.getWidth();
		double sy = getHeight() / b.getHeight();
		if (_fKeepAspectRatio)
		{
			sx = sy = Math.min(sx, sy);
		}
		_transformer.setToTranslation((getWidth() - b.getWidth() * sx) / 2 - b.getX() * sx, (getHeight() - b.getHeight() * sy) / 2 - b.getY() * sy);
		_transformer.scale(sx, sy);
	}

	public void setKeepingAspectRatio(boolean fKeep)
	{
		_fKeepAspectRatio = fKeep;
	}

	// Fit the transformer to the content at each painting
	public void setAutoFitToContents(boolean fAutoFit)
	{
		_fAutoFit = fAutoFit;
	}

	// Rendering options taken but not drawn by this stand-in:
	public void setDefaultGhostColor(Color c)
	{
	}

	public void setDefaultXORColor(Color c)
	{
	}

	public void setAntialiasing(boolean fAntialiasing)
	{
	}

	public void setVisible(int nLayer, boolean fVisible)
	{
	}

	/**
	 * Empty here, so the interactor gets none of this view's events; the real view makes it the
	 * active interactor.
	 */
	public void pushInteractor(IlvManagerMagViewInteractor interactor)
	{
	}

	protected void paintComponent(Graphics g)
	{
		if (_fAutoFit)
		{
			fitTransformerToContent();
		}
		g.setColor(getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		Shape content = _transformer.createTransformedShape(_manager.getContentBounds());
		g.setColor(Color.orange);
		((Graphics2D)g).fill(content);
		g.setColor(Color.black);
		((Graphics2D)g).draw(content);
	}
}
