package jp.co.weltavo.laxide.editParts.js;

import java.beans.PropertyChangeEvent;

import jp.co.weltavo.laxide.editParts.EditPartWithListener;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;

/**
 * FIRST FORM: to be completed (issue 4).
 */
public class LetsAjaxJSControlEditPart extends EditPartWithListener {

	protected IFigure createFigure() {
		return new Label(getModel().getClass().getSimpleName());
	}

	protected void createEditPolicies() {
	}

	public void propertyChange(PropertyChangeEvent evt) {
		refreshVisuals();
	}
}
