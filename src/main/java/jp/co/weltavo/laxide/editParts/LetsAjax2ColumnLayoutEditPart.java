package jp.co.weltavo.laxide.editParts;

import java.beans.PropertyChangeEvent;


import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;

/**
 * FIRST FORM: to be completed (issue 4).
 */
public class LetsAjax2ColumnLayoutEditPart extends EditPartWithListener {

	protected IFigure createFigure() {
		return new Label(getModel().getClass().getSimpleName());
	}

	protected void createEditPolicies() {
	}

	public void propertyChange(PropertyChangeEvent evt) {
		refreshVisuals();
	}
}
