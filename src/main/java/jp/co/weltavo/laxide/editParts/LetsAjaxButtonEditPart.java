package jp.co.weltavo.laxide.editParts;

import java.beans.PropertyChangeEvent;


import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;

/**
 * FIRST FORM: to be completed (issue 4).
 */
public class LetsAjaxButtonEditPart extends EditPartWithListener {

	protected IFigure createFigure() {
		return new Label(getModel().getClass().getSimpleName());
	}

	protected void createEditPolicies() {
	}

	public void propertyChange(PropertyChangeEvent evt) {
		refreshVisuals();
	}
}
