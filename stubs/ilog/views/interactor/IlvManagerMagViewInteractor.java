// Stand-in for IBM ILOG JViews (commercial, served by no registry): the overview's interactor over the magnified view.
// It takes its options; this stand-in draws and drags no rectangle.
package ilog.views.interactor;

import ilog.views.IlvManagerView;

public class IlvManagerMagViewInteractor
{
	public IlvManagerMagViewInteractor(IlvManagerView magnifiedView, boolean fAutoTranslating)
	{
	}

	public void setResizingAllowed(boolean fAllowed)
	{
	}

	public void setDrawingStyle(int nStyle)
	{
	}
}
